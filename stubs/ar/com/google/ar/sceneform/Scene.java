// Stand-in for Sceneform's Scene: the root of the node tree of one SceneView.
package com.google.ar.sceneform;

public class Scene extends NodeParent {
    private final SceneView view;

    public Scene(SceneView view) {
        this.view = view;
    }

    public SceneView getView() {
        return view;
    }

    @Override
    boolean isActiveParent() {
        return true;
    }
}
