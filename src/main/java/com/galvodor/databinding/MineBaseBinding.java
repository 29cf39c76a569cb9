package com.galvodor.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

/**
 * Base type for the Mine layout. It holds the view references and the user presenter that
 * subclasses bind.
 */
public abstract class MineBaseBinding extends android.databinding.ViewDataBinding {

    // views
    public final android.widget.RelativeLayout rlAddress;
    public final android.widget.RelativeLayout rlOrder;
    public final android.widget.RelativeLayout rlCoupon;
    public final android.widget.RelativeLayout rlCollect;
    public final android.widget.RelativeLayout rlHistory;
    public final android.widget.RelativeLayout rlService;
    public final com.galvodor.ui.view.CircleImageView ivAvatar;
    public final android.widget.LinearLayout llAttention;
    public final android.widget.LinearLayout llFans;
    public final android.widget.RelativeLayout rlTopBar;
    public final android.widget.TextView tvAttentionCount;
    public final android.widget.TextView tvFansCount;
    public final android.widget.TextView tvNickname;
    // variables
    @android.databinding.Bindable
    protected com.galvodor.ui.mine.MinePresenter mUser;

    /**
     * Each view is stored exactly as the subclass passes it, so the subclass's index order decides
     * which view lands in which field.
     */
    protected MineBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.widget.RelativeLayout rlAddress
        , android.widget.RelativeLayout rlOrder
        , android.widget.RelativeLayout rlCoupon
        , android.widget.RelativeLayout rlCollect
        , android.widget.RelativeLayout rlHistory
        , android.widget.RelativeLayout rlService
        , com.galvodor.ui.view.CircleImageView ivAvatar
        , android.widget.LinearLayout llAttention
        , android.widget.LinearLayout llFans
        , android.widget.RelativeLayout rlTopBar
        , android.widget.TextView tvAttentionCount
        , android.widget.TextView tvFansCount
        , android.widget.TextView tvNickname
        ) {
        super(bindingComponent, root, localFieldCount);
        this.rlAddress = rlAddress;
        this.rlOrder = rlOrder;
        this.rlCoupon = rlCoupon;
        this.rlCollect = rlCollect;
        this.rlHistory = rlHistory;
        this.rlService = rlService;
        this.ivAvatar = ivAvatar;
        this.llAttention = llAttention;
        this.llFans = llFans;
        this.rlTopBar = rlTopBar;
        this.tvAttentionCount = tvAttentionCount;
        this.tvFansCount = tvFansCount;
        this.tvNickname = tvNickname;
    }
    /**
     * Subclasses store the presenter and schedule a rebind. Clicks reach it only if it is
     * non-null.
     */
    public abstract void setUser(com.galvodor.ui.mine.MinePresenter User);

}
