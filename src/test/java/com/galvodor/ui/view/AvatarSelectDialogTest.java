/*
 * setUp reports external storage as mounted, grants camera and storage permissions, logs in and
 * builds a UserEditActivity directly. choose taps the avatar, checks that an AvatarSelectDialog
 * opened, taps one choice, runs the main looper, and returns the next activity started for result
 * through next, which checks its request code. The camera test expects the capture output to be a
 * FileProvider uri of the app that then goes to the crop. The gallery test leaves no crop screen
 * to start and expects the picked image itself to be uploaded and saved.
 */
package com.galvodor.ui.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;

import com.galvodor.R;
import com.galvodor.ServerTest;
import com.galvodor.ui.login.AccountManager;
import com.galvodor.ui.useredit.UserEditActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.ByteArrayInputStream;

/** The profile screen's avatar taken with the camera: the photo goes to a file of the app, then to the crop (the gallery path is in UserEditActivityTest). */
@RunWith(RobolectricTestRunner.class)
public class AvatarSelectDialogTest extends ServerTest {
    private Application app;
    private UserEditActivity activity;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        login();
        activity = Robolectric.buildActivity(UserEditActivity.class, new Intent(app, UserEditActivity.class)).setup().get();
    }

    @Test
    public void takesAPhotoIntoAFileOfTheApp() {
        // The camera choice is expected to start with request code 1, and the gallery choice uses
        // 2.
        ShadowActivity.IntentForResult shot = choose(R.id.take_photo, 1);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shot.intent.getAction());
        Uri output = shot.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("com.galvodor.fileprovider", output.getAuthority());

        shadowOf(activity).receiveResult(shot.intent, Activity.RESULT_OK, null);
        // After RESULT_OK with no data, the next request has code 0 and carries the same output
        // uri as its data: the taken photo goes on to the crop.
        assertEquals(output, next(0).intent.getData());
    }

    /** On a device with no crop screen the picked image itself is uploaded as the avatar. */
    @Test
    public void withNoCropScreenThePickedImageItselfIsUploaded() {
        ShadowActivity.IntentForResult pick = choose(R.id.select_from_gallery, 2);
        Uri image = Uri.parse("content://media/external/images/media/7");
        // The content resolver is given bytes for this uri, so the picked image can be read for
        // the upload.
        shadowOf(app.getContentResolver()).registerInputStream(image, new ByteArrayInputStream(new byte[]{1, 2, 3}));
        // With checkActivities on, Robolectric throws ActivityNotFoundException for an intent no
        // activity resolves, so the crop cannot start, as on a device without a crop screen;
        // finally turns it off again.
        shadowOf(app).checkActivities(true);
        try {
            shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(image));
        } finally {
            shadowOf(app).checkActivities(false);
        }
        // Both conditions are needed: the loading dialog must have appeared and then closed,
        // meaning the upload finished before save.
        until(() -> ShadowDialog.getLatestDialog() instanceof LoadingDialog && !ShadowDialog.getLatestDialog().isShowing());
        activity.findViewById(R.id.btnSave).performClick();

        until(activity::isFinishing);
        assertTrue(AccountManager.getInstance().getToken().getAvatar().matches(".*/pic/\\d+"));
    }

    /** Opens the avatar dialog, taps the given choice and answers the activity it starts. */
    private ShadowActivity.IntentForResult choose(int choice, int requestCode) {
        activity.findViewById(R.id.user_face).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof AvatarSelectDialog);
        ShadowDialog.getLatestDialog().findViewById(choice).performClick();
        // Idling the main looper runs any work the tap posted, so the start is recorded before
        // next reads it.
        shadowOf(Looper.getMainLooper()).idle();
        return next(requestCode);
    }

    private ShadowActivity.IntentForResult next(int requestCode) {
        // Each call takes the oldest pending start and removes it, so successive calls read
        // successive starts.
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(requestCode, started.requestCode);
        return started;
    }
}
