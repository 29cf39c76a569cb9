// Stand-in for ARCore's Session: no camera device behind it; it tracks one plane, the floor, which every tap of the scene hits.
package com.google.ar.core;

import android.content.Context;

import com.google.ar.core.exceptions.CameraNotAvailableException;
import com.google.ar.core.exceptions.UnavailableApkTooOldException;
import com.google.ar.core.exceptions.UnavailableArcoreNotInstalledException;
import com.google.ar.core.exceptions.UnavailableDeviceNotCompatibleException;

import java.util.Collection;
import java.util.Collections;

public class Session {
    private final Plane floor = new Plane();

    /**
     * Never throws here. ARCore's constructor throws when AR is unavailable.
     */
    public Session(Context context) throws UnavailableArcoreNotInstalledException,
            UnavailableApkTooOldException, UnavailableDeviceNotCompatibleException {
    }

    public void configure(Config config) {
    }

    public void resume() throws CameraNotAvailableException {
    }

    public void pause() {
    }

    /** The planes the session tracks: the floor. */
    public Collection<Plane> getAllTrackables(Class<Plane> type) {
        return Collections.singletonList(floor);
    }
}
