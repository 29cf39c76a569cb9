/*
 * Reads and clears stored search tags through DBFlow: getSearchTags returns at most 20 rows in
 * descending systime order, with no paging, and clearSearchTags deletes every row.
 */
package com.galvodor.data.local;

import com.galvodor.data.BaseRepository;
import com.galvodor.model.bean.history.SearchTagHistory;
import com.galvodor.model.bean.history.SearchTagHistory_Table;
import com.google.gson.Gson;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import java.util.List;

public class SearchTagHistoryRepository extends BaseRepository<SearchTagHistory> {
	public SearchTagHistoryRepository(Gson gson) {
		super(gson);
	}

	public List<SearchTagHistory> getSearchTags(){
		return SQLite.select().from(SearchTagHistory.class)
				.orderBy(SearchTagHistory_Table.systime, false)
				.limit(20)
				.queryList();
	}

	public void clearSearchTags() {
		SQLite.delete().from(SearchTagHistory.class).execute();
	}

}
