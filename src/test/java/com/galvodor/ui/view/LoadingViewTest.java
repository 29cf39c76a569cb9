package com.galvodor.ui.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.galvodor.R;
import com.galvodor.server.ApiServer;
import com.galvodor.ui.goodsdetail.GoodsDetailActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

/** The loading, content and message layers of a detail screen, and the retry from the message. */
@RunWith(RobolectricTestRunner.class)
public class LoadingViewTest {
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
    public void showsTheContentOnceLoaded() {
        GoodsDetailActivity activity = open("1");

        waitUntil(() -> activity.findViewById(R.id.content_layout).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, activity.findViewById(R.id.load_layout_load).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.load_message_layout).getVisibility());
    }

    @Test
    public void showsTheServersMessageAndReloadsOnATap() {
        GoodsDetailActivity activity = open("99999");
        View message = activity.findViewById(R.id.load_message_layout);
        waitUntil(() -> message.getVisibility() == View.VISIBLE);
        assertEquals("商品不存在", ((TextView) activity.findViewById(R.id.message_text)).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.content_layout).getVisibility());

        message.performClick();

        assertEquals(View.VISIBLE, activity.findViewById(R.id.load_layout_load).getVisibility());
        assertEquals(View.GONE, message.getVisibility());
        waitUntil(() -> message.getVisibility() == View.VISIBLE);
    }

    private static GoodsDetailActivity open(String goodsId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodsDetailActivity.class).putExtra("id", goodsId);
        return Robolectric.buildActivity(GoodsDetailActivity.class, intent).setup().get();
    }

    /** Runs the main looper until the condition holds (10 s at most). */
    private static void waitUntil(BooleanSupplier condition) {
        for (long end = System.currentTimeMillis() + 10000; !condition.getAsBoolean(); Thread.yield()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
