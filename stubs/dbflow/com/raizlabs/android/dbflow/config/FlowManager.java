// Small working replacement of DBFlow 4's FlowManager: loads the app's GeneratedDatabaseHolder and finds tables' databases.
package com.raizlabs.android.dbflow.config;

import android.content.Context;

import com.raizlabs.android.dbflow.structure.ModelAdapter;

public final class FlowManager {

    private static Context context;
    private static DatabaseHolder databaseHolder;

    private FlowManager() {
    }

    /**
     * Takes the config's context and registers the databases the app's holder declares. A new
     * call closes the databases opened so far and starts over with a new holder.
     */
    public static void init(FlowConfig config) {
        if (databaseHolder != null) {
            databaseHolder.close();
        }
        context = config.getContext();
        try {
            databaseHolder = (DatabaseHolder) Class.forName(
                    "com.raizlabs.android.dbflow.config.GeneratedDatabaseHolder").getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Could not load the GeneratedDatabaseHolder", e);
        }
    }

    public static Context getContext() {
        return context;
    }

    public static DatabaseDefinition getDatabaseForTable(Class<?> table) {
        DatabaseDefinition definition = databaseHolder == null ? null : databaseHolder.getDatabaseForTable(table);
        if (definition == null) {
            throw new IllegalStateException(table + " is not registered with a database; call FlowManager.init first");
        }
        return definition;
    }

    public static <T> ModelAdapter<T> getModelAdapter(Class<T> table) {
        return getDatabaseForTable(table).getModelAdapterForTable(table);
    }
}
