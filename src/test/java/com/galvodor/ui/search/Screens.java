package com.galvodor.ui.search;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galvodor.App;
import com.galvodor.api.ResponseSubscriber;
import com.galvodor.event.ArDetailItemHolder;
import com.galvodor.event.FurnitureHolder;
import com.galvodor.model.bean.UserInfoObject;
import com.galvodor.server.ApiServer;
import com.galvodor.ui.login.AccountManager;
import com.galvodor.ui.login.AccountToken;

import org.greenrobot.eventbus.Subscribe;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** What the screen tests of search, lists and details share: open a screen, wait, find rows, log in. */
public final class Screens {

    private Screens() {
    }

    /** Runs the main looper (and lets the network threads answer) until the condition holds, at most 10 s. */
    public static void waitUntil(BooleanSupplier condition) {
        for (long end = System.currentTimeMillis() + 10000; !condition.getAsBoolean(); Thread.yield()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Opens the activity the intent names, created, started and resumed, as the system would. */
    public static <A extends Activity> A open(Intent intent) {
        try {
            Class<A> type = (Class<A>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The intent of the activity the app started last. */
    public static Intent started() {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("no activity started", intent);
        return intent;
    }

    /** The first list (depth first) under the view. */
    public static RecyclerView list(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            RecyclerView found = list(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Waits until the first list under the view shows the row at the adapter position. */
    public static View row(View view, int position) {
        waitUntil(() -> list(view) != null && list(view).findViewHolderForAdapterPosition(position) != null);
        return list(view).findViewHolderForAdapterPosition(position).itemView;
    }

    /** The text of the row's view with that id. */
    public static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** A plain activity to start screens from, as the screens before them do. */
    public static Activity launcher() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** Logs the seeded user in by SMS code, as the login screen does, and keeps the account. */
    public static void login(ApiServer server) {
        App app = (App) RuntimeEnvironment.getApplication();
        String mobile = "13800138000";
        UserInfoObject[] user = new UserInfoObject[1];
        ResponseSubscriber<Void> none = new ResponseSubscriber<Void>() {
            @Override
            public void onSuccess(Void data) {
                app.getAppComponent().getCacheRepository().login(mobile, server.store().smsCode(mobile, 1), new ResponseSubscriber<UserInfoObject>() {
                    @Override
                    public void onSuccess(UserInfoObject data) {
                        user[0] = data;
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        throw new AssertionError(message);
                    }
                });
            }

            @Override
            public void onFailure(int code, String message) {
                throw new AssertionError(message);
            }
        };
        app.getAppComponent().getCacheRepository().deleteUserItem(mobile, 1, none);
        waitUntil(() -> user[0] != null);
        AccountManager.getInstance().login(app, AccountToken.fromUserInfo(user[0].getUser_info()));
    }

    /** Keeps the picks a picker posts: the AR flow's and the purchase flow's. */
    public static class Picks {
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
