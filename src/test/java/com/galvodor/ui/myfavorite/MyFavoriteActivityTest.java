package com.galvodor.ui.myfavorite;

import static com.galvodor.ui.search.Screens.launcher;
import static com.galvodor.ui.search.Screens.login;
import static com.galvodor.ui.search.Screens.open;
import static com.galvodor.ui.search.Screens.row;
import static com.galvodor.ui.search.Screens.started;
import static com.galvodor.ui.search.Screens.text;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import com.galvodor.R;
import com.galvodor.server.ApiServer;
import com.galvodor.ui.goodsdetail.GoodsDetailActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** My likes (J11): the goods the user liked; a tap opens one. */
@RunWith(RobolectricTestRunner.class)
public class MyFavoriteActivityTest {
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
    public void showsLikedGoodsAndOpensOne() {
        login(server);
        MyFavoriteActivity.start(launcher());
        MyFavoriteActivity activity = open(started());

        View first = row(activity.getWindow().getDecorView(), 0);
        assertEquals("现代简约书房餐桌套装1", text(first, R.id.tvTitle));
        first.performClick();

        Intent detail = started();
        assertEquals(GoodsDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("1", detail.getStringExtra("id"));
    }
}
