package com.galvodor.ui.topicdetail;

import static com.galvodor.ui.search.Screens.launcher;
import static com.galvodor.ui.search.Screens.login;
import static com.galvodor.ui.search.Screens.open;
import static com.galvodor.ui.search.Screens.started;
import static com.galvodor.ui.search.Screens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.galvodor.R;
import com.galvodor.databinding.TopicDetailBaseBinding;
import com.galvodor.photopicker.PhotoActivity;
import com.galvodor.server.ApiServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Topic detail (J9): shows the topic and its goods, collects it for the logged-in user, and previews the cover. */
@RunWith(RobolectricTestRunner.class)
public class TopicDetailActivityTest {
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

    private static TopicDetailBaseBinding openTopic(String id) {
        TopicDetailActivity.start(launcher(), id);
        TopicDetailActivity activity = open(started());
        TopicDetailBaseBinding binding = (TopicDetailBaseBinding) activity.binding2;
        waitUntil(() -> binding.tvTitle.length() > 0);
        return binding;
    }

    @Test
    public void showsTheTopicAndCollectsIt() {
        login(server);
        TopicDetailBaseBinding topic = openTopic("13");
        assertEquals("小户型收纳第2期", topic.tvTitle.getText().toString());
        assertTrue(topic.gvTopic.getAdapter().getCount() > 0);
        assertFalse(topic.ivFavorite.isSelected());

        topic.ivFavorite.getRootView().findViewById(R.id.flFavorite).performClick();

        waitUntil(() -> topic.ivFavorite.isSelected());
        assertEquals("收藏成功！", ShadowToast.getTextOfLatestToast());
        assertTrue(openTopic("13").ivFavorite.isSelected());

        topic.ivBack.performClick();
        assertEquals(PhotoActivity.class.getName(), started().getComponent().getClassName());
    }
}
