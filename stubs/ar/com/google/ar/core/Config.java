// Stand-in for ARCore's session Config: keeps the settings the app sets.
package com.google.ar.core;

public class Config {
    public enum UpdateMode { BLOCKING, LATEST_CAMERA_IMAGE }

    private UpdateMode updateMode = UpdateMode.BLOCKING;

    public Config(Session session) {
    }

    public Config setUpdateMode(UpdateMode updateMode) {
        this.updateMode = updateMode;
        return this;
    }

    public UpdateMode getUpdateMode() {
        return updateMode;
    }
}
