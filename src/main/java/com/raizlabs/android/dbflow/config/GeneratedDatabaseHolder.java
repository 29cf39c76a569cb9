package com.raizlabs.android.dbflow.config;

/**
 * The app's databases, which FlowManager.init loads by this name.
 */
public final class GeneratedDatabaseHolder extends DatabaseHolder {
    public GeneratedDatabaseHolder() {
        // The definition registers itself with this holder in its constructor, so the instance is
        // not kept.
        new AppDatabaseAppDatabase_Database(this);
    }
}
