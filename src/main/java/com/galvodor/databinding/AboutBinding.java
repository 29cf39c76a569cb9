package com.galvodor.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Holds the back button and title views. Unlike the other bindings in this package, it declares
 * no bindable model.
 */
public abstract class AboutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout layoutTopBack;

  @NonNull
  public final TextView title;

  /**
   * Both views are final and are assigned once, here, in parameter order.
   */
  protected AboutBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      LinearLayout layoutTopBack, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutTopBack = layoutTopBack;
    this.title = title;
  }
}
