/*
 * Holds the six views of the model-selection screen and a nullable ModelSelPresenter. Subclasses
 * supply the views once through the constructor and change only the presenter afterwards, through
 * setModel.
 */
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

public abstract class ModelSelBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final LinearLayout layoutTopBack;

  @NonNull
  public final LinearLayout layoutTopSearch;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llLeftMenu;

  @NonNull
  public final TextView title;

  /**
   * Null until a subclass's setModel stores a presenter.
   */
  @Bindable
  protected ModelSelPresenter model;

  /**
   * Four parameters share the LinearLayout type, so arguments in the wrong order still compile and
   * silently swap fields. Callers must follow this declared order exactly.
   */
  protected ModelSelBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView ivSearch, LinearLayout layoutTopBack,
      LinearLayout layoutTopSearch, LinearLayout llContent, LinearLayout llLeftMenu, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivSearch = ivSearch;
    this.layoutTopBack = layoutTopBack;
    this.layoutTopSearch = layoutTopSearch;
    this.llContent = llContent;
    this.llLeftMenu = llLeftMenu;
    this.title = title;
  }

  public abstract void setModel(@Nullable ModelSelPresenter model);
}
