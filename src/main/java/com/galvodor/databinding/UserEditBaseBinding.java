/*
 * Base binding for the user edit form: it keeps fifteen final view references (layouts, text and
 * edit fields, radio controls, a CircleImageView and an EasyRefreshLayout) plus a bindable
 * UserEditPresenter. Subclasses supply setViewModel.
 */
package com.galvodor.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ajguan.library.EasyRefreshLayout;
import com.galvodor.ui.useredit.UserEditPresenter;
import com.galvodor.ui.view.CircleImageView;

public abstract class UserEditBaseBinding extends ViewDataBinding {
    protected UserEditBaseBinding(DataBindingComponent bindingComponent, View root_, int localFieldCount
        , RelativeLayout btnAddress
        , RelativeLayout btnBirth
        , TextView tvSave
        , RelativeLayout rlAvatar
        , EasyRefreshLayout easyLayout
        , TextView etAddress
        , TextView etBirth
        , EditText etNickname
        , EditText etSignature
        , LinearLayout layoutTopBack
        , RadioButton rbMan
        , RadioButton rbWoman
        , RadioGroup rgSex
        , TextView tvTitle
        , CircleImageView civAvatar
        ) {
        // UserEditBinding passes 0, so no observable objects are tracked.
        super(bindingComponent, root_, localFieldCount);
        this.btnAddress = btnAddress;
        this.btnBirth = btnBirth;
        this.tvSave = tvSave;
        this.rlAvatar = rlAvatar;
        this.easyLayout = easyLayout;
        this.etAddress = etAddress;
        this.etBirth = etBirth;
        this.etNickname = etNickname;
        this.etSignature = etSignature;
        this.layoutTopBack = layoutTopBack;
        this.rbMan = rbMan;
        this.rbWoman = rbWoman;
        this.rgSex = rgSex;
        this.tvTitle = tvTitle;
        this.civAvatar = civAvatar;
    }

    // views
    public final RelativeLayout btnAddress;
    public final RelativeLayout btnBirth;
    public final TextView tvSave;
    public final RelativeLayout rlAvatar;
    public final EasyRefreshLayout easyLayout;
    /**
     * etAddress and etBirth are declared as TextView while etNickname and etSignature are
     * EditText, so only the latter two return an Editable from getText.
     */
    public final TextView etAddress;
    public final TextView etBirth;
    public final EditText etNickname;
    public final EditText etSignature;
    public final LinearLayout layoutTopBack;
    public final RadioButton rbMan;
    public final RadioButton rbWoman;
    public final RadioGroup rgSex;
    public final TextView tvTitle;
    public final CircleImageView civAvatar;
    @Bindable
    protected UserEditPresenter viewModel;

    /**
     * UserEditBinding's version stores the presenter, sets dirty bit 0x1 and notifies observers;
     * no view shows the model, so only clicks use it.
     */
    public abstract void setViewModel(UserEditPresenter viewModel);
}
