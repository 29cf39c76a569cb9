/*
 * Holds the Application given at construction, and builds a new AppConfig from it on every
 * provideAppConfig call.
 */
package com.galvodor;

import android.app.Application;

public class AppModule {

    private Application application;

    public AppModule(Application application) {
        this.application = application;
    }

    public Application getApplication() {
        return application;
    }

    public AppConfig provideAppConfig() {
        return new AppConfig(application);
    }
}
