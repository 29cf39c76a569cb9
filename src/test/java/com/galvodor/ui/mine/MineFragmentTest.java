package com.galvodor.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.graphics.BitmapFactory;
import android.widget.TextView;

import com.galvodor.R;
import com.galvodor.ui.login.LoginActivity;
import com.galvodor.ui.main.MainActivity;
import com.galvodor.ServerTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** The Mine tab shows "not logged in" and the default face, then the user's nickname once they log in. */
@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest extends ServerTest {

    @Test
    public void showsWhoIsLoggedIn() {
        MainActivity main = open(MainActivity.class, null);
        TextView name = tab(main, MineFragment.class).getView().findViewById(R.id.tvName);
        assertEquals(main.getString(R.string.user_unlogin), name.getText().toString());

        // A login on a separate screen updates the tab that is already shown, without reopening
        // it.
        logIn(open(LoginActivity.class, null));

        assertEquals("家居达人", name.getText().toString());
    }

    /** Fresco loads the default face through res://, which decodes bitmaps only: an XML shape leaves the avatar blank. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void defaultFaceDecodesAsABitmap() {
        // Native graphics mode decodes for real, so a resource that is not a bitmap gives null
        // here.
        assertNotNull(BitmapFactory.decodeResource(RuntimeEnvironment.getApplication().getResources(),
                R.mipmap.ic_default_circle_face));
    }
}
