package com.galvodor;

import com.galvodor.api2.ApkUpdateApi;
import com.galvodor.api2.ShopApi;
import com.galvodor.api2.UserApi;
import com.galvodor.data.DataSource;

/**
 * Application-level graph exposing singletons. Getter names do not match their types (for example
 * getEventBus returns ShopApi), so go by the return type.
 */
public interface AppComponent {

    DataSource getDataRepository();

    ApkUpdateApi getUserRepository();

    UserApi getCacheRepository();

    ShopApi getEventBus();

    AppConfig getAppConfig();

    com.galvodor.di.AppComponent getStorage();
}
