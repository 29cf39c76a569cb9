// Stand-in for ARCore's Plane: a detected surface (the stand-in session tracks one, the floor).
package com.google.ar.core;

public class Plane {
}
