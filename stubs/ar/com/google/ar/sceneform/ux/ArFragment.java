// Stand-in for Sceneform's ArFragment: the plain AR fragment, BaseArFragment with nothing added.
package com.google.ar.sceneform.ux;

public class ArFragment extends BaseArFragment {
}
