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

import com.galvodor.App;
import com.galvodor.AppComponent;
import com.galvodor.R;
import com.galvodor.api.ResponseSubscriber;
import com.galvodor.model.bean.UserInfoObject;
import com.galvodor.server.ApiServer;
import com.galvodor.ui.login.AccountManager;
import com.galvodor.ui.login.AccountToken;
import com.galvodor.ui.useredit.UserEditActivity;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.util.function.BooleanSupplier;

/** The profile screen's avatar taken with the camera: the photo goes to a file of the app, then to the crop (the gallery path is in UserEditActivityTest). */
@RunWith(RobolectricTestRunner.class)
public class AvatarSelectDialogTest {
    private static ApiServer server;
    private Application app;
    private UserEditActivity activity;

    @BeforeClass
    public static void startServer() throws Exception {
        server = ApiServer.start();
        System.setProperty("api.base.url", server.url());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        login("13800138000");
        activity = Robolectric.buildActivity(UserEditActivity.class, new Intent(app, UserEditActivity.class)).setup().get();
    }

    @Test
    public void takesAPhotoIntoAFileOfTheApp() {
        ShadowActivity.IntentForResult shot = choose(R.id.take_photo, 1);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shot.intent.getAction());
        Uri output = shot.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("com.galvodor.fileprovider", output.getAuthority());

        shadowOf(activity).receiveResult(shot.intent, Activity.RESULT_OK, null);
        assertEquals(output, next(0).intent.getData());
    }

    /** Opens the avatar dialog, taps the given choice and answers the activity it starts. */
    private ShadowActivity.IntentForResult choose(int choice, int requestCode) {
        activity.findViewById(R.id.user_face).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof AvatarSelectDialog);
        ShadowDialog.getLatestDialog().findViewById(choice).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return next(requestCode);
    }

    private ShadowActivity.IntentForResult next(int requestCode) {
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(requestCode, started.requestCode);
        return started;
    }

    private void login(String mobile) {
        AppComponent component = ((App) app).getAppComponent();
        boolean[] sent = new boolean[1];
        component.getCacheRepository().deleteUserItem(mobile, 1, new Answer<Void>(r -> sent[0] = true));
        waitUntil(() -> sent[0]);
        UserInfoObject[] user = new UserInfoObject[1];
        component.getCacheRepository().login(mobile, server.store().smsCode(mobile, 1), new Answer<UserInfoObject>(r -> user[0] = r));
        waitUntil(() -> user[0] != null);
        AccountManager.getInstance().login(app, AccountToken.fromUserInfo(user[0].getUser_info()));
    }

    private static class Answer<T> extends ResponseSubscriber<T> {
        private final java.util.function.Consumer<T> done;

        Answer(java.util.function.Consumer<T> done) {
            this.done = done;
        }

        @Override
        public void onSuccess(T t) {
            done.accept(t);
        }

        @Override
        public void onFailure(int code, String msg) {
            throw new AssertionError(msg);
        }
    }

    /** Runs the main looper until the condition holds (10 s at most). */
    private static void waitUntil(BooleanSupplier condition) {
        for (long end = System.currentTimeMillis() + 10000; !condition.getAsBoolean(); Thread.yield()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
