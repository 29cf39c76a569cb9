/*
 * Abstract data-binding base for the furniture detail layout. It keeps the bindable
 * FurnitureDetailPresenter in mViewModel and public final references to each view of the layout.
 * The subclass calls the constructor with the views in the declared order and implements
 * setViewModel. Screen code then works with the views through these fields.
 */
package com.galvodor.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;

/**
 * Base binding for the furniture detail content layout; it keeps the presenter and the views the
 * detail screen fills.
 */
public abstract class FurnitureDetailBinding extends ViewDataBinding {
    // variables
    @Bindable
    protected com.galvodor.ui.furnituredetail.FurnitureDetailPresenter mViewModel;

    /**
     * The view arguments arrive in the order FurnitureDetailBindingImpl passes them.
     */
    protected FurnitureDetailBinding(android.databinding.DataBindingComponent _bindingComponent, android.view.View _root, int _localFieldCount
        , android.widget.LinearLayout btnAR, android.widget.LinearLayout btnDown, com.galvodor.ui.view.CircleColorView colorView
        , com.galvodor.ui.view.ExtendGridView gvRelation, android.widget.ImageView ivCover, android.widget.ImageView ivLike
        , android.widget.LinearLayout llBottom, android.widget.RelativeLayout llImageCover, android.widget.LinearLayout layoutRelation
        , android.widget.ScrollView scrollView, com.donkingliang.labels.LabelsView tagLayout, android.widget.TextView tvCateName
        , android.widget.TextView tvDown, android.widget.TextView tvLikeNum, android.widget.TextView tvQuality
        , android.widget.TextView tvSize, android.widget.TextView tvStyle, android.widget.TextView tvTitle
        , com.galvodor.ui.view.UserFavoriteView uFav) {
        // Passes the binding component, root view and count of observable local fields up to
        // ViewDataBinding.
        super(_bindingComponent, _root, _localFieldCount);
        // Each parameter is stored in its same-named final field. Order matters: swapping two
        // arguments of one type, such as tvSize and tvStyle, compiles but points each field at the
        // other view.
        this.btnAR = btnAR;
        this.btnDown = btnDown;
        this.colorView = colorView;
        this.gvRelation = gvRelation;
        this.ivCover = ivCover;
        this.ivLike = ivLike;
        this.llBottom = llBottom;
        this.llImageCover = llImageCover;
        this.layoutRelation = layoutRelation;
        this.scrollView = scrollView;
        this.tagLayout = tagLayout;
        this.tvCateName = tvCateName;
        this.tvDown = tvDown;
        this.tvLikeNum = tvLikeNum;
        this.tvQuality = tvQuality;
        this.tvSize = tvSize;
        this.tvStyle = tvStyle;
        this.tvTitle = tvTitle;
        this.uFav = uFav;
    }

    /**
     * The presenter arrives through this method, and the subclass holds the implementation.
     */
    public abstract void setViewModel(com.galvodor.ui.furnituredetail.FurnitureDetailPresenter viewModel);
    // views
    public final android.widget.LinearLayout btnAR;
    public final android.widget.LinearLayout btnDown;
    public final com.galvodor.ui.view.CircleColorView colorView;
    public final com.galvodor.ui.view.ExtendGridView gvRelation;
    public final android.widget.ImageView ivCover;
    public final android.widget.ImageView ivLike;
    public final android.widget.LinearLayout llBottom;
    public final android.widget.RelativeLayout llImageCover;
    public final android.widget.LinearLayout layoutRelation;
    public final android.widget.ScrollView scrollView;
    public final com.donkingliang.labels.LabelsView tagLayout;
    public final android.widget.TextView tvCateName;
    public final android.widget.TextView tvDown;
    public final android.widget.TextView tvLikeNum;
    public final android.widget.TextView tvQuality;
    public final android.widget.TextView tvSize;
    public final android.widget.TextView tvStyle;
    public final android.widget.TextView tvTitle;
    public final com.galvodor.ui.view.UserFavoriteView uFav;
}
