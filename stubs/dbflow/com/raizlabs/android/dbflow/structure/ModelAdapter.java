// Small working replacement of DBFlow 4's ModelAdapter: the members the app's _Table adapters override, and save.
package com.raizlabs.android.dbflow.structure;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

/**
 * Maps one model class to its table: the SQL, the binding of a model to statements and the
 * loading of a model from a cursor.
 */
public abstract class ModelAdapter<T> {

    private final DatabaseDefinition databaseDefinition;

    public ModelAdapter(DatabaseDefinition databaseDefinition) {
        this.databaseDefinition = databaseDefinition;
    }

    public abstract Class<T> getModelClass();

    public abstract Property getProperty(String columnName);

    public abstract String getTableName();

    public abstract IProperty[] getAllColumnProperties();

    public abstract T newInstance();

    public abstract void bindToInsertValues(ContentValues values, T model);

    public abstract void bindToInsertStatement(DatabaseStatement statement, T model, int start);

    public abstract void bindToUpdateStatement(DatabaseStatement statement, T model);

    public abstract void bindToDeleteStatement(DatabaseStatement statement, T model);

    public abstract void loadFromCursor(FlowCursor cursor, T model);

    public abstract boolean exists(T model, DatabaseWrapper wrapper);

    public abstract OperatorGroup getPrimaryConditionClause(T model);

    public abstract String getCompiledStatementQuery();

    public abstract String getCreationQuery();

    public abstract String getDeleteStatementQuery();

    public abstract String getUpdateStatementQuery();

    /**
     * Updates the model's row when its primary key is found, otherwise inserts it.
     */
    public boolean save(T model) {
        DatabaseWrapper wrapper = databaseDefinition.getWritableDatabase();
        boolean exists = exists(model, wrapper);
        DatabaseStatement statement = wrapper.compileStatement(
                exists ? getUpdateStatementQuery() : getCompiledStatementQuery());
        try {
            if (exists) {
                bindToUpdateStatement(statement, model);
                return statement.executeUpdateDelete() > 0;
            }
            bindToInsertStatement(statement, model, 0);
            return statement.executeInsert() != -1;
        } finally {
            statement.close();
        }
    }
}
