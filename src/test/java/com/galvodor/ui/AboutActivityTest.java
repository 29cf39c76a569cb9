package com.galvodor.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.galvodor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The about screen opens through the real App, the screen bases and the data binding, shows its
 * title and closes on the title bar's back button.
 */
@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {

    @Test
    public void showsTitleAndClosesOnBack() {
        // setup() takes the activity through to resume, so the binding and the title bar are in
        // place before the checks.
        AboutActivity activity = Robolectric.buildActivity(AboutActivity.class).setup().get();

        TextView title = activity.findViewById(R.id.tvTopTitle);
        // The binding's title must be the very view found by id, so the binding is bound to the
        // layout on screen.
        assertSame(title, activity.binding.title);
        assertEquals(activity.getString(R.string.title_about), title.getText().toString());
        assertEquals(View.VISIBLE, title.getVisibility());
        assertFalse(activity.isFinishing());

        // Only the title bar's back button is pressed. Closing must come from its handler.
        activity.binding.layoutTopBack.performClick();

        assertTrue(activity.isFinishing());
    }
}
