/*
 * Goes from a furniture detail screen opened for id 1 to its list of matching goods. It then taps
 * a goods and checks that the shop opens as a VIEW intent on that goods' buy URL under the
 * server's base URL.
 */
package com.galvodor.ui.goodssamelist;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.galvodor.R;
import com.galvodor.ServerTest;
import com.galvodor.ui.furnituredetail.FurnitureDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Same goods: from a furniture's detail, the goods that go with it; a tap opens one in the shop. */
@RunWith(RobolectricTestRunner.class)
public class GoodsSameListActivityTest extends ServerTest {
    @Test
    public void furnitureDetailShowsItsGoodsAndOpensOneInTheShop() {
        FurnitureDetailActivity.start(launcher(), "1");
        FurnitureDetailActivity furniture = open(started());
        // The title filling in shows the furniture detail has loaded before its button is pressed.
        until(() -> ((TextView) furniture.findViewById(R.id.tvTitle)).length() > 0);
        furniture.findViewById(R.id.layoutTopFunction2).performClick();
        GoodsSameListActivity activity = open(started());

        // The goods at row 1 is goods 4, so the buy link it opens ends in page/goods/4/buy.
        View first = row(activity.getWindow().getDecorView(), 1);
        assertEquals("美式客厅落地灯套装4", text(first, R.id.tvTitle));
        first.performClick();

        Intent shop = started();
        assertEquals(Intent.ACTION_VIEW, shop.getAction());
        // The expected link is built from server.url(), so the test follows whatever address the
        // server got.
        assertEquals(server.url() + "page/goods/4/buy", shop.getDataString());
    }
}
