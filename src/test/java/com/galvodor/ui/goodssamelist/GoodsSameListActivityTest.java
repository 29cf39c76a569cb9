package com.galvodor.ui.goodssamelist;

import static com.galvodor.ui.search.Screens.launcher;
import static com.galvodor.ui.search.Screens.open;
import static com.galvodor.ui.search.Screens.row;
import static com.galvodor.ui.search.Screens.started;
import static com.galvodor.ui.search.Screens.text;
import static com.galvodor.ui.search.Screens.waitUntil;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.galvodor.R;
import com.galvodor.server.ApiServer;
import com.galvodor.ui.furnituredetail.FurnitureDetailActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Same goods (J6): from a furniture's detail, the goods that go with it; a tap opens one in the shop. */
@RunWith(RobolectricTestRunner.class)
public class GoodsSameListActivityTest {
    private static ApiServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = ApiServer.start();
        System.setProperty("api.base.url", server.url());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void furnitureDetailShowsItsGoodsAndOpensOneInTheShop() {
        FurnitureDetailActivity.start(launcher(), "1");
        FurnitureDetailActivity furniture = open(started());
        waitUntil(() -> ((TextView) furniture.findViewById(R.id.tvTitle)).length() > 0);
        furniture.findViewById(R.id.layoutTopFunction2).performClick();
        GoodsSameListActivity activity = open(started());

        View first = row(activity.getWindow().getDecorView(), 1);
        assertEquals("美式客厅落地灯套装4", text(first, R.id.tvTitle));
        first.performClick();

        Intent shop = started();
        assertEquals(Intent.ACTION_VIEW, shop.getAction());
        assertEquals(server.url() + "page/goods/4/buy", shop.getDataString());
    }
}
