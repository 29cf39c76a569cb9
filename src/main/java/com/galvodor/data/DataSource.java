/*
 * Contract for obtaining the search-tag history repository and the history repository from one
 * source.
 */
package com.galvodor.data;

import com.galvodor.data.local.HistoryRepository;
import com.galvodor.data.local.SearchTagHistoryRepository;

public interface DataSource {
	SearchTagHistoryRepository getSearchTagRepository();

	HistoryRepository getHistoryRepository();

}
