/*
 * Declares the view references and the presenter slot that a concrete binding fills for the model
 * list screen. The views are fixed at construction, and only the presenter can change afterwards,
 * through setModel.
 */
package com.galvodor.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvodor.ui.modellist.ModellistPresenterImpl;

/**
 * Base for the binding that holds the back button, list and title views plus a nullable
 * ModellistPresenterImpl.
 */
public abstract class ActivityModellistBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout layoutTopBack;

  @NonNull
  public final LinearLayout list;

  @NonNull
  public final TextView title;

  /**
   * Starts null and stays null until a subclass's setModel stores a presenter. The click handler
   * checks it for null each time.
   */
  @Bindable
  protected ModellistPresenterImpl model;

  protected ActivityModellistBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, LinearLayout layoutTopBack, LinearLayout list, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutTopBack = layoutTopBack;
    this.list = list;
    this.title = title;
  }

  public abstract void setModel(@Nullable ModellistPresenterImpl model);
}
