// Stand-in for ARCore's Plane: a detected surface (the stand-in session detects none).
package com.google.ar.core;

public class Plane {
}
