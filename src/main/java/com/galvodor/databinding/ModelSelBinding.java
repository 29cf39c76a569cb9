package com.galvodor.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvodor.ui.modelsel.ModelSelPresenter;

/**
 * Exposes six views and a nullable presenter. The four LinearLayout parameters share a type, so a
 * subclass that passes them in the wrong order still compiles.
 */
public abstract class ModelSelBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayout leftMenu;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final LinearLayout menuOne;

  @NonNull
  public final LinearLayout menuTwo;

  @NonNull
  public final TextView title;

  /**
   * Bindable and may be null. Subclasses replace it through setModel and then notify observers.
   */
  @Bindable
  protected ModelSelPresenter model;

  protected ModelSelBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView icon, LinearLayout leftMenu, LinearLayout content,
      LinearLayout menuOne, LinearLayout menuTwo, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.leftMenu = leftMenu;
    this.content = content;
    this.menuOne = menuOne;
    this.menuTwo = menuTwo;
    this.title = title;
  }

  /**
   * Implementations store the presenter, mark it dirty and request a rebind.
   */
  public abstract void setModel(@Nullable ModelSelPresenter model);
}
