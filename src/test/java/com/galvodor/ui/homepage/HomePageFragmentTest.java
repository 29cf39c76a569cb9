/*
 * Tests the home tab inside MainActivity. The @Before method opens the main screen, finds the home
 * fragment's RecyclerView and keeps its HomeAdapter in fields that every test reads. Each test
 * first waits for the first 30 goods, then drives scrolling, taps, touches or looper time. It
 * checks the page count, banner turning, or the next screen started from main. One test stops the
 * shared server so a page load fails, and restarts it in finally so later tests can still reach
 * it.
 */
package com.galvodor.ui.homepage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;

import com.galvodor.R;
import com.galvodor.ui.goodsdetail.GoodsDetailActivity;
import com.galvodor.ui.main.MainActivity;
import com.galvodor.ServerTest;
import com.galvodor.ui.search.SearchActivity;
import com.galvodor.ui.view.banner.HomeBanner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * The home tab loads the banner, which turns by itself, the header sections and the goods grid, and the next page at its end;
 * a goods cell opens its detail and the search field opens search.
 */
@RunWith(RobolectricTestRunner.class)
public class HomePageFragmentTest extends ServerTest {

    /**
     * These fields are set fresh before each test: the main activity, the home tab's goods
     * RecyclerView and its HomeAdapter.
     */
    private MainActivity main;
    private RecyclerView list;
    private HomeAdapter adapter;

    @Before
    public void open() {
        main = open(MainActivity.class, null);
        list = find(tab(main, HomePageFragment.class).getView(), RecyclerView.class);
        adapter = (HomeAdapter) list.getAdapter();
    }

    @Test
    public void loadsFeedAndNextPage() {
        HomeBanner banner = find(list, HomeBanner.class);

        // Two things must hold: the first page of 30 goods is loaded and the banner has at least
        // one image.
        until(() -> adapter.getData().size() == 30 && banner.getAdapter().getCount() > 0);
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertTrue(find(list, GridView.class).getCount() > 0);

        // Scrolling to the last position and letting a frame pass asks for page 2. Thirty plus
        // thirty gives 60.
        list.scrollToPosition(adapter.getItemCount() - 1);
        frame();
        until(() -> adapter.getData().size() == 60);
        // With one page the count reads 1, so two loaded pages read 2.
        assertEquals(2, adapter.getPage());
    }

    /** The banner turns by itself, also after its row has left the screen and come back. */
    @Test
    public void bannerTurnsAfterComingBack() {
        HomeBanner banner = find(list, HomeBanner.class);
        // More than one banner page is needed, or turning could not change the current item.
        until(() -> adapter.getData().size() == 30 && banner.getAdapter().getCount() > 1);
        // The list scrolls to its end and back to the top, each with a frame, so the banner row
        // leaves the screen and returns.
        list.scrollToPosition(adapter.getItemCount() - 1);
        frame();
        list.scrollToPosition(0);
        frame();
        int page = banner.getCurrentItem();

        // Four seconds of main-looper time are given for the banner's automatic turn to fire.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));

        assertNotEquals(page, banner.getCurrentItem());
    }

    @Test
    public void goodsTapOpensItsDetail() {
        until(() -> adapter.getData().size() == 30);
        list.scrollToPosition(1);
        frame();

        // Adapter position 1 shows data item 0, which is why the expected id comes from
        // getItem(0).
        list.findViewHolderForAdapterPosition(1).itemView.performClick();

        String id = next(main, GoodsDetailActivity.class).getIntent().getStringExtra("id");
        assertEquals(adapter.getItem(0).goodsInfo.getContent_id(), id);
    }

    @Test
    public void touchOnSearchFieldOpensSearch() {
        View search = main.findViewById(R.id.searchView);
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            // Touch events are sent instead of performClick: a down, then an up, at the field's
            // centre.
            search.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, search.getWidth() / 2f, search.getHeight() / 2f, 0));
        }
        frame();

        next(main, SearchActivity.class);
    }

    /** A next page that fails is told to the user and stays the one to ask for, not skipped. */
    @Test
    public void failedNextPageIsNotSkipped() throws Exception {
        until(() -> adapter.getData().size() == 30);
        // With the server stopped, the next-page request that the scroll triggers fails.
        server.stop();
        try {
            list.scrollToPosition(adapter.getItemCount() - 1);
            frame();
            until(() -> "服务器错误！".equals(ShadowToast.getTextOfLatestToast()));
            // The page stays 1 and the data stays 30, so a later scroll asks for page 2 again.
            assertEquals(1, adapter.getPage());
            assertEquals(30, adapter.getData().size());
        } finally {
            // The server is restarted in finally so a failed assertion still leaves it up for the
            // next test.
            startServer();
        }
    }
}
