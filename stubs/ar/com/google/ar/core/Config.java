// Stand-in for ARCore's session Config: accepts the settings the app sets (the stand-in session has no camera to apply them to).
package com.google.ar.core;

public class Config {
    public enum UpdateMode { LATEST_CAMERA_IMAGE }

    public Config(Session session) {
    }

    public Config setUpdateMode(UpdateMode updateMode) {
        return this;
    }
}
