package com.galvodor;

import com.facebook.soloader.SoLoader;

/**
 * The application Robolectric runs in place of App (it picks "Test" + the manifest's class): the real
 * App, with Fresco's native loader in test mode, as the JVM host has no Android native libraries.
 */
public class TestApp extends App {
    @Override
    public void onCreate() {
        // Runs before super.onCreate, so the loader is in test mode when App starts its image
        // library.
        SoLoader.setInTestMode();
        super.onCreate();
    }
}
