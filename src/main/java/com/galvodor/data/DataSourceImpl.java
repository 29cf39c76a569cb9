/*
 * Builds repositories on demand: each getter returns a new repository instance, and all of them
 * share this object's single Gson.
 */
package com.galvodor.data;

import com.galvodor.data.local.HistoryRepository;
import com.galvodor.data.local.SearchTagHistoryRepository;
import com.google.gson.Gson;

public class DataSourceImpl implements DataSource {

	private Gson gson = new Gson();


	@Override
	public SearchTagHistoryRepository getSearchTagRepository() {
		return new SearchTagHistoryRepository(gson);
	}

	@Override
	public HistoryRepository getHistoryRepository() {
		return new HistoryRepository(gson);
	}
}
