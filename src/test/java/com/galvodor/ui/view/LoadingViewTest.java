/*
 * Builds GoodsDetailActivity straight from an intent with a goods id and checks which of three
 * layers is visible. Goods "1" must end with only the content shown. Goods "99999" must end with
 * the message layer showing the server's text "商品不存在" and the content hidden. A tap on the message
 * must switch to the loading layer at once, hide the message, and later show the message again.
 */
package com.galvodor.ui.view;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.galvodor.R;
import com.galvodor.ServerTest;
import com.galvodor.ui.goodsdetail.GoodsDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The loading, content and message layers of a detail screen, and the retry from the message. */
@RunWith(RobolectricTestRunner.class)
public class LoadingViewTest extends ServerTest {
    @Test
    public void showsTheContentOnceLoaded() {
        GoodsDetailActivity activity = open("1");

        until(() -> activity.findViewById(R.id.content_layout).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, activity.findViewById(R.id.load_layout_load).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.load_message_layout).getVisibility());
    }

    @Test
    public void showsTheServersMessageAndReloadsOnATap() {
        GoodsDetailActivity activity = open("99999");
        View message = activity.findViewById(R.id.load_message_layout);
        until(() -> message.getVisibility() == View.VISIBLE);
        assertEquals("商品不存在", ((TextView) activity.findViewById(R.id.message_text)).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.content_layout).getVisibility());

        // The asserts after the tap have no wait, so the switch to loading must happen during the
        // click itself.
        message.performClick();

        assertEquals(View.VISIBLE, activity.findViewById(R.id.load_layout_load).getVisibility());
        assertEquals(View.GONE, message.getVisibility());
        // The reload asks for the same unknown goods again, so the message must come back.
        until(() -> message.getVisibility() == View.VISIBLE);
    }

    /**
     * Overloads the inherited open helpers by taking a goods id as a String and building the
     * activity directly with Robolectric.
     */
    private static GoodsDetailActivity open(String goodsId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodsDetailActivity.class).putExtra("id", goodsId);
        return Robolectric.buildActivity(GoodsDetailActivity.class, intent).setup().get();
    }
}
