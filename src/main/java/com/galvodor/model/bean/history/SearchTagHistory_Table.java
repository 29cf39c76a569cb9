/*
 * Maps SearchTagHistory to the two-column SQLite table `SearchTagHistory` for DBFlow, following
 * the same pattern as History_Table but keyed on name. name and systime keep the same order in
 * ALL_COLUMN_PROPERTIES, the INSERT and UPDATE strings and the bind methods. name alone forms the
 * WHERE clause of update, delete and exists. Terms are stored as given, so two terms that differ
 * only in letter case or surrounding spaces get separate rows.
 */
package com.galvodor.model.bean.history;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

/**
 * 搜索历史
 */
public final class SearchTagHistory_Table extends ModelAdapter<SearchTagHistory> {

    /**
     * Contains all of the properties of this {@link ModelAdapter}
     */
    public static final Property<String> name = new Property<>(SearchTagHistory.class, "name");

    /**
     * Typed Long to match the model's primitive long systime.
     */
    public static final Property<Long> systime = new Property<>(SearchTagHistory.class, "systime");

    /**
     * Contains all of the columns of this {@link ModelAdapter}
     */

    public static final IProperty[] ALL_COLUMN_PROPERTIES = {name, systime};

    public SearchTagHistory_Table(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    @Override
    public final Class<SearchTagHistory> getModelClass() {
        return SearchTagHistory.class;
    }

    @Override
    public final Property getProperty(String inName) {
        // Bare names are wrapped in backticks first, so name and `name` resolve alike.
        final String name = QueryBuilder.quoteIfNeeded(inName);
        switch (name) {
            case "`name`": {
                // Written with the class name because the local variable name hides the static
                // field here. A bare name would refer to the String.
                return SearchTagHistory_Table.name;
            }
            case "`systime`": {
                return systime;
            }
            default:
                // Reached by any other column name, including one from the History table.
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
        }
    }

    @Override
    public final String getTableName() {
        return "`SearchTagHistory`";
    }

    @Override
    public final IProperty[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    @Override
    public final SearchTagHistory newInstance() {
        return new SearchTagHistory();
    }

    @Override
    public final void bindToInsertValues(ContentValues values, SearchTagHistory model) {

        values.put(SearchTagHistory_Table.name.getCursorKey(), model.getName() != null ? model.getName() : null);
        // A primitive long, so it is always put as a number, never as NULL.
        values.put(SearchTagHistory_Table.systime.getCursorKey(), model.getSystime());
    }

    @Override
    public final void bindToInsertStatement(DatabaseStatement statement, SearchTagHistory model, int start) {

        // With start 0, name binds to the first ? and systime to the second ? of
        // getCompiledStatementQuery.
        statement.bindStringOrNull(1 + start, model.getName());
        statement.bindLong(2 + start, model.getSystime());
    }

    @Override
    public final void bindToUpdateStatement(DatabaseStatement statement, SearchTagHistory model) {
        statement.bindStringOrNull(1, model.getName());
        statement.bindLong(2, model.getSystime());
        // Position 3 fills the WHERE key with the same name bound at position 1. When DBFlow's
        // save finds an existing term through exists, the update leaves the name as it is and
        // refreshes systime.
        statement.bindStringOrNull(3, model.getName());
    }

    @Override
    public final void bindToDeleteStatement(DatabaseStatement statement, SearchTagHistory model) {
        // Only the key is bound, for the single placeholder in getDeleteStatementQuery.
        statement.bindStringOrNull(1, model.getName());
    }

    @Override
    public final void loadFromCursor(FlowCursor cursor, SearchTagHistory model) {
        model.setName(cursor.getStringOrDefault("name"));
        // A NULL systime column loads as 0.
        model.setSystime(cursor.getLongOrDefault("systime"));
    }

    @Override
    public final boolean exists(SearchTagHistory model, DatabaseWrapper wrapper) {
        // Counts rows whose name equals the model's. DBFlow's save relies on this to decide
        // between update and insert.
        return SQLite.selectCountOf()
                .from(SearchTagHistory.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
    }

    @Override
    public final OperatorGroup getPrimaryConditionClause(SearchTagHistory model) {
        OperatorGroup clause = OperatorGroup.clause();
        clause.and(SearchTagHistory_Table.name.eq(model.getName()));
        return clause;
    }

    @Override
    public final String getCompiledStatementQuery() {
        return "INSERT INTO `SearchTagHistory`(`name`,`systime`) VALUES (?,?)";
    }

    @Override
    public final String getCreationQuery() {
        // IF NOT EXISTS keeps any existing table as it is. The key is TEXT, and the CREATE
        // statement sets no collation, so SQLite compares names byte for byte.
        return "CREATE TABLE IF NOT EXISTS `SearchTagHistory`(`name` TEXT, `systime` INTEGER, PRIMARY KEY(`name`))";
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `SearchTagHistory` WHERE `name`=?";
    }

    @Override
    public final String getUpdateStatementQuery() {
        return "UPDATE `SearchTagHistory` SET `name`=?,`systime`=? WHERE `name`=?";
    }
}
