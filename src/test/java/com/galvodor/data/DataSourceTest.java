/*
 * Checks the history and search-tag repositories of the local DBFlow database through the
 * DataSource the data module provides. The test runs under a plain Application, so App's own
 * start-up is skipped and setUp initialises DBFlow itself before fetching the DataSource. Each
 * test saves rows with chosen systime values and checks ordering, paging, de-duplication and
 * clearing.
 */
package com.galvodor.data;

import com.galvodor.data.local.HistoryRepository;
import com.galvodor.data.local.SearchTagHistoryRepository;
import com.galvodor.model.bean.history.History;
import com.galvodor.model.bean.history.SearchTagHistory;
import com.raizlabs.android.dbflow.config.FlowConfig;
import com.raizlabs.android.dbflow.config.FlowManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The browsing and search history kept in the local database, reached as App's component gives it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DataSourceTest {

    private DataSource dataSource;

    @Before
    public void setUp() {
        // DBFlow must be initialised before any repository touches a table; each test expects the
        // tables to start empty.
        FlowManager.init(new FlowConfig.Builder(RuntimeEnvironment.getApplication()).build());
        // Creates the DataSource from DataModule's factory directly, since App and its component
        // are not present under the plain Application.
        dataSource = DataModuleProvideFactory.create(new DataModule()).get();
    }

    /**
     * Only the content id and time are set; the content id decides which row a later save
     * replaces.
     */
    private static History history(String contentId, long systime) {
        History history = new History();
        history.setContent_id(contentId);
        history.setSystime(systime);
        return history;
    }

    private static SearchTagHistory tag(String name, long systime) {
        SearchTagHistory tag = SearchTagHistory.newInstance(name);
        tag.setSystime(systime);
        return tag;
    }

    @Test
    public void viewingTheSameGoodsAgainKeepsOneRowWithTheNewerTime() {
        HistoryRepository repository = dataSource.getHistoryRepository();
        // The second save with content id 7 replaces the first, so one row remains, with time 2000
        // and the later title.
        repository.save(history("7", 1000));
        History again = history("7", 2000);
        again.setTitle("Sofa");
        repository.save(again);

        List<History> page = dataSource.getHistoryRepository().getHistoryPage(1);
        assertEquals(1, page.size());
        assertEquals(2000, page.get(0).getSystime());
        assertEquals("Sofa", page.get(0).getTitle());
    }

    @Test
    public void historyPagesComeNewestFirst20APage() {
        HistoryRepository repository = dataSource.getHistoryRepository();
        // 45 rows with times 0 to 44: page 1 holds 44 down to 25, page 2 begins at 24, page 3
        // holds the last 5 (4 down to 0), and page 4 is empty.
        for (int i = 0; i < 45; i++) {
            repository.save(history("g" + i, i));
        }

        List<History> first = repository.getHistoryPage(1);
        assertEquals(20, first.size());
        assertEquals(44, first.get(0).getSystime());
        assertEquals(25, first.get(19).getSystime());
        assertEquals(24, repository.getHistoryPage(2).get(0).getSystime());
        assertEquals(5, repository.getHistoryPage(3).size());
        assertTrue(repository.getHistoryPage(4).isEmpty());
    }

    @Test
    public void clearingHistoryEmptiesIt() {
        HistoryRepository repository = dataSource.getHistoryRepository();
        repository.save(history("1", 1));
        repository.save(history("2", 2));

        repository.clearHistory();

        assertTrue(repository.getHistoryPage(1).isEmpty());
    }

    @Test
    public void searchingAKeywordAgainKeepsOneTagWithTheNewerTime() {
        SearchTagHistoryRepository repository = dataSource.getSearchTagRepository();
        repository.save(tag("sofa", 1000));
        repository.save(tag("lamp", 2000));
        // Saving sofa again at 3000 moves it ahead of lamp at 2000, still leaving two tags.
        repository.save(tag("sofa", 3000));

        List<SearchTagHistory> tags = repository.getSearchTags();
        assertEquals(2, tags.size());
        assertEquals("sofa", tags.get(0).getName());
        assertEquals(3000, tags.get(0).getSystime());
        assertEquals("lamp", tags.get(1).getName());
    }

    @Test
    public void searchTagsAreTheNewest20() {
        SearchTagHistoryRepository repository = dataSource.getSearchTagRepository();
        // 25 tags with times 0 to 24; only the newest 20, word24 down to word5, are listed, and
        // word4 to word0 fall outside.
        for (int i = 0; i < 25; i++) {
            repository.save(tag("word" + i, i));
        }

        List<SearchTagHistory> tags = repository.getSearchTags();
        assertEquals(20, tags.size());
        assertEquals("word24", tags.get(0).getName());
        assertEquals("word5", tags.get(19).getName());
    }

    @Test
    public void clearingSearchTagsEmptiesThem() {
        SearchTagHistoryRepository repository = dataSource.getSearchTagRepository();
        repository.save(tag("sofa", 1));

        repository.clearSearchTags();

        assertTrue(repository.getSearchTags().isEmpty());
    }
}
