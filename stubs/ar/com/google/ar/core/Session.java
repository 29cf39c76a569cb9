// Stand-in for ARCore's Session: no camera device behind it, so it tracks nothing and reports no planes.
package com.google.ar.core;

import android.content.Context;

import com.google.ar.core.exceptions.CameraNotAvailableException;
import com.google.ar.core.exceptions.UnavailableApkTooOldException;
import com.google.ar.core.exceptions.UnavailableArcoreNotInstalledException;
import com.google.ar.core.exceptions.UnavailableDeviceNotCompatibleException;

public class Session {
    private final Context context;
    private Config config;
    private boolean resumed;

    public Session(Context context) throws UnavailableArcoreNotInstalledException,
            UnavailableApkTooOldException, UnavailableDeviceNotCompatibleException {
        this.context = context;
    }

    public void configure(Config config) {
        this.config = config;
    }

    public Config getConfig() {
        return config;
    }

    public void resume() throws CameraNotAvailableException {
        resumed = true;
    }

    public void pause() {
        resumed = false;
    }

    public boolean isResumed() {
        return resumed;
    }
}
