/*
 * Tests the main shell. The @Before method opens MainActivity and keeps its data binding cast to
 * MainBinding for the view pager. The tab test reads the strip's four children and their labels,
 * then clicks the third one. The AR tests go from the AR create button to ModelSelActivity and
 * pick a model either from its grid or through SearchActivity. They expect the picker to finish
 * and main to start ArDetailActivity. The last test presses back twice.
 */
package com.galvodor.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.galvodor.R;
import com.galvodor.ServerTest;
import com.galvodor.databinding.MainBinding;
import com.galvodor.databinding.SearchActivityBinding;
import com.galvodor.ui.ardetail.ArDetailActivity;
import com.galvodor.ui.modelsel.ModelSelActivity;
import com.galvodor.ui.search.SearchActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The main shell: four tabs that switch the pages, AR create with a picked model (from the picker or its search), and back twice to leave. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends ServerTest {
    private MainActivity main;
    private MainBinding binding;

    @Before
    public void open() {
        main = open(MainActivity.class, null);
        // The binding field is cast to MainBinding because the tests need its view pager.
        binding = (MainBinding) main.binding;
    }

    @Test
    public void tabsSwitchPages() {
        ViewGroup strip = main.findViewById(R.id.tabMain);
        int[] titles = {R.string.tap_main_homepage, R.string.tap_main_modellib, R.string.tap_main_shop, R.string.tap_main_mine};
        // The strip holds one child per tab, and each child's first child is its label TextView.
        assertEquals(titles.length, strip.getChildCount());
        for (int i = 0; i < titles.length; i++) {
            TextView tab = (TextView) ((ViewGroup) strip.getChildAt(i)).getChildAt(0);
            assertEquals(main.getString(titles[i]), tab.getText().toString());
        }

        // Clicking child 2 should move the pager to page 2 and mark that tab's label selected.
        strip.getChildAt(2).performClick();

        assertEquals(2, binding.viewPager.getCurrentItem());
        assertTrue(((ViewGroup) strip.getChildAt(2)).getChildAt(0).isSelected());
    }

    @Test
    public void arCreateOpensTheChosenModelInAr() {
        main.findViewById(R.id.btnArCreate).performClick();
        ModelSelActivity picker = next(main, ModelSelActivity.class);
        RecyclerView models = find(picker.binding.llContent, RecyclerView.class);
        until(() -> models.getAdapter().getItemCount() > 0);
        // The frame lays out the grid so findViewHolderForAdapterPosition(0) finds a holder.
        frame();

        models.findViewHolderForAdapterPosition(0).itemView.performClick();

        assertTrue(picker.isFinishing());
        // The next started activity is read on main, so ArDetailActivity must be launched from
        // there.
        assertEquals(ArDetailActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    /** In AR create, a model picked through the picker's search opens in AR and the picker under it closes. */
    @Test
    public void arCreateThroughSearchClosesThePicker() {
        main.findViewById(R.id.btnArCreate).performClick();
        ModelSelActivity picker = next(main, ModelSelActivity.class);
        picker.findViewById(R.id.layoutTopSearch).performClick();
        SearchActivityBinding search = (SearchActivityBinding) next(picker, SearchActivity.class).binding;
        // The search view's first child is its text field.
        EditText field = (EditText) search.searchView.getChildAt(0);
        field.setText("沙发");
        // Fires the IME search action, as the keyboard's search key would, to run the search.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);

        // Tapping the first model result must also finish the picker that lies under the search
        // screen.
        row(search.layoutModelResult, 0).performClick();

        assertTrue(picker.isFinishing());
        assertEquals(ArDetailActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void secondBackLeaves() {
        main.onBackPressed();
        // The first back press only shows the exit toast and keeps the activity.
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());

        // No time passes between the two presses, so the second one finishes the activity.
        main.onBackPressed();

        assertTrue(main.isFinishing());
    }
}
