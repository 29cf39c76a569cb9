package com.galvodor;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.galvodor.api.ResponseSubscriber;
import com.galvodor.event.ArDetailItemHolder;
import com.galvodor.event.FurnitureHolder;
import com.galvodor.model.bean.UserInfoObject;
import com.galvodor.server.ApiServer;
import com.galvodor.ui.login.LoginActivity;
import com.galvodor.ui.login.AccountManager;
import com.galvodor.ui.login.AccountToken;
import com.galvodor.ui.main.MainActivity;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.greenrobot.eventbus.Subscribe;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Screen tests against the API stand-in, logged out at the start of each test, and the helpers they share. */
public abstract class ServerTest {
    /**
     * Mobile of the user the server starts with. logIn and login rely on it.
     */
    public static final String SEEDED = "13800138000";
    /**
     * Shared by every test of a class: started once before them and stopped after all of them.
     */
    protected static ApiServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = ApiServer.start();
        // Points the app's requests at this server. It must be set before the app reads it.
        System.setProperty("api.base.url", server.url());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /**
     * Controllers in opening order.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void loggedOut() {
        // Each test starts logged out, whatever the previous test left.
        AccountManager.getInstance().setToken(null);
    }

    /** Closes the screens a test opened, so their presenters' timers and requests end with it. */
    @After
    public void closeScreens() {
        // Newest first, so a screen opened from another closes before it.
        for (int i = opened.size() - 1; i >= 0; i--) opened.get(i).close();
    }

    /** Opens the screen with the Intent given (null: a plain one) and takes it to resumed. */
    public <T extends Activity> T open(Class<T> type, Intent intent) {
        // setup takes the activity through create, start, post-create and resume, and makes it
        // visible.
        ActivityController<T> screen = Robolectric.buildActivity(type, intent).setup();
        opened.add(screen);
        return screen.get();
    }

    /** Asks for an SMS code on a login (or register) screen as the user does, and waits for it to be sent. */
    public static String requestCode(Activity screen, String mobile, int type) {
        ((EditText) screen.findViewById(R.id.etAccount)).setText(mobile);
        screen.findViewById(R.id.tvLoginGetCode).performClick();
        // The toast appears only once the server has answered. The code is then read from the
        // server's store, not from the screen.
        until(() -> screen.getString(R.string.user_login_phone_code).equals(ShadowToast.getTextOfLatestToast()));
        return server.store().smsCode(mobile, type);
    }

    /** Logs the seeded user in on the login screen, as the user does. */
    public static void logIn(LoginActivity login) {
        String code = requestCode(login, SEEDED, 1);
        ((EditText) login.findViewById(R.id.etCode)).setText(code);
        login.findViewById(R.id.btnLogin).performClick();
        // The login screen finishes itself once the login succeeds.
        until(login::isFinishing);
    }

    /** Runs the main looper until the condition holds (network answers arrive on other threads). */
    public static void until(BooleanSupplier condition) {
        // The condition is checked before each round, so one that already holds returns without
        // idling. The limit is 10 seconds.
        for (long end = System.currentTimeMillis() + 10000; !condition.getAsBoolean(); Thread.yield()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            // idle runs only the tasks due now. Answers posted from network threads arrive between
            // rounds.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Lets the views lay out what changed (a frame or two of the clock). */
    public static void frame() {
        // Advances the main looper's clock by 50 ms, running the tasks due within that span.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    /** The page of the main screen that is of the given type. */
    public static <F extends Fragment> F tab(MainActivity main, Class<F> type) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) return type.cast(fragment);
        }
        // Also reached when the page's fragment has not been added yet.
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** The first view of the type in the tree, depth first. */
    public static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        // Views that are not groups end the loop at once, so only the view itself is tested.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) return found;
        }
        return null;
    }

    /** Starts the activity that the given one started last, with the Intent it built. */
    public <T extends Activity> T next(Activity from, Class<T> type) {
        // Takes the most recently started intent off Robolectric's list; a second call sees an
        // earlier one, or null.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertTrue("started " + intent, intent != null && type.getName().equals(intent.getComponent().getClassName()));
        return open(type, intent);
    }

    /** Opens the activity the intent names, created, started and resumed, as the system would. */
    public static <A extends Activity> A open(Intent intent) {
        try {
            // Unchecked cast: the caller's A must be the named class, or the cast fails at the
            // caller.
            Class<A> type = (Class<A>) Class.forName(intent.getComponent().getClassName());
            // Static, so the screen is not recorded for closeScreens.
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The intent of the activity the app started last. */
    public static Intent started() {
        // Application level, so it sees starts made from any context, and consumes the latest one.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("no activity started", intent);
        return intent;
    }

    /** A plain activity to start screens from, as the screens before them do. */
    public static Activity launcher() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** The first list (depth first) under the view. */
    public static RecyclerView list(View view) {
        return find(view, RecyclerView.class);
    }

    /** Waits until the first list under the view shows the row at the adapter position. */
    public static View row(View view, int position) {
        // Waits for the list to exist and to lay out that row. The row must fall within the
        // laid-out range.
        until(() -> list(view) != null && list(view).findViewHolderForAdapterPosition(position) != null);
        return list(view).findViewHolderForAdapterPosition(position).itemView;
    }

    /** The text of the row's view with that id. */
    public static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Logs the seeded user in by SMS code through the API, as the login screen does, and keeps the account. */
    public static void login() {
        App app = (App) RuntimeEnvironment.getApplication();
        // An array, so the callbacks can set it; they run while until idles the looper.
        UserInfoObject[] user = new UserInfoObject[1];
        // Login is requested only after sendSms succeeds, because the store has the code only
        // then.
        ResponseSubscriber<Void> none = new ResponseSubscriber<Void>() {
            @Override
            public void onSuccess(Void data) {
                app.getAppComponent().getUserApi().login(SEEDED, server.store().smsCode(SEEDED, 1), new ResponseSubscriber<UserInfoObject>() {
                    @Override
                    public void onSuccess(UserInfoObject data) {
                        user[0] = data;
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        // Failing here fails the test while until is waiting.
                        throw new AssertionError(message);
                    }
                });
            }

            @Override
            public void onFailure(int code, String message) {
                throw new AssertionError(message);
            }
        };
        app.getAppComponent().getUserApi().sendSms(SEEDED, 1, none);
        until(() -> user[0] != null);
        // Keeps the account in the app, as the login screen does after a successful login.
        AccountManager.getInstance().login(app, AccountToken.fromUserInfo(user[0].getUser_info()));
    }

    /** Keeps the picks a picker posts: the AR flow's and the purchase flow's. */
    public static class Picks {
        /**
         * In arrival order, holders of either type.
         */
        public final List<Object> events = new ArrayList<>();

        @Subscribe
        public void onAr(ArDetailItemHolder holder) {
            events.add(holder);
        }

        @Subscribe
        public void onPurchase(FurnitureHolder holder) {
            events.add(holder);
        }
    }
}
