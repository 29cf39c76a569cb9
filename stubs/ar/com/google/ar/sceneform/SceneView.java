// Stand-in for Sceneform's SceneView: a surface with a scene graph; the renderer is not rebuilt, so it shows dark, as a camera with no picture.
package com.google.ar.sceneform;

import android.content.Context;
import android.graphics.Color;
import android.view.Surface;
import android.view.SurfaceView;

import com.google.ar.core.exceptions.CameraNotAvailableException;

public class SceneView extends SurfaceView {
    private final Scene scene = new Scene();

    public SceneView(Context context) {
        super(context);
        setBackgroundColor(Color.BLACK);
    }

    public Scene getScene() {
        return scene;
    }

    public void resume() throws CameraNotAvailableException {
    }

    public void pause() {
    }

    /** Frames would also be drawn into this surface (for recording) until mirroring stops; none are drawn here. */
    public void startMirroringToSurface(Surface surface, int left, int bottom, int width, int height) {
    }

    public void stopMirroringToSurface(Surface surface) {
    }
}
