// Stand-in for Sceneform's ArFragment: the plain AR fragment with plane taps.
package com.google.ar.sceneform.ux;

public class ArFragment extends BaseArFragment {
}
