package com.galvodor.ui.homepage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;

import com.galvodor.ui.main.MainActivity;
import com.galvodor.ui.main.ServerTest;
import com.galvodor.ui.view.banner.HomeBanner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;


/** The home tab loads the banner, the header sections and the goods grid, and the next page at its end. */
@RunWith(RobolectricTestRunner.class)
public class HomePageFragmentTest extends ServerTest {

    private RecyclerView list;
    private HomeAdapter adapter;

    @Before
    public void open() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        list = find(tab(main, HomePageFragment.class).getView(), RecyclerView.class);
        adapter = (HomeAdapter) list.getAdapter();
    }

    @Test
    public void loadsFeedAndNextPage() {
        HomeBanner banner = find(list, HomeBanner.class);

        until(() -> adapter.getData().size() == 30 && banner.getAdapter().getCount() > 0);
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertTrue(find(list, GridView.class).getCount() > 0);

        list.scrollToPosition(adapter.getItemCount() - 1);
        frame();
        until(() -> adapter.getData().size() == 60);
        assertEquals(2, adapter.getPage());
    }

    /** A next page that fails is told to the user and stays the one to ask for, not skipped. */
    @Test
    public void failedNextPageIsNotSkipped() throws Exception {
        until(() -> adapter.getData().size() == 30);
        server.stop();
        try {
            list.scrollToPosition(adapter.getItemCount() - 1);
            frame();
            until(() -> "服务器错误！".equals(ShadowToast.getTextOfLatestToast()));
            assertEquals(1, adapter.getPage());
            assertEquals(30, adapter.getData().size());
        } finally {
            startServer();
        }
    }
}
