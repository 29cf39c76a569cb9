// Small working replacement of DBFlow 4's BaseModel: a model that saves itself over Android's SQLite.
package com.raizlabs.android.dbflow.structure;

import com.raizlabs.android.dbflow.config.FlowManager;

/**
 * A model that saves itself through the adapter registered for its class. It has no fields, so
 * Gson and Serializable see only the subclass's own.
 */
public class BaseModel {

    /**
     * Inserts the row, or updates it when a row with the same primary key exists.
     */
    @SuppressWarnings("unchecked")
    public boolean save() {
        return FlowManager.getModelAdapter((Class<BaseModel>) getClass()).save(this);
    }
}
