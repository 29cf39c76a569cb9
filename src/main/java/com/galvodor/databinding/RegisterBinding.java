/*
 * Declares the registration screen's views, including a nested binding for the header. It also
 * holds the RegisterPresenter slot that subclasses fill through setModel.
 */
package com.galvodor.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvodor.ui.register.RegisterPresenter;

public abstract class RegisterBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout btnRegister;

  @NonNull
  public final LinearLayout btnWechatRegister;

  @NonNull
  public final EditText etAccount;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etNickName;

  @NonNull
  public final HeadLoginRegisterBinding headBar;

  @NonNull
  public final TextView tvLoginGetCode;

  @Bindable
  protected RegisterPresenter model;

  /**
   * Three EditText parameters sit side by side, so a swap among them compiles and silently mixes
   * up the account, code and nickname fields.
   */
  protected RegisterBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout btnRegister, LinearLayout btnWechatRegister,
      EditText etAccount, EditText etCode, EditText etNickName, HeadLoginRegisterBinding headBar,
      TextView tvLoginGetCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRegister = btnRegister;
    this.btnWechatRegister = btnWechatRegister;
    this.etAccount = etAccount;
    this.etCode = etCode;
    this.etNickName = etNickName;
    this.headBar = headBar;
    // Must follow the headBar assignment because it reads that field. It links the header to this
    // binding as its contained binding.
    setContainedBinding(this.headBar);
    this.tvLoginGetCode = tvLoginGetCode;
  }

  public abstract void setModel(@Nullable RegisterPresenter model);
}
