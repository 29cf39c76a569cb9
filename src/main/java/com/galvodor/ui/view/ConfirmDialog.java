/*
 * Wraps an AlertDialog builder in a small fluent API: create, then optionally set a title and a
 * yes listener, then show. The buttons are added only in show. The listener is read when confirm
 * is tapped, so one set after show still takes effect.
 */
package com.galvodor.ui.view;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

import com.galvodor.R;

/**
 * A question with a cancel and a confirm button; confirm calls the yes listener.
 */
public class ConfirmDialog {

    private final AlertDialog.Builder builder;
    private OnYesListener yesListener;

    private ConfirmDialog(Context context) {
        builder = new AlertDialog.Builder(context);
    }

    public static ConfirmDialog create(Context context) {
        return new ConfirmDialog(context);
    }

    public ConfirmDialog setTitleText(String title) {
        builder.setTitle(title);
        return this;
    }

    public void setYesListener(OnYesListener yesListener) {
        this.yesListener = yesListener;
    }

    public void show() {
        // Cancel has no listener, so tapping it only closes the dialog.
        builder.setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // With no listener set, confirm just closes the dialog.
                        if (yesListener != null) {
                            yesListener.onYes();
                        }
                    }
                })
                .show();
    }

    public interface OnYesListener {
        void onYes();
    }
}
