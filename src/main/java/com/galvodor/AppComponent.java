/*
 * Declares the application-wide getters for the data source, three API objects, the app
 * configuration and the presenter component from the di package.
 */
package com.galvodor;

import com.galvodor.api2.ApkUpdateApi;
import com.galvodor.api2.ShopApi;
import com.galvodor.api2.UserApi;
import com.galvodor.data.DataSource;

/**
 * Application-level graph exposing singletons.
 */
public interface AppComponent {

    DataSource getDataSource();

    ApkUpdateApi getApkUpdateApi();

    UserApi getUserApi();

    ShopApi getShopApi();

    AppConfig getAppConfig();

    com.galvodor.di.AppComponent getPresenterComponent();
}
