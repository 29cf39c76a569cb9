/*
 * Builds the application object graph from four modules and serves it through the AppComponent
 * getters. Builder collects the modules and checks that the required ones are present. The private
 * constructor hands them to initialize, which chains factory providers: Gson feeds the converter,
 * the converter, adapter and client feed Retrofit, and Retrofit feeds the ApiService that the
 * three APIs share. DoubleCheck runs a factory's get() only on the first get() of its wrapper, so
 * objects appear on first use and are then kept for the life of the component.
 */
package com.galvodor;

import android.app.Application;

import com.galvodor.api.ApiService;
import com.galvodor.api.ApiServiceFactory;
import com.galvodor.api.ApkUpdateApiFactory;
import com.galvodor.api.CallAdapterFactoryFactory;
import com.galvodor.api.ConverterFactoryFactory;
import com.galvodor.api.GsonFactory;
import com.galvodor.api.NetworkModule;
import com.galvodor.api.OkHttpClientFactory;
import com.galvodor.api.RetrofitFactory;
import com.galvodor.api.ShopApiFactory;
import com.galvodor.api.UserApiFactory;
import com.galvodor.api2.ApkUpdateApi;
import com.galvodor.api2.ShopApi;
import com.galvodor.api2.UserApi;
import com.galvodor.data.DataModule;
import com.galvodor.data.DataModuleProvideFactory;
import com.galvodor.data.DataSource;
import com.galvodor.di.AppModuleProvideComponentFactory;

import com.google.gson.Gson;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Hand-wired component. Each provider is wrapped once in DoubleCheck.provider, which caches it, so every
 * getter returns the same instance for the life of the component.
 */
public final class DaggerAppComponent implements AppComponent {
    /**
     * Each field is assigned once in initialize. Six of them back the getters below. The
     * converter, adapter, client, Gson, Retrofit and ApiService providers are passed into other
     * factories.
     */
    private Provider<CallAdapter.Factory> rxAdapterProvider;
    private Provider<DataSource> dataSourceProvider;
    private Provider<Application> applicationProvider;
    private Provider<Converter.Factory> converterFactoryProvider;
    private Provider<com.galvodor.di.AppComponent> presenterComponentProvider;
    private Provider<ApkUpdateApi> apkUpdateApiProvider;
    private Provider<Retrofit> retrofitProvider;
    private Provider<Gson> gsonProvider;
    private Provider<AppConfig> appConfigProvider;
    private Provider<ApiService> apiServiceProvider;
    private Provider<OkHttpClient> okHttpClientProvider;
    private Provider<UserApi> userApiProvider;
    private Provider<ShopApi> shopApiProvider;

    /**
     * This is reached only through Builder.build, which has already rejected a missing AppModule,
     * NetworkModule or presenter module and has filled in DataModule, so initialize reads all four
     * without null checks.
     */
    private DaggerAppComponent(Builder builder) {
        assert null != builder;
        initialize(builder);
    }

