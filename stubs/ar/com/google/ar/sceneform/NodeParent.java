// Stand-in for Sceneform's NodeParent: holds child nodes; removing one takes it out of the scene.
package com.google.ar.sceneform;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class NodeParent {
    private final List<Node> children = new ArrayList<>();

    public final List<Node> getChildren() {
        return Collections.unmodifiableList(children);
    }

    public final void removeChild(Node child) {
        if (child.getParent() == this) {
            child.setParent(null);
        }
    }

    final void attach(Node child) {
        children.add(child);
    }

    final void detach(Node child) {
        children.remove(child);
    }

    /** Whether nodes under this parent are part of a live scene. */
    abstract boolean isActiveParent();
}
