// Stand-in for Sceneform's TransformableNode: a node the user may select, move, rotate and scale.
package com.google.ar.sceneform.ux;

import com.google.ar.sceneform.Node;

public class TransformableNode extends Node {
    private final TransformationSystem transformationSystem;
    private final ScaleController scaleController = new ScaleController();

    public TransformableNode(TransformationSystem transformationSystem) {
        this.transformationSystem = transformationSystem;
    }

    public ScaleController getScaleController() {
        return scaleController;
    }

    public boolean select() {
        return transformationSystem.selectNode(this);
    }
}