    /**
     * Each call returns a fresh Builder; nothing is shared between builders.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Order matters: each provider must be assigned before any factory that takes it as an
     * argument. Gson comes before the converter, the converter, adapter and client before
     * Retrofit, Retrofit before ApiService, and ApiService before the three APIs.
     */
    private void initialize(Builder builder) {
        // Both this provider and appConfigProvider read builder.appModule. Because
        // appConfigProvider is cached, every getAppConfig call returns one AppConfig, even though
        // AppModule.provideAppConfig creates a new one on each call.
        this.applicationProvider = DoubleCheck.provider(ApplicationFactory.create(builder.appModule));
        this.appConfigProvider = DoubleCheck.provider(AppConfigFactory.create(builder.appModule));
        this.gsonProvider = DoubleCheck.provider(GsonFactory.create(builder.networkModule));
        this.converterFactoryProvider =
                DoubleCheck.provider(
                        ConverterFactoryFactory.create(builder.networkModule, this.gsonProvider));
        this.rxAdapterProvider =
                DoubleCheck.provider(CallAdapterFactoryFactory.create(builder.networkModule));
        this.okHttpClientProvider =
                DoubleCheck.provider(OkHttpClientFactory.create(builder.networkModule));
        // For example, the first getUserApi() call runs UserApiFactory with apiServiceProvider.
        // Whatever ApiService, Retrofit, converter or client it asks for is built then and cached,
        // so a later getShopApi() reuses it.
        this.retrofitProvider =
                DoubleCheck.provider(
                        RetrofitFactory.create(
                                builder.networkModule,
                                this.converterFactoryProvider,
                                this.rxAdapterProvider,
                                this.okHttpClientProvider));
        this.apiServiceProvider =
                DoubleCheck.provider(ApiServiceFactory.create(builder.networkModule, this.retrofitProvider));
        // The module here is either the caller's DataModule or the default one that Builder.build
        // created.
        this.dataSourceProvider =
                DoubleCheck.provider(DataModuleProvideFactory.create(builder.dataModule));
        // This uses the presenter module from the di package, a different class from this
        // package's AppModule despite the shared simple name.
        this.presenterComponentProvider =
                DoubleCheck.provider(
                        AppModuleProvideComponentFactory.create(builder.presenterModule));
        // The apk update, user and shop APIs all share the one cached ApiService.
        this.apkUpdateApiProvider =
                DoubleCheck.provider(
                        ApkUpdateApiFactory.create(builder.networkModule, this.apiServiceProvider));
        this.userApiProvider =
                DoubleCheck.provider(
                        UserApiFactory.create(builder.networkModule, this.apiServiceProvider));
        this.shopApiProvider =
                DoubleCheck.provider(
                        ShopApiFactory.create(builder.networkModule, this.apiServiceProvider));
    }

    /**
     * Each getter only reads its cached provider, so repeated calls on one component return the
     * same object. A component from another build() call has its own set.
     */
    @Override
    public DataSource getDataSource() {
        return this.dataSourceProvider.get();
    }

    @Override
    public ApkUpdateApi getApkUpdateApi() {
        return this.apkUpdateApiProvider.get();
    }

    /**
     * The return type is fully qualified because com.galvodor.AppComponent, which this class
     * implements, has the same simple name.
     */
    @Override
    public com.galvodor.di.AppComponent getPresenterComponent() {
        return this.presenterComponentProvider.get();
    }

    @Override
    public AppConfig getAppConfig() {
        return this.appConfigProvider.get();
    }

    @Override
    public UserApi getUserApi() {
        return this.userApiProvider.get();
    }

    @Override
    public ShopApi getShopApi() {
        return this.shopApiProvider.get();
    }

    /**
     * Collects modules before construction. Only DataModule has a default. AppModule,
     * NetworkModule and the di presenter module must be given.
     */
    public static final class Builder {
        /**
         * These fields stay null until their setter runs, and build() treats null as not set.
         */
        private AppModule appModule;
        private NetworkModule networkModule;
        private DataModule dataModule;
        private com.galvodor.di.AppModule presenterModule;

        private Builder() {
        }

        /**
         * The checks run in the order AppModule, NetworkModule, DataModule, presenter module, so
         * when several are missing the exception names the first. For example, a builder given
         * only setNetworkModule fails on AppModule. A builder given everything except the
         * presenter module first has a default DataModule assigned and then throws.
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
            if (presenterModule == null) {
                throw new IllegalStateException(
                        com.galvodor.di.AppModule.class.getCanonicalName() + " must be set");
            }
            // The builder is not reset, so calling build() again yields a second component that
            // has its own cached objects built from the same modules.
            return new DaggerAppComponent(this);
        }

        /**
         * Each setter passes its argument through Preconditions.checkNotNull, which rejects null. This keeps the null
         * checks in build() meaningful, and each setter returns this so calls can be chained.
         */
        public Builder setAppModule(AppModule appModule) {
            this.appModule = Preconditions.checkNotNull(appModule);
            return this;
        }

        public Builder setNetworkModule(NetworkModule networkModule) {
            this.networkModule = Preconditions.checkNotNull(networkModule);
            return this;
        }

        public Builder setDataModule(DataModule dataModule) {
            this.dataModule = Preconditions.checkNotNull(dataModule);
            return this;
        }

        public Builder setPresenterModule(com.galvodor.di.AppModule presenterModule) {
            this.presenterModule = Preconditions.checkNotNull(presenterModule);
            return this;
        }
    }
}
