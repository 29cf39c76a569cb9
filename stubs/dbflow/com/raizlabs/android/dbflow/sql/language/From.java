// Small working replacement of DBFlow 4's From and Where: the rest of a query on one table, and running it.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

import java.util.ArrayList;
import java.util.List;

public class From<T> {

    private final String head;
    private final Class<T> table;
    private final OperatorGroup conditions = OperatorGroup.clause();
    private String orderBy = "";
    private Integer limit;
    private Integer offset;

    From(String head, Class<T> table) {
        this.head = head;
        this.table = table;
    }

    public From<T> where(SQLOperator... conditions) {
        for (SQLOperator condition : conditions) {
            this.conditions.and(condition);
        }
        return this;
    }

    public From<T> orderBy(IProperty property, boolean ascending) {
        orderBy += (orderBy.isEmpty() ? " ORDER BY " : ",") + property.getQuery() + (ascending ? " ASC" : " DESC");
        return this;
    }

    public From<T> limit(int limit) {
        this.limit = limit;
        return this;
    }

    public From<T> offset(int offset) {
        this.offset = offset;
        return this;
    }

    public List<T> queryList() {
        List<String> args = new ArrayList<>();
        String query = getQuery(args);
        ModelAdapter<T> adapter = FlowManager.getModelAdapter(table);
        List<T> models = new ArrayList<>();
        try (FlowCursor cursor = FlowManager.getDatabaseForTable(table).getWritableDatabase()
                .rawQuery(query, args.toArray(new String[0]))) {
            while (cursor.moveToNext()) {
                T model = adapter.newInstance();
                adapter.loadFromCursor(cursor, model);
                models.add(model);
            }
        }
        return models;
    }

    public void execute() {
        DatabaseStatement statement = compile(FlowManager.getDatabaseForTable(table).getWritableDatabase());
        try {
            statement.executeUpdateDelete();
        } finally {
            statement.close();
        }
    }

    /**
     * For a count query: whether it counts at least one row.
     */
    public boolean hasData(DatabaseWrapper wrapper) {
        DatabaseStatement statement = compile(wrapper);
        try {
            return statement.simpleQueryForLong() > 0;
        } finally {
            statement.close();
        }
    }

    private DatabaseStatement compile(DatabaseWrapper wrapper) {
        List<String> args = new ArrayList<>();
        DatabaseStatement statement = wrapper.compileStatement(getQuery(args));
        for (int i = 0; i < args.size(); i++) {
            statement.bindStringOrNull(i + 1, args.get(i));
        }
        return statement;
    }

    private String getQuery(List<String> args) {
        StringBuilder query = new StringBuilder(head).append(" FROM ")
                .append(FlowManager.getModelAdapter(table).getTableName());
        if (!conditions.isEmpty()) {
            query.append(" WHERE ");
            conditions.appendConditionToQuery(query, args);
        }
        query.append(orderBy);
        if (limit != null) {
            // LIMIT and OFFSET are bound as string arguments here; DBFlow 4 writes the numbers
            // straight into the SQL text.
            query.append(" LIMIT ?");
            args.add(limit.toString());
        }
        if (offset != null) {
            query.append(" OFFSET ?");
            args.add(offset.toString());
        }
        return query.toString();
    }
}
