// Stand-in for Sceneform's TransformationSystem: a node may be selected; no gestures move it without a renderer.
package com.google.ar.sceneform.ux;

public class TransformationSystem {

    public boolean selectNode(TransformableNode node) {
        return true;
    }
}
