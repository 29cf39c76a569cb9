/*
 * Logs in, opens the favorites screen through its own start method, and checks that the first row
 * is the liked goods with that title; tapping the row must start GoodsDetailActivity with "1" as
 * its "id" extra.
 */
package com.galvodor.ui.myfavorite;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import com.galvodor.R;
import com.galvodor.ServerTest;
import com.galvodor.ui.goodsdetail.GoodsDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** My likes: the goods the user liked; a tap opens one. */
@RunWith(RobolectricTestRunner.class)
public class MyFavoriteActivityTest extends ServerTest {
    @Test
    public void showsLikedGoodsAndOpensOne() {
        login();
        MyFavoriteActivity.start(launcher());
        // The screen is built from the intent that MyFavoriteActivity.start gave to launcher(), so
        // the extras it reads are the ones start puts in.
        MyFavoriteActivity activity = open(started());

        View first = row(activity.getWindow().getDecorView(), 0);
        assertEquals("现代简约书房餐桌套装1", text(first, R.id.tvTitle));
        first.performClick();

        Intent detail = started();
        assertEquals(GoodsDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("1", detail.getStringExtra("id"));
    }
}
