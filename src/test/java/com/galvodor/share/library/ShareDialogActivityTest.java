/*
 * Drives a share from start to finish under Robolectric: a plain activity calls
 * ShareUtils.shareWithDetails, the intent it starts for a result opens ShareDialogActivity, a grid
 * click there starts ShareHandlerActivity for a result, and the handler's result intent is handed
 * back to the dialog by hand. Robolectric does not route results between activities by itself.
 * Installed apps are faked by registering PackageInfo entries with the shadow package manager, and
 * these decide which channels the dialog lists and whether the handler can send. Each step builds
 * its activity from the intent captured at the step before, so the steps must run in that order.
 */
package com.galvodor.share.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Environment;
import android.view.View;
import android.widget.GridView;

import com.galvodor.R;
import com.galvodor.share.library.bean.ShareChannelItem;
import com.galvodor.share.library.bean.ShareEntity;
import com.galvodor.util.ShareUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Sharing a page: the share dialog offers the channels of the installed apps, a channel goes to
 * the share handler, whose sender hands the page to that app, and the result comes back up.
 */
@RunWith(RobolectricTestRunner.class)
public class ShareDialogActivityTest {

    @Before
    public void setUp() {
        // Mounted external storage lets the share write its page image to a file, which the first
        // test then checks for with isFile.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }

    @Test
    public void sharesAPageWhenNoShareAppIsInstalled() {
        Activity page = Robolectric.setupActivity(Activity.class);
        // The last two arguments are empty, yet the asserts below expect the website URL from
        // resources and a saved image file, so the share fills these in itself.
        ShareUtils.shareWithDetails(page, page.getWindow().getDecorView(), "标题", "描述", "", "");
        ShadowActivity.IntentForResult toDialog = shadowOf(page).getNextStartedActivityForResult();
        ShareEntity entity = toDialog.intent.getParcelableExtra("extra_share_data");
        assertEquals(page.getString(R.string.website_http_url), entity.getUrl());
        assertTrue(new File(entity.getImageUrl()).isFile());

        ShareDialogActivity dialog = Robolectric.buildActivity(ShareDialogActivity.class, toDialog.intent).setup().get();
        // No package is installed in this test, so the dialog lists the single channel id 4, and
        // grid position 0 is that channel.
        assertEquals(List.of(4), channels(dialog));
        GridView grid = dialog.findViewById(R.id.share_grid);
        shadowOf(grid).performItemClick(0);

        ShadowActivity.IntentForResult toHandler = shadowOf(dialog).getNextStartedActivityForResult();
        assertEquals(4, toHandler.intent.getIntExtra("extra_show_channel", -1));
        // Building the handler runs its start-up, which finds the target app missing, shows the
        // not-installed toast and finishes at once with status 2.
        ShareHandlerActivity handler = Robolectric.buildActivity(ShareHandlerActivity.class, toHandler.intent).setup().get();
        assertEquals(dialog.getString(R.string.share_weibo_not_installed), ShadowToast.getTextOfLatestToast());
        assertTrue(handler.isFinishing());
        assertEquals(2, shadowOf(handler).getResultIntent().getIntExtra("extra_share_status", -1));

        // The handler's result intent is delivered as the dialog's activity result; the dialog
        // then finishes and passes the same status on to its own caller.
        shadowOf(dialog).receiveResult(toHandler.intent, Activity.RESULT_OK, shadowOf(handler).getResultIntent());
        assertTrue(dialog.isFinishing());
        assertEquals(2, shadowOf(dialog).getResultIntent().getIntExtra("extra_share_status", -1));
    }

    @Test
    public void offersTheChannelsOfTheInstalledApps() {
        install("com.tencent.mm");
        install("com.tencent.mobileqq");
        // 31 is 1 + 2 + 4 + 8 + 16, so it asks for every one of the five channel ids the assert
        // lists.
        ShareDialogActivity dialog = Robolectric.buildActivity(ShareDialogActivity.class, dialogIntent(31)).setup().get();
        assertEquals(List.of(1, 2, 8, 16, 4), channels(dialog));
        View window = dialog.getWindow().getDecorView();
        // Twice the window's width must exceed the display width in pixels, so the dialog is wider
        // than half the screen.
        assertTrue(window.getWidth() * 2 > window.getResources().getDisplayMetrics().widthPixels);
    }

    @Test
    public void endsWithNoResultStatusWhenTheUserComesBackFromTheApp() {
        // The target package is installed here, so the handler sends the share instead of failing,
        // and its text extra joins title and description with a newline.
        install("com.sina.weibo");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShareHandlerActivity.class)
                .putExtra("extra_show_channel", 4).putExtra("extra_share_data", new ShareEntity("标题", "描述"));
        ActivityController<ShareHandlerActivity> controller = Robolectric.buildActivity(ShareHandlerActivity.class, intent).setup();
        ShareHandlerActivity handler = controller.get();
        Intent sent = shadowOf(handler).getNextStartedActivity();
        assertEquals("com.sina.weibo", sent.getPackage());
        assertEquals("标题\n描述", sent.getStringExtra(Intent.EXTRA_TEXT));
        // The handler stays open while the other app has the share.
        assertFalse(handler.isFinishing());

        // A pause followed by a resume plays the user leaving for the other app and coming back;
        // the resume is what finishes the handler, this time with status 4.
        controller.pause().resume();
        assertTrue(handler.isFinishing());
        assertEquals(4, shadowOf(handler).getResultIntent().getIntExtra("extra_share_status", -1));
    }

    /**
     * Builds the dialog's start intent directly, with a fixed entity and the given channel value.
     */
    private static Intent dialogIntent(int channels) {
        return new Intent(RuntimeEnvironment.getApplication(), ShareDialogActivity.class)
                .putExtra("extra_share_data", new ShareEntity("标题", "描述")).putExtra("extra_show_channel", channels);
    }

    /**
     * Registers a package with the shadow package manager so the code under test sees it as
     * installed.
     */
    private static void install(String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    /**
     * Reads the dialog's channels field, reachable from the same package, and keeps only the ids
     * in list order.
     */
    private static List<Integer> channels(ShareDialogActivity dialog) {
        List<Integer> ids = new ArrayList<>();
        for (ShareChannelItem item : dialog.channels) {
            ids.add(item.getId());
        }
        return ids;
    }
}
