// Stand-in for ARCore's Anchor: a fixed point in the world that a scene node is attached to.
package com.google.ar.core;

public class Anchor {

    /** Stops tracking the anchor; nothing is tracked here. */
    public void detach() {
    }
}
