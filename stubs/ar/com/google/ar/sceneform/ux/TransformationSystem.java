// Stand-in for Sceneform's TransformationSystem: keeps which transformable node is selected (no gestures without a renderer).
package com.google.ar.sceneform.ux;

public class TransformationSystem {
    private TransformableNode selectedNode;

    public boolean selectNode(TransformableNode node) {
        selectedNode = node;
        return true;
    }

    public TransformableNode getSelectedNode() {
        return selectedNode;
    }
}
