/*
 * Robolectric tests of the goods list screen, extending ServerTest. One test taps the first row
 * and checks that the goods detail screen starts. The other scrolls through every page until the
 * end footer appears. Both build the screen the same way: start() fires the launch intent, and
 * open(started()) turns that intent into a running activity.
 */
package com.galvodor.ui.goodslist;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.galvodor.R;
import com.galvodor.ServerTest;
import com.galvodor.ui.goodsdetail.GoodsDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The goods list: the goods in pages, and a tap opens one. */
@RunWith(RobolectricTestRunner.class)
public class GoodsListActivityTest extends ServerTest {
    /**
     * Gives each test a fresh list screen. It must be called before anything reads the list.
     */
    private static GoodsListActivity openList() {
        GoodsListActivity.start(launcher());
        return open(started());
    }

    @Test
    public void showsGoodsAndOpensOne() {
        GoodsListActivity activity = openList();

        View first = row(activity.getWindow().getDecorView(), 0);
        assertEquals("现代简约书房餐桌套装1", text(first, R.id.tvTitle));
        first.performClick();

        Intent detail = started();
        assertEquals(GoodsDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The detail screen gets the goods id as a string extra named id, and the first row's
        // goods has id 1.
        assertEquals("1", detail.getStringExtra("id"));
    }

    /** Scrolling to the end loads the next page until the last (66 goods, 30 a page), then says there is no more. */
    @Test
    public void scrollingLoadsEveryPageThenEnds() {
        GoodsListActivity activity = openList();
        // Row 0 is fetched before the list is read, so the first page is in place before scrolling
        // begins.
        row(activity.getWindow().getDecorView(), 0);
        RecyclerView list = list(activity.getWindow().getDecorView());
        // Each pass scrolls to the last adapter position to ask for the next page, then waits for
        // the goods count plus one footer row. The count goes from 30 to 60, then from 60 to 66,
        // because the last page holds only 6.
        for (int shown : new int[]{60, 66}) {
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            until(() -> list.getAdapter().getItemCount() == shown + 1);
        }
        // Position 66 is the footer below goods 0 to 65. After the final short page it shows the
        // end-of-list text.
        list.scrollToPosition(66);
        assertEquals(activity.getString(R.string.brvah_load_end), ((TextView) row(activity.getWindow().getDecorView(), 66)).getText().toString());
        // Row 65 is the 66th goods, so the last page's final goods sits just above the footer.
        assertEquals("现代简约阳台榻榻米床套装66", text(row(activity.getWindow().getDecorView(), 65), R.id.tvTitle));
    }
}
