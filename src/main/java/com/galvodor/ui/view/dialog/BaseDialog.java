/*
 * Base class for the app's dialogs. Subclasses inflate and bind their content, and the base sets
 * it as the dialog's content in onCreate, sizes the window each time it is shown, and acts as the
 * click listener for their views.
 */
package com.galvodor.ui.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.galvodor.App;
import com.galvodor.AppComponent;
import com.galvodor.R;
import com.galvodor.util.DisplayUtils;

/**
 * 统一的dialog处理类
 */

public abstract class BaseDialog extends Dialog implements View.OnClickListener {
    protected AppComponent appComponent;

    public BaseDialog(Context context) {
        this(context, R.style.transparent_dialog_style);
    }

    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
        // The dependency component is taken from the App instance reached through the context.
        appComponent = App.get(context).getAppComponent();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = createContentView(LayoutInflater.from(getContext()));
        // bindViews runs before setContentView, so subclasses must find views on the view passed
        // to them.
        bindViews(view);
        setContentView(view);
    }

    @Override
    public void show() {
        super.show();
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Set after super.show(), when the window is in place: screen width minus the
        // dialog_frame_interval_width margin, with the height following the content.
        lp.width = (int) (DisplayUtils.getScreenWidth(getContext()) - getContext().getResources().getDimension(R.dimen.dialog_frame_interval_width));
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(lp);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        dismiss();
    }

    protected abstract View createContentView(LayoutInflater layoutInflater);

    protected abstract void bindViews(View view);

    @Override
    public void onClick(View view) {
    }
}
