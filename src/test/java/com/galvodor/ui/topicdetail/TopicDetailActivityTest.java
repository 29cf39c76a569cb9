/*
 * Logs in and opens topic "13" through openTopic, then checks its title, that its goods grid is
 * not empty, and that it is not yet collected. Tapping the favorite frame must select the icon,
 * toast success, and still show as selected when the topic is opened again. Tapping the cover must
 * start PhotoActivity.
 */
package com.galvodor.ui.topicdetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.galvodor.R;
import com.galvodor.ServerTest;
import com.galvodor.databinding.TopicDetailBaseBinding;
import com.galvodor.photopicker.PhotoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Topic detail: shows the topic and its goods, collects it for the logged-in user, and previews the cover. */
@RunWith(RobolectricTestRunner.class)
public class TopicDetailActivityTest extends ServerTest {
    /**
     * openTopic returns only once the title has text, so the topic's data is on screen before any
     * assertion.
     */
    private static TopicDetailBaseBinding openTopic(String id) {
        TopicDetailActivity.start(launcher(), id);
        TopicDetailActivity activity = open(started());
        TopicDetailBaseBinding binding = (TopicDetailBaseBinding) activity.contentBinding;
        until(() -> binding.tvTitle.length() > 0);
        return binding;
    }

    @Test
    public void showsTheTopicAndCollectsIt() {
        login();
        TopicDetailBaseBinding topic = openTopic("13");
        assertEquals("小户型收纳第2期", topic.tvTitle.getText().toString());
        assertTrue(topic.gvTopic.getAdapter().getCount() > 0);
        assertFalse(topic.ivFavorite.isSelected());

        // The click goes to flFavorite, found from the root view, and not to the icon whose
        // selection is checked.
        topic.ivFavorite.getRootView().findViewById(R.id.flFavorite).performClick();

        until(() -> topic.ivFavorite.isSelected());
        assertEquals("收藏成功！", ShadowToast.getTextOfLatestToast());
        // A second screen for the same topic reads the state fresh, so this checks that the
        // collect was stored and not only drawn.
        assertTrue(openTopic("13").ivFavorite.isSelected());

        // topic still holds the first screen's binding, so the cover tapped is on that screen.
        topic.ivImage.performClick();
        assertEquals(PhotoActivity.class.getName(), started().getComponent().getClassName());
    }
}
