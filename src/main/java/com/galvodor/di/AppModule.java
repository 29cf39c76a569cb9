/*
 * Holds the App instance and supplies a fresh AppComponentImpl as AppComponent.
 */
package com.galvodor.di;

import com.galvodor.App;

public class AppModule {

    private App app;

    public AppModule(App app) {
        this.app = app;
    }

    AppComponent provideComponent() {
        return new AppComponentImpl();
    }
}
