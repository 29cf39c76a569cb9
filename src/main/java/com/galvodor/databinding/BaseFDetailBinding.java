/*
 * Abstract binding for the furniture detail top bar; ActivityBaseFDetailBinding fills its views
 * and implements setHandler.
 */
package com.galvodor.databinding;

import android.databinding.Bindable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvodor.base.DetailPresenter;
import com.galvodor.ui.view.LoadingView;

/**
 * Base for the furniture detail top bar. Beside layoutTopBack it has two click areas,
 * layoutTopFunction and layoutTopFunction2, plus the handler they report to.
 */
public abstract class BaseFDetailBinding extends android.databinding.ViewDataBinding {
  /**
   * ActivityBaseFDetailBinding reads this on every click on the three layouts; while it is null,
   * clicks are dropped.
   */
  @Bindable
  protected DetailPresenter handler;
  @NonNull
  public final ImageView ivTopBack;
  @NonNull
  public final ImageView ivTopFunction;
  @NonNull
  public final LinearLayout layoutTopBack;
  @NonNull
  public final LinearLayout layoutTopFunction;
  @NonNull
  public final LinearLayout layoutTopFunction2;
  @NonNull
  public final RelativeLayout rlTop;
  @NonNull
  public final LoadingView loading;
  @NonNull
  public final TextView tvTopFunction;
  @NonNull
  public final TextView tvTopTitle;

  /**
   * Fields take the parameters in order. The three LinearLayout parameters share a type, so
   * swapping layoutTopFunction and layoutTopFunction2 at the call site would compile and change
   * which view each field names.
   */
  protected BaseFDetailBinding(android.databinding.DataBindingComponent _bindingComponent,
      View _root, int _localFieldCount, ImageView ivTopBack, ImageView ivTopFunction,
      LinearLayout layoutTopBack, LinearLayout layoutTopFunction, LinearLayout layoutTopFunction2,
      RelativeLayout rlTop,
      LoadingView loading, TextView tvTopFunction, TextView tvTopTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivTopBack = ivTopBack;
    this.ivTopFunction = ivTopFunction;
    this.layoutTopBack = layoutTopBack;
    this.layoutTopFunction = layoutTopFunction;
    this.layoutTopFunction2 = layoutTopFunction2;
    this.rlTop = rlTop;
    this.loading = loading;
    this.tvTopFunction = tvTopFunction;
    this.tvTopTitle = tvTopTitle;
  }
  /**
   * The implementation stores the handler, sets bit 0x1 and requests a rebind, without reattaching
   * listeners.
   */
  public abstract void setHandler(@Nullable DetailPresenter handler);
}
