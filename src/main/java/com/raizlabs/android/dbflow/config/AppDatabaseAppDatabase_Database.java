/*
 * Describes the app's database to DBFlow: its constructor registers the history and search-tag
 * table adapters with the holder, and the name and version come from AppDatabase's constants.
 */
package com.raizlabs.android.dbflow.config;

import com.galvodor.data.local.AppDatabase;
import com.galvodor.model.bean.history.History_Table;
import com.galvodor.model.bean.history.SearchTagHistory_Table;

/**
 * Registers the tables of {@link AppDatabase}: the browsing history and the search history.
 */
public final class AppDatabaseAppDatabase_Database extends DatabaseDefinition {
    public AppDatabaseAppDatabase_Database(DatabaseHolder holder) {
        addModelAdapter(new History_Table(this), holder);
        addModelAdapter(new SearchTagHistory_Table(this), holder);
    }

    @Override
    public final String getDatabaseName() {
        return AppDatabase.NAME;
    }

    @Override
    public final int getDatabaseVersion() {
        return AppDatabase.VERSION;
    }
}
