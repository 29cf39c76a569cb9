package com.galvodor.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Holds the container and title views. Unlike the other bindings in this package, it declares no
 * bindable model.
 */
public abstract class AboutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView title;

  /**
   * Both views are final and are assigned once, here, in parameter order.
   */
  protected AboutBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.title = title;
  }
}
