// Stand-in for Sceneform's Node: the scene-graph part (parents, lifecycle events, the renderable it shows); nothing is drawn.
package com.google.ar.sceneform;

import com.google.ar.sceneform.rendering.Renderable;

import java.util.ArrayList;
import java.util.List;

public class Node extends NodeParent {

    public interface LifecycleListener {
        void onActivated(Node node);

        /**
         * No frame loop runs in this stub, so this is never called; Sceneform calls it on each
         * frame while the node is active.
         */
        void onUpdated(Node node, FrameTime frameTime);

        void onDeactivated(Node node);
    }

    private NodeParent parent;
    private boolean active;
    private Renderable renderable;
    private final List<LifecycleListener> lifecycleListeners = new ArrayList<>();

    public NodeParent getParent() {
        return parent;
    }

    /** Moves the node under a new parent (null takes it out); it activates or deactivates with the scene. */
    public void setParent(NodeParent newParent) {
        if (newParent == parent) {
            return;
        }
        if (parent != null) {
            parent.detach(this);
        }
        parent = newParent;
        if (newParent != null) {
            newParent.attach(this);
        }
        boolean shouldBeActive = newParent != null && newParent.isActiveParent();
        if (shouldBeActive && !active) {
            activate();
        } else if (!shouldBeActive && active) {
            deactivate();
        }
    }

    public void setRenderable(Renderable renderable) {
        this.renderable = renderable;
    }

    public Renderable getRenderable() {
        return renderable;
    }

    public void addLifecycleListener(LifecycleListener listener) {
        lifecycleListeners.add(listener);
    }

    @Override
    boolean isActiveParent() {
        return active;
    }

    private void activate() {
        active = true;
        for (LifecycleListener listener : new ArrayList<>(lifecycleListeners)) {
            listener.onActivated(this);
        }
        for (Node child : new ArrayList<>(getChildren())) {
            if (!child.active) {
                child.activate();
            }
        }
    }

    private void deactivate() {
        active = false;
        for (Node child : new ArrayList<>(getChildren())) {
            if (child.active) {
                child.deactivate();
            }
        }
        for (LifecycleListener listener : new ArrayList<>(lifecycleListeners)) {
            listener.onDeactivated(this);
        }
    }
}
