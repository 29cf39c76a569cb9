/*
 * Base data-binding class for the login layout. It exposes the account and code inputs, the login
 * and btnWechatLogin buttons, the get-code text and the included header binding as final fields.
 * It also holds a bindable presenter that the concrete binding applies.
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

import com.galvodor.ui.login.LoginPresenter;

public abstract class LoginBinding extends ViewDataBinding {
  @NonNull
  public final EditText accountInput;

  @NonNull
  public final EditText codeInput;

  @NonNull
  public final HeadLoginRegisterBinding headInclude;

  @NonNull
  public final RelativeLayout btnLogin;

  @NonNull
  public final LinearLayout btnWechatLogin;

  @NonNull
  public final TextView tvLoginGetCode;

  /**
   * Set only through setPresenter; it is protected so the concrete binding can read it when it
   * handles clicks.
   */
  @Bindable
  protected LoginPresenter presenter;

  protected LoginBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout btnLogin, LinearLayout btnWechatLogin, EditText accountInput,
      EditText codeInput, HeadLoginRegisterBinding headInclude, TextView tvLoginGetCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLogin = btnLogin;
    this.btnWechatLogin = btnWechatLogin;
    this.accountInput = accountInput;
    this.codeInput = codeInput;
    this.headInclude = headInclude;
    // Registers the included header binding as contained by this binding, so the header is handled
    // as part of it.
    setContainedBinding(this.headInclude);
    this.tvLoginGetCode = tvLoginGetCode;
  }

  /**
   * Stores the presenter whose dispatchClick receives the view clicks; null is allowed, and then
   * clicks do nothing.
   */
  public abstract void setPresenter(@Nullable LoginPresenter presenter);
}
