// Stand-in for Sceneform's ScaleController: accepts the scale range a pinch may set (no gestures without a renderer).
package com.google.ar.sceneform.ux;

public class ScaleController {

    public void setMinScale(float minScale) {
    }

    public void setMaxScale(float maxScale) {
    }
}
