// Small working replacement of DBFlow 4's DatabaseHolder: which database each model class belongs to.
package com.raizlabs.android.dbflow.config;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

public abstract class DatabaseHolder {

    private final Map<Class<?>, DatabaseDefinition> databaseForTable = new HashMap<>();

    public DatabaseDefinition getDatabaseForTable(Class<?> table) {
        return databaseForTable.get(table);
    }

    void putDatabaseForTable(Class<?> table, DatabaseDefinition databaseDefinition) {
        databaseForTable.put(table, databaseDefinition);
    }

    void close() {
        for (DatabaseDefinition databaseDefinition : new HashSet<>(databaseForTable.values())) {
            databaseDefinition.close();
        }
    }
}
