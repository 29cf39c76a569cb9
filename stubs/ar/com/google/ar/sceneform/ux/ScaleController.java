// Stand-in for Sceneform's ScaleController: the scale range a pinch may set on a transformable node.
package com.google.ar.sceneform.ux;

public class ScaleController {
    private float minScale = 0.75f;
    private float maxScale = 1.75f;

    public void setMinScale(float minScale) {
        this.minScale = minScale;
    }

    public float getMinScale() {
        return minScale;
    }

    public void setMaxScale(float maxScale) {
        this.maxScale = maxScale;
    }

    public float getMaxScale() {
        return maxScale;
    }
}
