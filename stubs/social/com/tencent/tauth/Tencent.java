// Stand-in for the QQ open SDK's Tencent entry point: hands the share text to the QQ app when it is installed and reports back through IUiListener.
package com.tencent.tauth;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;

import com.tencent.connect.share.QQShare;

public class Tencent {
    private static final SparseArray<IUiListener> pending = new SparseArray<>();

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent();
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        share(activity, params, listener, 10103);
    }

    public void shareToQzone(Activity activity, Bundle params, IUiListener listener) {
        share(activity, params, listener, 10104);
    }

    private static void share(Activity activity, Bundle params, IUiListener listener, int requestCode) {
        // Only title, summary and link go out, as plain text; image keys are ignored, unlike the
        // QQ SDK.
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setPackage("com.tencent.mobileqq");
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, params.getString(QQShare.SHARE_TO_QQ_TITLE));
        intent.putExtra(Intent.EXTRA_TEXT, params.getString(QQShare.SHARE_TO_QQ_SUMMARY, "")
                + "\n" + params.getString(QQShare.SHARE_TO_QQ_TARGET_URL, ""));
        try {
            activity.startActivityForResult(intent, requestCode);
            pending.put(requestCode, listener);
        } catch (ActivityNotFoundException e) {
            listener.onError(new UiError());
        }
    }

    /**
     * Passes an activity result of a share to its listener (the one given to the share when null).
     */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        IUiListener target = listener != null ? listener : pending.get(requestCode);
        pending.remove(requestCode);
        if (target == null) {
            return false;
        }
        if (resultCode == Activity.RESULT_OK) {
            target.onComplete(data);
        } else {
            target.onCancel();
        }
        return true;
    }
}
