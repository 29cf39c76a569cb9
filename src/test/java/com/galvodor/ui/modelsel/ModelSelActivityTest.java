/*
 * Tests the model picker in its AR and purchase modes. A Picks subscriber on the default EventBus
 * records what each pick posts. The AR picker is checked for category switching and its underline,
 * and then for a pick; the purchase picker's search button and a pick come next. The subscriber is
 * unregistered in finally, and the two recorded events are checked after that.
 */
package com.galvodor.ui.modelsel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.galvodor.R;
import com.galvodor.ServerTest;
import com.galvodor.event.ArDetailItemHolder;
import com.galvodor.event.FurnitureHolder;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The model picker: categories on the left, their models on the right; a pick goes back to the AR or purchase flow. */
@RunWith(RobolectricTestRunner.class)
public class ModelSelActivityTest extends ServerTest {
    @Test
    public void categoryShowsItsModelsAndAPickGoesBack() {
        Picks picks = new Picks();
        EventBus.getDefault().register(picks);
        try {
            ModelSelActivity.startForAr(launcher());
            ModelSelActivity ar = open(started());
            // Left row 0 is the first category, and the grid shows that category's first model.
            assertEquals("沙发", text(row(ar.binding.llLeftMenu, 0), R.id.tvTitle));
            assertEquals("新中式三人布艺沙发", text(row(ar.binding.llContent, 0), R.id.tvTitle));
            row(ar.binding.llLeftMenu, 1).performClick();
            // Waits until the grid's first row turns to the second category's first model.
            until(() -> text(row(ar.binding.llContent, 0), R.id.tvTitle).equals("工业风餐椅"));
            assertEquals(View.VISIBLE, row(ar.binding.llLeftMenu, 1).findViewById(R.id.ivLine).getVisibility());
            assertEquals(View.INVISIBLE, row(ar.binding.llLeftMenu, 0).findViewById(R.id.ivLine).getVisibility());
            row(ar.binding.llContent, 0).performClick();
            // A pick closes the picker.
            assertTrue(ar.isFinishing());

            ModelSelActivity.startForPurchase(launcher());
            ModelSelActivity purchase = open(started());
            purchase.findViewById(R.id.layoutTopSearch).performClick();
            // In purchase mode the search screen is started with target_type 2.
            assertEquals(2, started().getIntExtra("target_type", 0));
            // This pick is the first category's first model, so the second event names that model.
            row(purchase.binding.llContent, 0).performClick();
            assertTrue(purchase.isFinishing());
        } finally {
            EventBus.getDefault().unregister(picks);
        }
        // The AR pick posts an ArDetailItemHolder and the purchase pick posts a FurnitureHolder,
        // in that order.
        assertEquals(2, picks.events.size());
        assertEquals("工业风餐椅", ((ArDetailItemHolder) picks.events.get(0)).getItem().getTitle());
        assertEquals("新中式三人布艺沙发", ((FurnitureHolder) picks.events.get(1)).getFurnitureInfo().getTitle());
    }
}
