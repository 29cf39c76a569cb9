// Stand-in for Sceneform's FrameTime: the timing of one rendered frame (nothing is rendered, so none is made).
package com.google.ar.sceneform;

public class FrameTime {
}
