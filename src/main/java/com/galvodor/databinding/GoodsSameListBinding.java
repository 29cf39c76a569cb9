/*
 * Holds the same-goods list presenter and three views for a subclass to fill in, leaving
 * setViewModel abstract.
 */
package com.galvodor.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;

public abstract class GoodsSameListBinding extends ViewDataBinding {
    // variables
    @Bindable
    protected com.galvodor.ui.goodssamelist.GoodsSameListPresenter mViewModel;

    /**
     * The view arguments arrive in declaration order: back button, list, then title.
     */
    protected GoodsSameListBinding(android.databinding.DataBindingComponent _bindingComponent, android.view.View _root, int _localFieldCount
        , android.widget.LinearLayout layoutTopBack, android.widget.LinearLayout listLayout, android.widget.TextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutTopBack = layoutTopBack;
        this.listLayout = listLayout;
        this.titleView = titleView;
    }

    /**
     * The subclass in this package stores the presenter, sets its 0x1 dirty bit, notifies property
     * 1, and asks for a rebind.
     */
    public abstract void setViewModel(com.galvodor.ui.goodssamelist.GoodsSameListPresenter viewModel);
    // views
    public final android.widget.LinearLayout layoutTopBack;
    /**
     * listLayout and titleView are public, but the subclass gives them no listeners.
     */
    public final android.widget.LinearLayout listLayout;
    public final android.widget.TextView titleView;
}
