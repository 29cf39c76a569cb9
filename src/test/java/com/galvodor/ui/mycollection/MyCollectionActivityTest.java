/*
 * Tests the collection screen for a logged-in user. login() comes before the start so the screen
 * lists that account's collections. The pager's first page holds collected goods and its second
 * holds collected topics. Tapping the first row of each starts the matching detail screen with id
 * 1.
 */
package com.galvodor.ui.mycollection;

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

/** My collection: a tab of collected goods and a tab of collected topics; taps open them. */
@RunWith(RobolectricTestRunner.class)
public class MyCollectionActivityTest extends ServerTest {
    @Test
    public void goodsAndTopicTabsOpenWhatTheyList() {
        login();
        MyCollectionActivity.start(launcher());
        MyCollectionActivity activity = open(started());

        // Pager page 0 is the goods list, and its first row is goods 1.
        View goods = row(activity.binding.viewPager.getChildAt(0), 0);
        assertEquals("现代简约书房餐桌套装1", text(goods, R.id.tvTitle));
        goods.performClick();
        Intent detail = started();
        assertEquals(GoodsDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("1", detail.getStringExtra("id"));

        activity.binding.viewPager.setCurrentItem(1);
        // setCurrentItem(1) comes first, so the topic page is current when its row is read and
        // tapped.
        View topic = row(activity.binding.viewPager.getChildAt(1), 0);
        assertEquals("小户型收纳第1期", text(topic, R.id.tvTitle));
        topic.performClick();
        Intent topicDetail = started();
        assertEquals(TopicDetailActivity.class.getName(), topicDetail.getComponent().getClassName());
        // The topic detail also gets its id as the string extra named id.
        assertEquals("1", topicDetail.getStringExtra("id"));
    }
}
