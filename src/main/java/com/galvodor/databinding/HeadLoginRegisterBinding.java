package com.galvodor.databinding;

import android.databinding.Bindable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvodor.base.BasePresenter;

/**
 * Base for the header layout. It holds the clickable layoutTopBack and label, plus the handler
 * their clicks go to.
 */
public abstract class HeadLoginRegisterBinding extends android.databinding.ViewDataBinding {
  @Bindable
  protected BasePresenter handler;
  @NonNull
  public final LinearLayout layoutTopBack;
  @NonNull
  public final TextView label;

  protected HeadLoginRegisterBinding(android.databinding.DataBindingComponent _bindingComponent,
      View _root, int _localFieldCount, LinearLayout layoutTopBack, TextView label) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutTopBack = layoutTopBack;
    this.label = label;
  }
  /**
   * Null is allowed, and clicks are then ignored.
   */
  public abstract void setHandler(@Nullable BasePresenter handler);
}
