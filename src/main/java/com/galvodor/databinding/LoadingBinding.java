package com.galvodor.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;

/**
 * Base binding for the loading layout; it holds the presenter and the bottom frame, logo, content
 * and skip views.
 */
public abstract class LoadingBinding extends ViewDataBinding {
    // variables
    @Bindable
    protected com.galvodor.ui.loading.LoadingPresenter mViewModel;

    /**
     * The view arguments arrive in order: bottom frame, logo, content, then skip.
     */
    protected LoadingBinding(android.databinding.DataBindingComponent _bindingComponent, android.view.View _root, int _localFieldCount
        , android.widget.FrameLayout bottomFrame, android.widget.ImageView logoView, android.widget.RelativeLayout contentLayout, android.widget.TextView tvSkip) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomFrame = bottomFrame;
        this.logoView = logoView;
        this.contentLayout = contentLayout;
        this.tvSkip = tvSkip;
    }

    public abstract void setViewModel(com.galvodor.ui.loading.LoadingPresenter viewModel);
    // views
    public final android.widget.FrameLayout bottomFrame;
    public final android.widget.ImageView logoView;
    public final android.widget.RelativeLayout contentLayout;
    public final android.widget.TextView tvSkip;
}
