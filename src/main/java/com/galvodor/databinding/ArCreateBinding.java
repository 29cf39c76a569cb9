/*
 * Abstract binding for the ar-create layout that holds the bindable viewModel field; the setter is
 * left to the subclass ActivityArCreateBinding.
 */
package com.galvodor.databinding;

import android.databinding.Bindable;
import android.support.annotation.Nullable;
import android.view.View;

import com.galvodor.ui.arcreate.ArCreatePresenterImpl;

public abstract class ArCreateBinding extends android.databinding.ViewDataBinding {
  @Bindable
  protected ArCreatePresenterImpl viewModel;

  protected ArCreateBinding(android.databinding.DataBindingComponent _bindingComponent,
      View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
  public abstract void setViewModel(@Nullable ArCreatePresenterImpl viewModel);
}
