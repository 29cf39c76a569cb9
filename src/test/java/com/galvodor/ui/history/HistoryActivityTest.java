/*
 * Builds a browse history by opening goods detail screens for ids 5, 7 and 5 again. It then opens
 * the history screen and checks the order, a tap, and the clear button. see() waits for each
 * detail's title, so one visit has loaded before the next starts.
 */
package com.galvodor.ui.history;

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

/** Browse history: the goods whose detail was seen, newest first; a tap opens one; clear empties it. */
@RunWith(RobolectricTestRunner.class)
public class HistoryActivityTest extends ServerTest {
    private static void see(String goodsId) {
        GoodsDetailActivity.start(launcher(), goodsId);
        GoodsDetailActivity detail = open(started());
        until(() -> ((TextView) detail.findViewById(R.id.tvTitle)).length() > 0);
    }

    /** A goods seen again moves to the top rather than showing twice. */
    @Test
    public void listsSeenGoodsOpensOneAndClears() {
        // The visits go 5, 7, 5. The expected history is 5 then 7, two rows, because the repeat of
        // 5 moves it to the top.
        see("5");
        see("7");
        see("5");
        HistoryActivity.start(launcher());
        HistoryActivity activity = open(started());

        View root = activity.getWindow().getDecorView();
        assertEquals("工业风儿童房收纳篮套装5", text(row(root, 0), R.id.tvTitle));
        assertEquals("现代简约儿童房梳妆台套装7", text(row(root, 1), R.id.tvTitle));
        String end = activity.getString(R.string.brvah_load_end);
        // Waiting for row 2 to be the end footer shows there are just two goods rows under it.
        until(() -> row(root, 2) instanceof TextView && ((TextView) row(root, 2)).getText().toString().equals(end));
        row(root, 1).performClick();
        Intent detail = started();
        assertEquals(GoodsDetailActivity.class.getName(), detail.getComponent().getClassName());
        // Row 1 is goods 7, so 7 is the id passed to the detail screen.
        assertEquals("7", detail.getStringExtra("id"));

        activity.findViewById(R.id.layoutTopClear).performClick();
        RecyclerView list = list(root);
        // After clear, the adapter count falls to zero, with no goods row and no footer.
        until(() -> list.getAdapter().getItemCount() == 0);
    }
}
