// Stand-in for ARCore's UnavailableException: AR cannot run on this device or install.
package com.google.ar.core.exceptions;

public class UnavailableException extends Exception {
}
