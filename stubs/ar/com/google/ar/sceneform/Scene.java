// Stand-in for Sceneform's Scene: the root of the node tree of one SceneView.
package com.google.ar.sceneform;

public class Scene extends NodeParent {

    @Override
    boolean isActiveParent() {
        return true;
    }
}
