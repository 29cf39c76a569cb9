// Stand-in for Sceneform's Renderable: a loaded model a node shows (not drawn: no renderer).
package com.google.ar.sceneform.rendering;

public abstract class Renderable {
}
