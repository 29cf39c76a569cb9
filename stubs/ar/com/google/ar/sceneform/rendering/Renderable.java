// Stand-in for Sceneform's Renderable: the loaded model data a node shows (not drawn: no renderer).
package com.google.ar.sceneform.rendering;

public abstract class Renderable {
    private final byte[] data;

    protected Renderable(byte[] data) {
        this.data = data;
    }

    public int getDataSize() {
        return data.length;
    }
}
