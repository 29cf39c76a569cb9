/*
 * Opens the topic list through its start method and checks the first row. Its title must match,
 * its goods cell tcGoods1 must start GoodsDetailActivity with id "39", and its fourth goods cell
 * must be INVISIBLE. Tapping the row itself must start TopicDetailActivity with topic id "1".
 */
package com.galvodor.ui.topiclist;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import com.galvodor.R;
import com.galvodor.ServerTest;
import com.galvodor.ui.goodsdetail.GoodsDetailActivity;
import com.galvodor.ui.topicdetail.TopicDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The topic list: topics with their goods; a tap opens the topic, a goods cell the goods. */
@RunWith(RobolectricTestRunner.class)
public class TopicListActivityTest extends ServerTest {
    @Test
    public void showsTopicsAndOpensATopicOrItsGoods() {
        TopicListActivity.start(launcher());
        TopicListActivity activity = open(started());

        View first = row(activity.getWindow().getDecorView(), 0);
        assertEquals("小户型收纳第1期", text(first, R.id.tvTitle));
        first.findViewById(R.id.tcGoods1).performClick();
        Intent goods = started();
        assertEquals(GoodsDetailActivity.class.getName(), goods.getComponent().getClassName());
        assertEquals("39", goods.getStringExtra("id"));
        // INVISIBLE rather than GONE: the fourth cell keeps its space in the row while showing
        // nothing.
        assertEquals(View.INVISIBLE, first.findViewById(R.id.tcGoods4).getVisibility());

        first.performClick();
        Intent topic = started();
        assertEquals(TopicDetailActivity.class.getName(), topic.getComponent().getClassName());
        assertEquals("1", topic.getStringExtra("id"));
    }
}
