/*
 * Reads and clears stored History rows through DBFlow's SQLite query builder, returning pages of
 * 20 rows in descending systime order.
 */
package com.galvodor.data.local;

import com.galvodor.data.BaseRepository;
import com.galvodor.model.bean.history.History;
import com.galvodor.model.bean.history.History_Table;
import com.google.gson.Gson;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import java.util.List;

public class HistoryRepository extends BaseRepository<History> {
	public HistoryRepository(Gson gson) {
		super(gson);
	}

	/**
	 * Pages are 1-based: page 1 gives offset 0 and page 3 gives offset 40, while page 0 or a
	 * negative page is clamped to offset 0 and returns page 1.
	 */
	public List<History> getHistoryPage(int pageNum) {

		// 20 entries per page
		final int offset = (pageNum - 1) * 20;

		return SQLite.select().from(History.class)
				.orderBy(History_Table.systime, false)
				.offset(offset < 0 ? 0 : offset)
				.limit(20)
				.queryList();
	}

	/**
	 * Deletes every History row, with no condition.
	 */
	public void clearHistory() {
		SQLite.delete().from(History.class).execute();
	}
}
