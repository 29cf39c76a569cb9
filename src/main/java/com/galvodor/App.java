/*
 * Sets up process-wide state when the app starts. It stores itself and a fresh in-memory cookie
 * jar in static fields, initialises the DBFlow database, Universal Image Loader, WxApiManager and
 * Fresco, and then builds the Dagger component from four modules. The static getters read those
 * fields, so they return null if called before onCreate has run. MemoryCookieJar keeps reply
 * cookies in one list: a new cookie replaces a stored one with the same name, domain and path, and
 * expired cookies are dropped when a request loads them.
 */
package com.galvodor;

import android.app.Application;
import android.content.Context;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.galvodor.api.NetworkModule;
import com.galvodor.data.DataModule;
import com.galvodor.wx.WxApiManager;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.raizlabs.android.dbflow.config.FlowConfig;
import com.raizlabs.android.dbflow.config.FlowManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

/**
 * The Application: builds the component, and sets up the image loader, the local database and the
 * cookie jar that the network client shares.
 */
public class App extends Application {

    /**
     * Assigned in onCreate, so getInstance and getContext return null until the platform has
     * created this object.
     */
    private static App instance;
    private static CookieJar cookieJar;

    private AppComponent appComponent;

    /**
     * Casts the application context. This throws ClassCastException if the process's application
     * object is not an App.
     */
    public static App get(Context context) {
        return (App) context.getApplicationContext();
    }

    public static App getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance;
    }

    public static CookieJar getCookieJar() {
        return cookieJar;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // A new jar on each process start, so cookies never outlive the process.
        cookieJar = new MemoryCookieJar();
        FlowManager.init(new FlowConfig.Builder(this).build());
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
        WxApiManager.init(this);
        Fresco.initialize(this);
        // The component is built after the libraries are initialised. Two different classes are in
        // play: com.galvodor.AppModule and com.galvodor.di.AppModule, with the second passed as
        // the presenter module.
        appComponent = DaggerAppComponent.builder()
                .setAppModule(new AppModule(this))
                .setNetworkModule(new NetworkModule(this))
                .setDataModule(new DataModule())
                .setPresenterModule(new com.galvodor.di.AppModule(this))
                .build();
    }

    public AppComponent getAppComponent() {
        return appComponent;
    }

    /**
     * Keeps the cookies that replies set for as long as the process lives, and sends back those
     * that match each request.
     */
    private static class MemoryCookieJar implements CookieJar {
        /**
         * Read and changed only inside the two synchronized methods, so concurrent OkHttp calls
         * cannot interleave their changes.
         */
        private final List<Cookie> cookies = new ArrayList<>();

        @Override
        public synchronized void saveFromResponse(HttpUrl url, List<Cookie> newCookies) {
            // Example: the list holds a=1 for example.com, path "/". A reply sets a=2 for the same
            // domain and path, so a=1 is removed and a=2 is appended, leaving one "a". The same
            // name on path "/shop" would keep both cookies.
            for (Cookie cookie : newCookies) {
                Iterator<Cookie> it = cookies.iterator();
                while (it.hasNext()) {
                    Cookie old = it.next();
                    if (old.name().equals(cookie.name()) && old.domain().equals(cookie.domain())
                            && old.path().equals(cookie.path())) {
                        it.remove();
                    }
                }
                cookies.add(cookie);
            }
        }

        @Override
        public synchronized List<Cookie> loadForRequest(HttpUrl url) {
            List<Cookie> matching = new ArrayList<>();
            Iterator<Cookie> it = cookies.iterator();
            while (it.hasNext()) {
                Cookie cookie = it.next();
                // Expiry is checked only here, lazily. A cookie past its expiresAt is removed from
                // the list instead of being sent.
                if (cookie.expiresAt() < System.currentTimeMillis()) {
                    it.remove();
                } else if (cookie.matches(url)) {
                    matching.add(cookie);
                }
            }
            return matching;
        }
    }
}
