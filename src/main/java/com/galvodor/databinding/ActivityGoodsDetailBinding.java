/*
 * Abstract data-binding base for the goods detail layout. It holds the bindable presenter field
 * mViewModel and final references to the layout's views, and those references are assigned once in
 * the constructor. The subclass implements setViewModel and calls this constructor with the views
 * in a fixed order. Screen code then reaches each view through a public field instead of looking
 * it up.
 */
package com.galvodor.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;

/**
 * Base binding for the goods detail content layout; it keeps the presenter and the views the
 * detail screen fills.
 */
public abstract class ActivityGoodsDetailBinding extends ViewDataBinding {
    // variables
    @Bindable
    protected com.galvodor.ui.goodsdetail.GoodsDetailPresenter mViewModel;

    /**
     * The view arguments arrive in the order GoodsDetailBindingImpl passes them.
     */
    protected ActivityGoodsDetailBinding(android.databinding.DataBindingComponent _bindingComponent, android.view.View _root, int _localFieldCount
        , android.widget.LinearLayout btnBuy, android.widget.LinearLayout btnShare, android.widget.RelativeLayout flImage
        , com.galvodor.ui.view.ExtendGridView gvRelations, android.widget.ImageView ivImage, android.widget.FrameLayout ivCoverMask
        , android.widget.LinearLayout llBottom, android.widget.LinearLayout llCommentSayItems, android.widget.LinearLayout llCommentSay
        , android.widget.LinearLayout llCommentShowItems, android.widget.LinearLayout llCommentShow, android.widget.LinearLayout llRelations
        , com.galvodor.ui.view.GradationScrollView scrollView, android.widget.TextView tvCoupons, android.widget.TextView tvLike
        , android.widget.TextView tvLikeNum, android.widget.TextView tvMoney, android.widget.TextView tvDescription
        , android.widget.TextView tvShopTitle, android.widget.TextView tvTitle, com.galvodor.ui.view.UserFavoriteView userFavoritesView) {
        // ViewDataBinding takes the binding component, the root view and the number of observable
        // local fields the subclass tracks.
        super(_bindingComponent, _root, _localFieldCount);
        // Each parameter goes to the field of the same name. The fields are final, so this is the
        // only place they can be set. Arguments are matched by position, so if the subclass passes
        // two views of the same type in swapped order, such as tvTitle and tvShopTitle, the code
        // still compiles but fills the wrong view.
        this.btnBuy = btnBuy;
        this.btnShare = btnShare;
        this.flImage = flImage;
        this.gvRelations = gvRelations;
        this.ivImage = ivImage;
        this.ivCoverMask = ivCoverMask;
        this.llBottom = llBottom;
        this.llCommentSayItems = llCommentSayItems;
        this.llCommentSay = llCommentSay;
        this.llCommentShowItems = llCommentShowItems;
        this.llCommentShow = llCommentShow;
        this.llRelations = llRelations;
        this.scrollView = scrollView;
        this.tvCoupons = tvCoupons;
        this.tvLike = tvLike;
        this.tvLikeNum = tvLikeNum;
        this.tvMoney = tvMoney;
        this.tvDescription = tvDescription;
        this.tvShopTitle = tvShopTitle;
        this.tvTitle = tvTitle;
        this.userFavoritesView = userFavoritesView;
    }

    /**
     * Callers hand the GoodsDetailPresenter in through this method; the subclass supplies the
     * body.
     */
    public abstract void setViewModel(com.galvodor.ui.goodsdetail.GoodsDetailPresenter viewModel);
    // views
    public final android.widget.LinearLayout btnBuy;
    public final android.widget.LinearLayout btnShare;
    public final android.widget.RelativeLayout flImage;
    public final com.galvodor.ui.view.ExtendGridView gvRelations;
    public final android.widget.ImageView ivImage;
    public final android.widget.FrameLayout ivCoverMask;
    public final android.widget.LinearLayout llBottom;
    public final android.widget.LinearLayout llCommentSayItems;
    public final android.widget.LinearLayout llCommentSay;
    public final android.widget.LinearLayout llCommentShowItems;
    public final android.widget.LinearLayout llCommentShow;
    public final android.widget.LinearLayout llRelations;
    public final com.galvodor.ui.view.GradationScrollView scrollView;
    public final android.widget.TextView tvCoupons;
    public final android.widget.TextView tvLike;
    public final android.widget.TextView tvLikeNum;
    public final android.widget.TextView tvMoney;
    public final android.widget.TextView tvDescription;
    public final android.widget.TextView tvShopTitle;
    public final android.widget.TextView tvTitle;
    public final com.galvodor.ui.view.UserFavoriteView userFavoritesView;
}
