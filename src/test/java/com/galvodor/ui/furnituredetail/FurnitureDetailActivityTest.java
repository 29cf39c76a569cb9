/*
 * Opens the furniture detail screen through its static start method and the intent that method
 * started, then waits until the title has been filled from the server. It then checks the like
 * state, the colour circles and the hand-off to AR. The like count is read from the content
 * binding and the heart from the resource id its drawable was created from. A reopened screen
 * therefore shows what the server kept.
 */
package com.galvodor.ui.furnituredetail;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvodor.R;
import com.galvodor.ServerTest;
import com.galvodor.databinding.FurnitureDetailBinding;
import com.galvodor.ui.ardetail.ArDetailActivity;
import com.galvodor.ui.ardetail.ArDetailItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Furniture detail: shows the model and its like count, collects it, and starts AR with it. (Same goods: GoodsSameListActivityTest.) */
@RunWith(RobolectricTestRunner.class)
public class FurnitureDetailActivityTest extends ServerTest {
    private static FurnitureDetailActivity openFurniture(String id) {
        FurnitureDetailActivity.start(launcher(), id);
        FurnitureDetailActivity activity = open(started());
        // Reading the views before the title has text would see the empty layout.
        until(() -> ((TextView) activity.findViewById(R.id.tvTitle)).length() > 0);
        return activity;
    }

    private static String likes(FurnitureDetailActivity activity) {
        return ((FurnitureDetailBinding) activity.contentBinding).tvLikeNum.getText().toString();
    }

    private static int heart(FurnitureDetailActivity activity) {
        // Robolectric records the resource id a drawable was loaded from, which tells the liked
        // and not-liked icons apart.
        return shadowOf(((ImageView) activity.findViewById(R.id.ivLike)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void showsTheModelAndCollectsIt() {
        login();
        FurnitureDetailActivity activity = openFurniture("10");
        assertEquals("现代简约吧台椅", ((TextView) activity.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals(R.mipmap.ic_like_off, heart(activity));
        assertEquals("205人喜欢", likes(activity));

        activity.findViewById(R.id.ivLike).performClick();

        until(() -> heart(activity) == R.mipmap.ic_like_on);
        // A fresh screen reads the like back from the server: the heart is on and the count has
        // gone from 205 to 206.
        FurnitureDetailActivity reopened = openFurniture("10");
        assertEquals(R.mipmap.ic_like_on, heart(reopened));
        assertEquals("206人喜欢", likes(reopened));
    }

    @Test
    public void eachColourCircleShowsItsOwnColour() {
        ViewGroup circles = openFurniture("2").findViewById(R.id.colorContainer);
        List<Integer> colours = new ArrayList<>();
        for (int i = 0; i < circles.getChildCount(); i++) {
            // Each circle's own background is read, in child order, so the assert checks that
            // every circle has its own colour.
            colours.add(((GradientDrawable) circles.getChildAt(i).getBackground()).getColor().getDefaultColor());
        }
        assertEquals(Arrays.asList(0xFF222222, 0xFFF3E5AB, 0xFF5B8C5A), colours);
    }

    @Test
    public void arStartsWithTheModel() {
        FurnitureDetailActivity activity = openFurniture("1");

        activity.findViewById(R.id.btnAR).performClick();

        Intent ar = started();
        assertEquals(ArDetailActivity.class.getName(), ar.getComponent().getClassName());
        // The intent carries the furniture item itself as a serializable extra, which the AR
        // screen is built from.
        assertEquals("新中式三人布艺沙发", ((ArDetailItem) ar.getSerializableExtra("obj")).getTitle());
    }
}
