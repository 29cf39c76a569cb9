/*
 * Tests the model library tab in MainActivity, which has a left menu of categories and a grid of
 * models. The test waits for at least two categories and some models, then checks that every model
 * belongs to the first category. It taps the second menu row, waits for the grid to switch, and
 * checks that the models and the underline have moved to the second category.
 */
package com.galvodor.ui.modellib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.galvodor.R;
import com.galvodor.model.bean.FurnitureInfo;
import com.galvodor.ui.main.MainActivity;
import com.galvodor.ServerTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** The model library lists the categories, shows the first one's models, and another on a tap. */
@RunWith(RobolectricTestRunner.class)
public class ModellibFragmentTest extends ServerTest {

    @Test
    public void showsModelsOfTheTappedCategory() {
        MainActivity main = open(MainActivity.class, null);
        View page = tab(main, ModellibFragment.class).getView();
        RecyclerView menu = find(page.findViewById(R.id.llLeftMenu), RecyclerView.class);
        RecyclerView grid = find(page.findViewById(R.id.llContent), RecyclerView.class);
        ModelMenuAdapter categories = (ModelMenuAdapter) menu.getAdapter();
        ModelDataAdapter models = (ModelDataAdapter) grid.getAdapter();
        // More than one category is needed so menu row 1 can be tapped.
        until(() -> categories.getData().size() > 1 && !models.getData().isEmpty());
        assertAllOf(categories.getData().get(0).getId(), models.getData());

        // The frame lays out the menu so getChildAt(1) returns a row.
        frame();
        menu.getChildAt(1).performClick();
        // There are two waits: first for the old models to clear or be replaced, then for the new
        // list to fill. Waiting only for a non-empty list could pass on the first category's data
        // still shown.
        until(() -> models.getData().isEmpty() || models.getData().get(0).getCate_id() != categories.getData().get(0).getId());
        until(() -> !models.getData().isEmpty());
        frame();

        assertAllOf(categories.getData().get(1).getId(), models.getData());
        assertFalse(underlined(menu.getChildAt(0)));
        assertTrue(underlined(menu.getChildAt(1)));
    }

    private static void assertAllOf(int categoryId, List<FurnitureInfo> models) {
        // Fails on the first model whose cate_id differs; an empty list passes. The cast makes
        // assertEquals compare two ints.
        for (FurnitureInfo model : models) assertEquals(categoryId, (int) model.getCate_id());
    }

    private static boolean underlined(View row) {
        // The selected row is the one whose ivLine is visible.
        return row.findViewById(R.id.ivLine).getVisibility() == View.VISIBLE;
    }
}
