package com.galvodor.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;

/**
 * Base binding for the goods list layout; it keeps the presenter and the back button, list and title
 * views.
 */
public abstract class GoodsListBinding extends ViewDataBinding {
    // variables
    @Bindable
    protected com.galvodor.ui.goodslist.GoodsListPresenter mViewModel;

    /**
     * The view arguments arrive in order: back button, list, then title.
     */
    protected GoodsListBinding(android.databinding.DataBindingComponent _bindingComponent, android.view.View _root, int _localFieldCount
        , android.widget.LinearLayout layoutTopBack, android.widget.LinearLayout listLayout, android.widget.TextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutTopBack = layoutTopBack;
        this.listLayout = listLayout;
        this.titleView = titleView;
    }

    public abstract void setViewModel(com.galvodor.ui.goodslist.GoodsListPresenter viewModel);
    // views
    public final android.widget.LinearLayout layoutTopBack;
    public final android.widget.LinearLayout listLayout;
    public final android.widget.TextView titleView;
}
