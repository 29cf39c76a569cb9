package com.galvodor.ui.homepage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;

import com.galvodor.ui.main.MainActivity;
import com.galvodor.ui.main.ServerTest;
import com.galvodor.ui.view.banner.HomeBanner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;


/** The home tab loads the banner, the header sections and the goods grid, and the next page at its end. */
@RunWith(RobolectricTestRunner.class)
public class HomePageFragmentTest extends ServerTest {

    @Test
    public void loadsFeedAndNextPage() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        HomePageFragment home = tab(main, HomePageFragment.class);
        RecyclerView list = find(home.getView(), RecyclerView.class);
        HomeAdapter adapter = (HomeAdapter) list.getAdapter();
        HomeBanner banner = find(list, HomeBanner.class);

        until(() -> adapter.getData().size() == 30 && banner.getAdapter().getCount() > 0);
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertTrue(find(list, GridView.class).getCount() > 0);

        list.scrollToPosition(adapter.getItemCount() - 1);
        frame();
        until(() -> adapter.getData().size() == 60);
        assertEquals(2, adapter.getPage());
    }
}
