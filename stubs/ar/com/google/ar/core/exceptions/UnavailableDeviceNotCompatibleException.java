// Stand-in for ARCore's UnavailableDeviceNotCompatibleException: this device cannot run AR.
package com.google.ar.core.exceptions;

public class UnavailableDeviceNotCompatibleException extends UnavailableException {
}
