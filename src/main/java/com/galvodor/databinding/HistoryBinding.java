/*
 * Base for the history layout binding: keeps the HistoryPresenter and four views, leaving
 * setViewModel to the subclass.
 */
package com.galvodor.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;

public abstract class HistoryBinding extends ViewDataBinding {
    // variables
    @Bindable
    protected com.galvodor.ui.history.HistoryPresenter mViewModel;

    /**
     * Views arrive in the order left, right, list, title; HistoryBindingImpl passes slots 1, 2, 4
     * and 3 in that order.
     */
    protected HistoryBinding(android.databinding.DataBindingComponent _bindingComponent, android.view.View _root, int _localFieldCount
        , android.widget.LinearLayout leftLayout, android.widget.LinearLayout rightLayout, android.widget.LinearLayout listLayout, android.widget.TextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.leftLayout = leftLayout;
        this.rightLayout = rightLayout;
        this.listLayout = listLayout;
        this.titleView = titleView;
    }

    /**
     * Implemented by HistoryBindingImpl, which stores the presenter and requests a rebind.
     */
    public abstract void setViewModel(com.galvodor.ui.history.HistoryPresenter viewModel);
    // views
    public final android.widget.LinearLayout leftLayout;
    public final android.widget.LinearLayout rightLayout;
    public final android.widget.LinearLayout listLayout;
    public final android.widget.TextView titleView;
}
