/*
 * Checks the goods list when its server does not answer. Before any test, an ApiServer is started
 * only to take its URL, then stopped, and api.base.url is set to that dead address. Afterwards the
 * earlier value is put back. The single test waits for the refresh spinner to stop, then expects
 * the server-error toast and an empty adapter.
 */
package com.galvodor.ui.goodslist;

import static com.galvodor.ServerTest.launcher;
import static com.galvodor.ServerTest.list;
import static com.galvodor.ServerTest.open;
import static com.galvodor.ServerTest.started;
import static com.galvodor.ServerTest.until;
import static org.junit.Assert.assertEquals;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import com.galvodor.server.ApiServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** A list whose server does not answer stops its spinner and says so. */
@RunWith(RobolectricTestRunner.class)
public class GoodsListOfflineTest {
    /**
     * Holds the value of api.base.url before this class changed it. It is null when the property
     * was unset.
     */
    private static String before;

    @BeforeClass
    public static void serverGone() throws Exception {
        before = System.getProperty("api.base.url");
        ApiServer server = ApiServer.start();
        System.setProperty("api.base.url", server.url());
        // Stopping the server at once leaves a URL that is well-formed but gets no answer.
        server.stop();
    }

    @AfterClass
    public static void restore() {
        if (before != null) {
            System.setProperty("api.base.url", before);
        }
    }

    @Test
    public void failureIsToldAndTheSpinnerStops() {
        GoodsListActivity.start(launcher());
        GoodsListActivity activity = open(started());
        RecyclerView rows = list(activity.getWindow().getDecorView());

        // The list's parent is its SwipeRefreshLayout. Refreshing turning false marks the failed
        // load as done, so the toast and count can be checked.
        until(() -> !((SwipeRefreshLayout) rows.getParent()).isRefreshing());

        assertEquals("服务器错误！", ShadowToast.getTextOfLatestToast());
        assertEquals(0, rows.getAdapter().getItemCount());
    }
}
