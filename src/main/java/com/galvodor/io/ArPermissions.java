/*
 * Static helpers for an AR screen. They check, request and explain the camera permission, open the
 * app's settings page, and create a configured ARCore Session. createSession returns a session
 * only when the permission is granted and ARCore reports it is installed; otherwise it returns
 * null, and the caller calls it again later, passing whether an install was already requested.
 * Both error helpers log the failure under one tag and show a long toast.
 */
package com.galvodor.io;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.widget.Toast;

import com.google.ar.core.ArCoreApk;
import com.google.ar.core.Config;
import com.google.ar.core.Session;
import com.google.ar.core.exceptions.UnavailableApkTooOldException;
import com.google.ar.core.exceptions.UnavailableArcoreNotInstalledException;
import com.google.ar.core.exceptions.UnavailableDeviceNotCompatibleException;
import com.google.ar.core.exceptions.UnavailableException;

/**
 * Camera permission and AR session helpers for the AR screen.
 */
public class ArPermissions {
    /**
     * Log tag shared by showSessionError and showCameraError.
     */
    private static final String TAG = "ArPermissions";

    /**
     * Returns null while the camera permission is missing or an ARCore install has been asked
     * for; the caller tries again on its next resume.
     */
    public static Session createSession(Activity activity, boolean installRequested) throws UnavailableException {
        if (!hasCameraPermission(activity)) {
            return null;
        }
        // The second argument, userRequestedInstall, is the inverse of installRequested. On the
        // first call it is true, so ARCore may start its install flow and return
        // INSTALL_REQUESTED. Once the caller records that, later calls pass false. Failures such
        // as an incompatible device are thrown as UnavailableException to the caller.
        if (ArCoreApk.getInstance().requestInstall(activity, !installRequested) == ArCoreApk.InstallStatus.INSTALL_REQUESTED) {
            return null;
        }
        Session session = new Session(activity);
        Config config = new Config(session);
        // With LATEST_CAMERA_IMAGE, Session.update returns at once with the newest frame instead
        // of blocking until a new camera frame arrives.
        config.setUpdateMode(Config.UpdateMode.LATEST_CAMERA_IMAGE);
        session.configure(config);
        return session;
    }

    public static void requestCameraPermission(Activity activity, int requestCode) {
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CAMERA}, requestCode);
    }

    public static boolean hasCameraPermission(Activity activity) {
        return ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * False both before the first request and after the user chose not to be asked again; true
     * after an earlier plain denial.
     */
    public static boolean shouldShowRationale(Activity activity) {
        return ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.CAMERA);
    }

    /**
     * Opens this app's system details page, where the user can grant the camera permission after a
     * permanent denial.
     */
    public static void openAppSettings(Activity activity) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivity(intent);
    }

    /**
     * Each known subclass of UnavailableException gets its own message, and any other subclass
     * falls through to the generic one.
     */
    public static void showSessionError(Activity activity, UnavailableException e) {
        String message;
        if (e instanceof UnavailableArcoreNotInstalledException) {
            message = "请安装ARCore";
        } else if (e instanceof UnavailableApkTooOldException) {
            message = "请更新ARCore";
        } else if (e instanceof UnavailableDeviceNotCompatibleException) {
            message = "该设备不支持AR";
        } else {
            message = "无法创建AR会话";
        }
        Log.e(TAG, message, e);
        Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
    }

    public static void showCameraError(Activity activity, String message, Exception e) {
        Log.e(TAG, message, e);
        Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
    }
}
