/*
 * Binds the ar-create layout, whose only mapped view is its RelativeLayout root, to an
 * ArCreatePresenterImpl view model. The public constructor has mapBindings fill a one-slot array.
 * The private constructor takes slot 0, clears its tag, registers the binding on the root and
 * calls invalidateAll. Later executeBindings passes bind no expressions and only clear
 * mDirtyFlags, which every method touches under synchronized(this).
 */
package com.galvodor.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.RelativeLayout;

public class ActivityArCreateBinding extends ArCreateBinding {

  @Nullable
  private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }
  // views
  @NonNull
  private final RelativeLayout mboundView0;

  /**
   * Every bit is set until the constructor's invalidateAll narrows it to 0x2.
   */
  private long mDirtyFlags = -1L;
  public ActivityArCreateBinding(@android.support.annotation.NonNull DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }
  private ActivityArCreateBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        );
    this.mboundView0 = (RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Variable id 1 is the only one accepted; any other id returns false and leaves the view model
    // unchanged.
    if (1 == variableId) {
      setViewModel((com.galvodor.ui.arcreate.ArCreatePresenterImpl) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.galvodor.ui.arcreate.ArCreatePresenterImpl viewModel) {
    // Only the field is assigned: no dirty bit is set and no rebind is requested.
    this.viewModel = viewModel;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
