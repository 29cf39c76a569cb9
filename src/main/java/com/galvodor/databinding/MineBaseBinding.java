/*
 * Holds thirteen public final view references and a bindable MinePresenter that a subclass fills
 * in. MineBinding supplies the views in this constructor's parameter order and implements setUser
 * to store mUser and schedule a rebind. Because the view fields are final, they are fixed once the
 * constructor has run.
 */
package com.galvodor.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

public abstract class MineBaseBinding extends android.databinding.ViewDataBinding {

    // views
    public final android.widget.RelativeLayout btnMyFav;
    /**
     * This is a separate view from btnMyFav; MineBinding fills the two from slots 3 and 2.
     */
    public final android.widget.RelativeLayout btnMyFavorite;
    public final android.widget.RelativeLayout btnMyFollow;
    public final android.widget.RelativeLayout btnMyFollower;
    public final android.widget.RelativeLayout btnMyHistory;
    public final android.widget.RelativeLayout btnMyProfil;
    /**
     * It is typed as the app's CircleImageView, and MineBinding casts slot 9, the view with id
     * ivFace, to it.
     */
    public final com.galvodor.ui.view.CircleImageView ivAvatar;
    public final android.widget.LinearLayout layoutTopSetting;
    public final android.widget.LinearLayout llUser;
    public final android.widget.RelativeLayout rlTopBar;
    public final android.widget.TextView tvAttentionCount;
    public final android.widget.TextView tvFansCount;
    public final android.widget.TextView tvNickname;
    // variables
    @android.databinding.Bindable
    protected com.galvodor.ui.mine.MinePresenter mUser;

    /**
     * The parameters are in alphabetical order of field name and must match the casts in
     * MineBinding's super call. A mismatch either fails a cast or puts the wrong view in a field
     * of the same type.
     */
    protected MineBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.widget.RelativeLayout btnMyFav
        , android.widget.RelativeLayout btnMyFavorite
        , android.widget.RelativeLayout btnMyFollow
        , android.widget.RelativeLayout btnMyFollower
        , android.widget.RelativeLayout btnMyHistory
        , android.widget.RelativeLayout btnMyProfil
        , com.galvodor.ui.view.CircleImageView ivAvatar
        , android.widget.LinearLayout layoutTopSetting
        , android.widget.LinearLayout llUser
        , android.widget.RelativeLayout rlTopBar
        , android.widget.TextView tvAttentionCount
        , android.widget.TextView tvFansCount
        , android.widget.TextView tvNickname
        ) {
        super(bindingComponent, root, localFieldCount);
        this.btnMyFav = btnMyFav;
        this.btnMyFavorite = btnMyFavorite;
        this.btnMyFollow = btnMyFollow;
        this.btnMyFollower = btnMyFollower;
        this.btnMyHistory = btnMyHistory;
        this.btnMyProfil = btnMyProfil;
        this.ivAvatar = ivAvatar;
        this.layoutTopSetting = layoutTopSetting;
        this.llUser = llUser;
        this.rlTopBar = rlTopBar;
        this.tvAttentionCount = tvAttentionCount;
        this.tvFansCount = tvFansCount;
        this.tvNickname = tvNickname;
    }
    /**
     * MineBinding's version stores the presenter, sets dirty bit 0x1 and notifies property id 1.
     */
    public abstract void setUser(com.galvodor.ui.mine.MinePresenter User);

}
