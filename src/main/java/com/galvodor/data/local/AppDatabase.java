package com.galvodor.data.local;

/**
 * The local database holding the browsing history and the search history. Its tables are
 * registered by com.raizlabs.android.dbflow.config.AppDatabaseAppDatabase_Database.
 */
public class AppDatabase {
	/**
	 * NAME and VERSION describe the database already stored on devices. Changing either one
	 * affects existing data.
	 */
	public static final String NAME = "AppDatabase";

	public static final int VERSION = 1;
}
