package com.galvodor.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

/**
 * Base type for the shop layout. It holds the search button, the sliding tabs, the favourites
 * text, the pager and the shop presenter.
 */
public abstract class ShopBaseBinding extends android.databinding.ViewDataBinding {

    // views
    public final android.widget.LinearLayout layoutTopSearch;
    public final com.flyco.tablayout.SlidingTabLayout tlTab;
    public final android.widget.TextView tvMyFav;
    public final android.support.v4.view.ViewPager vpContainer;
    // variables
    @android.databinding.Bindable
    protected com.galvodor.ui.shop.ShopPresenter mShop;

    /**
     * The argument order is search button, tabs, favourites text, pager. The subclass passes
     * indexes 1 to 4 in that order.
     */
    protected ShopBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.widget.LinearLayout layoutTopSearch
        , com.flyco.tablayout.SlidingTabLayout tlTab
        , android.widget.TextView tvMyFav
        , android.support.v4.view.ViewPager vpContainer
        ) {
        super(bindingComponent, root, localFieldCount);
        this.layoutTopSearch = layoutTopSearch;
        this.tlTab = tlTab;
        this.tvMyFav = tvMyFav;
        this.vpContainer = vpContainer;
    }
    /**
     * Subclasses store the presenter and schedule a rebind.
     */
    public abstract void setShop(com.galvodor.ui.shop.ShopPresenter Shop);

}
