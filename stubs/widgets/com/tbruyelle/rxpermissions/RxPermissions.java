// Small working replacement of RxPermissions 0.9 (RxJava 1): asks Android for runtime permissions through a headless fragment of the caller's activity.
package com.tbruyelle.rxpermissions;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.util.Log;

import java.util.Arrays;

import rx.Observable;
import rx.subjects.AsyncSubject;

public class RxPermissions {

    private static final String TAG = "RxPermissions";
    private static int requestCount;

    private final Context context;
    private boolean logging;

    private RxPermissions(Context context) {
        this.context = context;
    }

    public static RxPermissions getInstance(Context context) {
        // This stub creates a new object on each call and keeps the given context, while the
        // library's getInstance returns one shared object that holds the application context.
        return new RxPermissions(context);
    }

    public void setLogging(boolean logging) {
        this.logging = logging;
    }

    /**
     * Emits once: true when every permission is granted. Permissions still missing are asked for
     * on the activity behind the context; without one they count as denied.
     */
    public Observable<Boolean> request(String... permissions) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || allGranted(permissions)) {
            return Observable.just(true);
        }
        // This stub needs an activity behind the context and emits false without one, while the
        // library asks through its own activity started from the application context.
        Activity activity = findActivity(context);
        if (activity == null) {
            log("no activity to ask for " + Arrays.toString(permissions));
            return Observable.just(false);
        }
        log("requesting " + Arrays.toString(permissions));
        PermissionFragment fragment = new PermissionFragment();
        fragment.permissions = permissions;
        activity.getFragmentManager().beginTransaction()
                .add(fragment, TAG + (++requestCount)).commitAllowingStateLoss();
        activity.getFragmentManager().executePendingTransactions();
        return fragment.result;
    }

    private boolean allGranted(String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    private void log(String message) {
        if (logging) {
            Log.d(TAG, message);
        }
    }

    /**
     * Asks on creation and removes itself once Android answers.
     */
    public static class PermissionFragment extends Fragment {

        private final AsyncSubject<Boolean> result = AsyncSubject.create();
        private String[] permissions;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (permissions != null) {
                requestPermissions(permissions, 1);
            }
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] names, int[] grantResults) {
            boolean granted = grantResults.length > 0;
            for (int grantResult : grantResults) {
                granted &= grantResult == PackageManager.PERMISSION_GRANTED;
            }
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            result.onNext(granted);
            result.onCompleted();
        }
    }
}
