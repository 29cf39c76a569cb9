package com.galvodor;

import android.app.Application;

import com.galvodor.api.ApiService;
import com.galvodor.api.ApiServiceFactory;
import com.galvodor.api.CallAdapterFactoryFactory;
import com.galvodor.api.ConverterFactoryFactory;
import com.galvodor.api.GoodsRepositoryFactory;
import com.galvodor.api.GsonFactory;
import com.galvodor.api.HomeRepositoryFactory;
import com.galvodor.api.NetworkModule;
import com.galvodor.api.OkHttpClientFactory;
import com.galvodor.api.RetrofitFactory;
import com.galvodor.api.UserRepositoryFactory;
import com.galvodor.api2.ApkUpdateApi;
import com.galvodor.api2.ShopApi;
import com.galvodor.api2.UserApi;
import com.galvodor.data.DataModule;
import com.galvodor.data.DataModuleProvideFactory;
import com.galvodor.data.DataSource;
import com.galvodor.di.AppModuleProvideComponentFactory;

import com.google.gson.Gson;

import okhttp3.v;

import retrofit2.c;
import retrofit2.d;
import retrofit2.l;

/**
 * Hand-wired component. Each provider is wrapped once in a.a.a_2.a, which caches it, so every
 * getter returns the same instance for the life of the component.
 */
public final class DaggerAppComponent implements AppComponent {
    private javax.a.a_2<c.a_2> rxAdapterProvider;
    private javax.a.a_2<DataSource> dataRepositoryProvider;
    private javax.a.a_2<Application> applicationProvider;
    private javax.a.a_2<d.a_2> retrofitBuilderProvider;
    private javax.a.a_2<com.galvodor.di.AppComponent> storageProvider;
    private javax.a.a_2<ApkUpdateApi> userRepositoryProvider;
    private javax.a.a_2<l> retrofitProvider;
    private javax.a.a_2<Gson> gsonProvider;
    private javax.a.a_2<AppConfig> appConfigProvider;
    private javax.a.a_2<ApiService> apiServiceProvider;
    private javax.a.a_2<v> okHttpClientProvider;
    private javax.a.a_2<UserApi> cacheRepositoryProvider;
    private javax.a.a_2<ShopApi> eventBusProvider;

    private DaggerAppComponent(Builder builder) {
        assert null != builder;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Order matters: each provider must be assigned before any factory that takes it as an
     * argument. Gson comes before the converter, the converter, adapter and client before
     * Retrofit, Retrofit before ApiService, and ApiService before the three repositories.
     */
    private void initialize(Builder builder) {
        this.applicationProvider = a.a.a_2.a(ApplicationFactory.create(builder.appModule));
        this.appConfigProvider = a.a.a_2.a(AppConfigFactory.create(builder.appModule));
        this.gsonProvider = a.a.a_2.a(GsonFactory.create(builder.networkModule));
        // Despite its name, retrofitBuilderProvider holds the Gson converter factory (d.a_2) that
        // the Retrofit factory consumes.
        this.retrofitBuilderProvider =
                a.a.a_2.a(
                        ConverterFactoryFactory.create(builder.networkModule, this.gsonProvider));
        this.rxAdapterProvider =
                a.a.a_2.a(CallAdapterFactoryFactory.create(builder.networkModule));
        this.okHttpClientProvider =
                a.a.a_2.a(OkHttpClientFactory.create(builder.networkModule));
        this.retrofitProvider =
                a.a.a_2.a(
                        RetrofitFactory.create(
                                builder.networkModule,
                                this.retrofitBuilderProvider,
                                this.rxAdapterProvider,
                                this.okHttpClientProvider));
        this.apiServiceProvider =
                a.a.a_2.a(ApiServiceFactory.create(builder.networkModule, this.retrofitProvider));
        // DataModule may be left unset. build() then supplies a default instance.
        this.dataRepositoryProvider =
                a.a.a_2.a(DataModuleProvideFactory.create(builder.dataModule));
        this.storageProvider =
                a.a.a_2.a(AppModuleProvideComponentFactory.create(builder.storageModule));
        // The user, home and goods repositories all share the one cached ApiService.
        this.userRepositoryProvider =
                a.a.a_2.a(
                        UserRepositoryFactory.create(builder.networkModule, this.apiServiceProvider));
        this.cacheRepositoryProvider =
                a.a.a_2.a(
                        HomeRepositoryFactory.create(builder.networkModule, this.apiServiceProvider));
        this.eventBusProvider =
                a.a.a_2.a(
                        GoodsRepositoryFactory.create(builder.networkModule, this.apiServiceProvider));
    }

    @Override
    public DataSource getDataRepository() {
        return this.dataRepositoryProvider.b();
    }

    @Override
    public ApkUpdateApi getUserRepository() {
        return this.userRepositoryProvider.b();
    }

    @Override
    public com.galvodor.di.AppComponent getStorage() {
        return this.storageProvider.b();
    }

    @Override
    public AppConfig getAppConfig() {
        return this.appConfigProvider.b();
    }

    @Override
    public UserApi getCacheRepository() {
        return this.cacheRepositoryProvider.b();
    }

    @Override
    public ShopApi getEventBus() {
        return this.eventBusProvider.b();
    }

    /**
     * Collects modules before construction. Only DataModule has a default. AppModule,
     * NetworkModule and the di storage module must be given.
     */
    public static final class Builder {
        private AppModule appModule;
        private NetworkModule networkModule;
        private DataModule dataModule;
        private com.galvodor.di.AppModule storageModule;

        private Builder() {
        }

        /**
         * Checks the modules in the order they are set and fails fast with the missing class's
         * name, before any provider is created.
         */
        public AppComponent build() {
            if (appModule == null) {
                throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
            }
            if (networkModule == null) {
                throw new IllegalStateException(
                        NetworkModule.class.getCanonicalName() + " must be set");
            }
            if (dataModule == null) {
                this.dataModule = new DataModule();
            }
            if (storageModule == null) {
                throw new IllegalStateException(
                        com.galvodor.di.AppModule.class.getCanonicalName() + " must be set");
            }
            return new DaggerAppComponent(this);
        }

        /**
         * Each setter passes its argument through a.a.c.a, which rejects null. This keeps the null
         * checks in build() meaningful, and each setter returns this so calls can be chained.
         */
        public Builder setAppModule(AppModule appModule) {
            this.appModule = a.a.c.a(appModule);
            return this;
        }

        public Builder setNetworkModule(NetworkModule networkModule) {
            this.networkModule = a.a.c.a(networkModule);
            return this;
        }

        public Builder setDataModule(DataModule dataModule) {
            this.dataModule = a.a.c.a(dataModule);
            return this;
        }

        public Builder setStorageModule(com.galvodor.di.AppModule storageModule) {
            this.storageModule = a.a.c.a(storageModule);
            return this;
        }
    }
}
