/*
 * Supplies a new DataSourceImpl as the DataSource on each provideDataSource call.
 */
package com.galvodor.data;

public class DataModule {
	DataSource provideDataSource() {
		return new DataSourceImpl();
	}
}
