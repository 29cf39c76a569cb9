// Stand-in for Sceneform's ArSceneView: a SceneView driven by an ARCore session (no camera image is shown).
package com.google.ar.sceneform;

import android.content.Context;

import com.google.ar.core.Session;
import com.google.ar.core.exceptions.CameraNotAvailableException;

public class ArSceneView extends SceneView {
    private Session session;

    public ArSceneView(Context context) {
        super(context);
    }

    public Session getSession() {
        return session;
    }

    public void setupSession(Session session) {
        this.session = session;
    }

    @Override
    public void resume() throws CameraNotAvailableException {
        if (session != null) {
            session.resume();
        }
        super.resume();
    }

    @Override
    public void pause() {
        super.pause();
        if (session != null) {
            session.pause();
        }
    }
}
