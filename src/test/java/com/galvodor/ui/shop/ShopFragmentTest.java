/*
 * Opens MainActivity, takes its ShopFragment tab, and collects the GoodsAdapter of the
 * RecyclerView in each child fragment. It expects two tabs that hold 30 goods each once loaded.
 * The first must be ordered by publish time and the second by favorite count, both from high to
 * low.
 */
package com.galvodor.ui.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;

import com.galvodor.model.bean.GoodsInfo;
import com.galvodor.ui.main.MainActivity;
import com.galvodor.ServerTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

/** The shop's two tabs list the newest goods and the most popular goods. */
@RunWith(RobolectricTestRunner.class)
public class ShopFragmentTest extends ServerTest {

    @Test
    public void newestAndPopularTabs() {
        MainActivity main = open(MainActivity.class, null);
        ShopFragment shop = tab(main, ShopFragment.class);
        List<GoodsAdapter> tabs = new ArrayList<>();
        // The adapters are kept in getFragments order, and the test treats index 0 as the newest
        // tab and index 1 as the popular one.
        for (Fragment page : shop.getChildFragmentManager().getFragments()) {
            tabs.add((GoodsAdapter) find(page.getView(), RecyclerView.class).getAdapter());
        }
        assertEquals(2, tabs.size());
        until(() -> tabs.get(0).getData().size() == 30 && tabs.get(1).getData().size() == 30);

        assertDescending(tabs.get(0).getData(), GoodsInfo::getPublish_at);
        assertDescending(tabs.get(1).getData(), GoodsInfo::getFavorite_num);
    }

    /**
     * Compares each neighbouring pair, so equal keys pass: keys 5, 5, 3 pass, while 3, 5 fails at
     * i = 1. A list of 0 or 1 items passes with no check. The keys are unboxed Integers, so a null
     * key throws NullPointerException.
     */
    private static void assertDescending(List<GoodsInfo> goods, Function<GoodsInfo, Integer> key) {
        for (int i = 1; i < goods.size(); i++) {
            assertTrue(key.apply(goods.get(i - 1)) >= key.apply(goods.get(i)));
        }
    }
}
