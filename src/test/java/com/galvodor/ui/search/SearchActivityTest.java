/*
 * Most tests open SearchActivity through openSearch, which waits until the hot-word labels have
 * children, and then drive it as a user would. The search helper types into the search view's
 * first child and fires the keyboard's search action. Goods results are read from the binding's
 * view pager, model results from layoutModelResult, and history and hot words from their label
 * groups. The pick test registers a listener on the default EventBus around its loop and
 * unregisters it in finally, so the subscriber never outlives the test.
 */
package com.galvodor.ui.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.galvodor.R;
import com.galvodor.ServerTest;
import com.galvodor.databinding.SearchActivityBinding;
import com.galvodor.event.ArDetailItemHolder;
import com.galvodor.event.FurnitureHolder;
import com.galvodor.ui.furnituredetail.FurnitureDetailActivity;
import com.galvodor.ui.goodsdetail.GoodsDetailActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Search: by keyword in tabs, the kept history, the hot words, and the model search that opens or picks a model. */
@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest extends ServerTest {
    /**
     * Waiting for the hot words means the first server reply is on screen before a test acts;
     * hotWordSearchesByIt reads label 3 of that list.
     */
    private static SearchActivity openSearch(Intent intent) {
        SearchActivity activity = open(intent);
        until(() -> binding(activity).labelsHot.getChildCount() > 0);
        return activity;
    }

    private static SearchActivityBinding binding(SearchActivity activity) {
        // The cast to SearchActivityBinding gives access to the generated view fields, such as
        // searchView, labelsHot and viewPager.
        return (SearchActivityBinding) activity.binding;
    }

    /** Types the keyword and presses the keyboard's search key. */
    private static void search(SearchActivity activity, String keyword) {
        // The editable field is child 0 of searchView, and the search is triggered through
        // onEditorAction, the same route the keyboard takes, after the text has been set.
        EditText field = (EditText) binding(activity).searchView.getChildAt(0);
        field.setText(keyword);
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    @Test
    public void searchShowsMatchingGoodsAndModelsAndOpensAGoods() {
        SearchActivity activity = openSearch(new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class));

        search(activity, "餐桌");

        // Result tabs shown and the tag scroll gone means the screen has switched from suggestions
        // to results.
        assertEquals(View.VISIBLE, binding(activity).layoutTabResult.getVisibility());
        assertEquals(View.GONE, binding(activity).scrollTags.getVisibility());
        View goods = row(binding(activity).viewPager, 1);
        assertTrue(text(goods, R.id.tvTitle).contains("餐桌"));
        goods.performClick();
        Intent detail = started();
        assertEquals(GoodsDetailActivity.class.getName(), detail.getComponent().getClassName());
        // Opening the started intent checks that the detail screen can actually be built from the
        // extras the search put into it.
        assertTrue(open(detail) instanceof GoodsDetailActivity);
    }

    /** A new keyword pages from its own start: 31 goods hold "沙发", after 30 shown for "北欧". */
    @Test
    public void aNewKeywordPagesFromItsStart() {
        SearchActivity activity = openSearch(new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class));
        search(activity, "北欧");
        // A count above 30 means "北欧" had loaded past its first page before the keyword changes,
        // so a page number carried over from it would show up below.
        until(() -> list(binding(activity).viewPager) != null && list(binding(activity).viewPager).getAdapter().getItemCount() > 30);
        search(activity, "沙发");
        RecyclerView goods = list(binding(activity).viewPager);
        // The list is captured first and the test waits for its parent's refresh flag to clear, so
        // the scroll acts on the new keyword's first page.
        until(() -> !((SwipeRefreshLayout) goods.getParent()).isRefreshing());

        // Scrolling to the last item is what asks for the next page of "沙发".
        goods.scrollToPosition(goods.getAdapter().getItemCount() - 1);

        // Row 31 is read only once it has been bound with a title view; its title must be the
        // goods expected there for "沙发".
        until(() -> row(goods, 31).findViewById(R.id.tvTitle) != null);
        assertEquals("现代简约阳台榻榻米床套装66", text(row(goods, 31), R.id.tvTitle));
    }

    /** After a rotation the tabs the pager restored show the next search. */
    @Test
    public void searchReachesTheTabsAfterRotation() {
        // The controller is built directly rather than through openSearch, so recreate can rebuild
        // the screen as a rotation does; close in finally destroys it even when an assertion
        // fails.
        ActivityController<SearchActivity> screen = Robolectric.buildActivity(SearchActivity.class).setup();
        try {
            search(screen.get(), "餐桌");
            // Reading row 1 before recreate makes sure the pager's tab fragments exist and hold
            // results when state is saved.
            row(binding(screen.get()).viewPager, 1);
            // recreate yields a new activity, and every later call uses it because the old one has
            // been destroyed.
            SearchActivity activity = screen.recreate().get();

            search(activity, "衣柜");

            // The title of row 1 must contain the new keyword, so the search must reach the tabs
            // that are actually shown after the restore.
            assertTrue(text(row(binding(activity).viewPager, 1), R.id.tvTitle).contains("衣柜"));
        } finally {
            screen.close();
        }
    }

    @Test
    public void historyIsKeptRerunAndCleared() {
        // The same intent is reused for three opens, so the history has to outlive the activity
        // that searched.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class);
        search(openSearch(intent), "北欧");

        SearchActivity again = openSearch(intent);
        assertEquals(View.VISIBLE, binding(again).labelsHistory.getVisibility());
        // The label at index 0 must be the keyword searched by the earlier screen.
        TextView label = (TextView) binding(again).labelsHistory.getChildAt(0);
        assertEquals("北欧", label.getText().toString());
        // Tapping a history label must both fill the search text and run the search, which the
        // visible result tabs confirm.
        label.performClick();
        assertEquals("北欧", binding(again).searchView.getSearchText());
        assertEquals(View.VISIBLE, binding(again).layoutTabResult.getVisibility());

        // The clear is checked twice: on this screen, and on a freshly opened one, which only
        // shows what was kept.
        binding(again).historyClear.performClick();
        assertEquals(View.GONE, binding(again).labelsHistory.getVisibility());
        assertEquals(View.GONE, binding(openSearch(intent)).labelsHistory.getVisibility());
    }

    @Test
    public void hotWordSearchesByIt() {
        SearchActivity activity = openSearch(new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class));
        // Child 3 of the hot labels is expected to be "衣柜" because of the order of the server's
        // hot words.
        TextView word = (TextView) binding(activity).labelsHot.getChildAt(3);
        assertEquals("衣柜", word.getText().toString());

        word.performClick();

        assertEquals("衣柜", binding(activity).searchView.getSearchText());
        assertTrue(text(row(binding(activity).viewPager, 1), R.id.tvTitle).contains("衣柜"));
    }

    @Test
    public void modelSearchOpensTheModel() {
        // The screen is opened from the intent that startModelSearch started, so model mode comes
        // only through that intent.
        SearchActivity.startModelSearch(launcher());
        SearchActivity activity = openSearch(started());

        search(activity, "沙发");

        // In model mode the results appear in layoutModelResult instead of the tabs, and tapping a
        // model row starts FurnitureDetailActivity.
        assertEquals(View.VISIBLE, binding(activity).layoutModelResult.getVisibility());
        View model = row(binding(activity).layoutModelResult, 0);
        assertTrue(text(model, R.id.tvTitle).contains("沙发"));
        model.performClick();
        assertEquals(FurnitureDetailActivity.class.getName(), started().getComponent().getClassName());
    }

    /** The picker's search returns the model as the flow that opened it listens for: AR (1) or purchase (2). */
    @Test
    public void pickModeReturnsTheModelToItsFlow() {
        // Picks collects what is posted on the default bus; registering it before the loop
        // captures the event of each pass.
        Picks picks = new Picks();
        EventBus.getDefault().register(picks);
        try {
            // Target 1 runs first and 2 second, so index 0 of the events must be the AR holder and
            // index 1 the furniture holder.
            for (int target = 1; target <= 2; target++) {
                SearchActivity.startWithTargetType(launcher(), target);
                SearchActivity activity = openSearch(started());
                search(activity, "沙发");
                row(binding(activity).layoutModelResult, 0).performClick();
                // In pick mode the tap finishes the search screen instead of opening a detail.
                assertTrue(activity.isFinishing());
            }
        } finally {
            EventBus.getDefault().unregister(picks);
        }
        // Exactly two events: one for each pass and none extra.
        assertEquals(2, picks.events.size());
        assertTrue(picks.events.get(0) instanceof ArDetailItemHolder);
        assertTrue(picks.events.get(1) instanceof FurnitureHolder);
    }
}
