/*
 * Opens the goods detail screen through its static start method and the intent that method
 * started. It then waits until either the title or the error message has text, since an unknown id
 * fills only the message. The like button's label tells liked from not liked, and reopening the
 * screen shows what the server kept.
 */
package com.galvodor.ui.goodsdetail;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.galvodor.R;
import com.galvodor.ServerTest;
import com.galvodor.databinding.ActivityGoodsDetailBinding;
import com.galvodor.ui.login.AssistActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Goods detail: shows the goods, likes it for the logged-in user, buys it in the shop, and says so when the goods cannot be read. */
@RunWith(RobolectricTestRunner.class)
public class GoodsDetailActivityTest extends ServerTest {
    private static GoodsDetailActivity openGoods(String id) {
        GoodsDetailActivity.start(launcher(), id);
        GoodsDetailActivity activity = open(started());
        until(() -> text(activity, R.id.tvTitle).length() > 0 || text(activity, R.id.message_text).length() > 0);
        return activity;
    }

    private static TextView like(GoodsDetailActivity activity) {
        return ((ActivityGoodsDetailBinding) activity.contentBinding).tvLike;
    }

    private static String text(GoodsDetailActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheGoodsAndLikesIt() {
        login();
        GoodsDetailActivity activity = openGoods("40");
        assertEquals("现代简约卧室镜子套装40", text(activity, R.id.tvTitle));
        assertEquals(activity.getString(R.string.goods_unlike), like(activity).getText().toString());

        like(activity).performClick();

        until(() -> like(activity).getText().toString().equals(activity.getString(R.string.goods_liked)));
        // A second screen for the same goods also shows the like, read back from the server.
        assertEquals(activity.getString(R.string.goods_liked), like(openGoods("40")).getText().toString());

        activity.findViewById(R.id.btnBuy).performClick();
        Intent shop = started();
        assertEquals(Intent.ACTION_VIEW, shop.getAction());
        // Buy opens a VIEW intent on the test server's shop page, built from the server's base URL
        // and the goods id 40.
        assertEquals(server.url() + "page/goods/40/shop", shop.getDataString());
    }

    @Test
    public void likeAsksAGuestToLogIn() {
        GoodsDetailActivity activity = openGoods("40");

        like(activity).performClick();

        // For a guest, the click starts the login assist screen instead of liking.
        assertEquals(AssistActivity.class.getName(), started().getComponent().getClassName());
    }

    @Test
    public void unknownGoodsShowsTheServersMessage() {
        // The server does not know goods 9999 and answers with a message, which the screen shows
        // in its load message layout.
        GoodsDetailActivity activity = openGoods("9999");

        assertEquals("商品不存在", text(activity, R.id.message_text));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.load_message_layout).getVisibility());
    }
}
