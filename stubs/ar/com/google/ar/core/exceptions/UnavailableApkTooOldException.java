// Stand-in for ARCore's UnavailableApkTooOldException: the installed ARCore is too old for this app.
package com.google.ar.core.exceptions;

public class UnavailableApkTooOldException extends UnavailableException {
}
