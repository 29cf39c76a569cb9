// Stand-in for ARCore's Session: no camera device behind it, so it tracks nothing and reports no planes.
package com.google.ar.core;

import android.content.Context;

import com.google.ar.core.exceptions.CameraNotAvailableException;
import com.google.ar.core.exceptions.UnavailableApkTooOldException;
import com.google.ar.core.exceptions.UnavailableArcoreNotInstalledException;
import com.google.ar.core.exceptions.UnavailableDeviceNotCompatibleException;

public class Session {

    public Session(Context context) throws UnavailableArcoreNotInstalledException,
            UnavailableApkTooOldException, UnavailableDeviceNotCompatibleException {
    }

    public void configure(Config config) {
    }

    public void resume() throws CameraNotAvailableException {
    }

    public void pause() {
    }
}
