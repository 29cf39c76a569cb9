package com.galvodor;

import android.app.Application;

/**
 * App-wide configuration, created once by AppModule for the component.
 */
public class AppConfig {

    private final Application application;

    /**
     * Keeps the Application, which lives as long as the process.
     */
    public AppConfig(Application application) {
        this.application = application;
    }
}
