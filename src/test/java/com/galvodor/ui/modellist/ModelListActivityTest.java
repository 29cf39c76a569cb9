/*
 * Tests ModelListActivity's three ways in: by category, by top type and by sort. Each start helper
 * fires the launch intent, and open(started()) builds the screen from it. The tests read the title
 * and the first row's name. A tap on that row starts FurnitureDetailActivity.
 */
package com.galvodor.ui.modellist;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import com.galvodor.R;
import com.galvodor.ServerTest;
import com.galvodor.databinding.ActivityModellistBinding;
import com.galvodor.ui.furnituredetail.FurnitureDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The model list: the models of a category, a top type or a sort, under its title; a tap opens one. */
@RunWith(RobolectricTestRunner.class)
public class ModelListActivityTest extends ServerTest {
    /**
     * Opens the most recently started list and returns its first row. The caller must call a start
     * helper just before.
     */
    private static View firstRow() {
        ModelListActivity activity = open(started());
        return row(activity.getWindow().getDecorView(), 0);
    }

    @Test
    public void categoryListsItsModelsAndOpensOne() {
        ModelListActivity.startByCategory(launcher(), 2, "椅子");
        ModelListActivity activity = open(started());

        // The title passed to startByCategory is shown in the bound title view.
        assertEquals("椅子", ((ActivityModellistBinding) activity.binding).title.getText().toString());
        View first = row(activity.getWindow().getDecorView(), 0);
        assertEquals("工业风餐椅", text(first, R.id.tvTitle));
        first.performClick();
        Intent detail = started();
        assertEquals(FurnitureDetailActivity.class.getName(), detail.getComponent().getClassName());
    }

    @Test
    public void topTypeAndSortChooseTheModels() {
        ModelListActivity.startByTopType(launcher(), 1, "达人推荐");
        assertEquals("新中式单人懒人沙发", text(firstRow(), R.id.tvTitle));
        // Both calls pass id 1 yet get a different first model, so the start helper itself decides
        // which list is asked for.
        ModelListActivity.startBySort(launcher(), 1, "最新上架");
        assertEquals("美式镜子", text(firstRow(), R.id.tvTitle));
    }
}
