/*
 * Base binding for the settings layout that only holds view references: three RelativeLayouts, a
 * LinearLayout and a title TextView, each assigned once in the constructor and never changed.
 */
package com.galvodor.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public abstract class SettingsBaseBinding extends ViewDataBinding {
    protected SettingsBaseBinding(DataBindingComponent bindingComponent, View root_, int localFieldCount
        , RelativeLayout btnAbout
        , RelativeLayout btnInfoEdit
        , RelativeLayout btnUserExit
        , LinearLayout layoutTopBack
        , TextView tvTopTitle
        ) {
        // SettingsBinding passes 0 here, so no observable objects are tracked for this layout.
        super(bindingComponent, root_, localFieldCount);
        this.btnAbout = btnAbout;
        this.btnInfoEdit = btnInfoEdit;
        this.btnUserExit = btnUserExit;
        this.layoutTopBack = layoutTopBack;
        this.tvTopTitle = tvTopTitle;
    }

    // views
    public final RelativeLayout btnAbout;
    public final RelativeLayout btnInfoEdit;
    public final RelativeLayout btnUserExit;
    public final LinearLayout layoutTopBack;
    public final TextView tvTopTitle;

}
