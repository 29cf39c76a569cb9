/*
 * Concrete main binding: it maps the root, the btnArCreate button, the tab strip and the pager
 * into MainBinding, and routes btnArCreate clicks to the presenter. mDirtyFlags is guarded by
 * synchronizing on this; it uses 0x1 for a new presenter and 0x2 for a full invalidation.
 * executeBindings takes and clears the bits in one locked step and attaches the click listener
 * only when 0x2 was set.
 */
package com.galvodor.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.galvodor.R;
import com.galvodor.listener.PositionClickListener;
import com.galvodor.ui.main.MainPresenter;

public class MainBindingImpl extends MainBinding implements PositionClickListener.ItemClickCallback {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // No included layouts; the strip and pager are found by id into slots 2 and 3, while the root
    // and button take slots 0 and 1.
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tabMain, 2);
    sViewsWithIds.put(R.id.vpMain, 3);
  }
  // views
  @NonNull
  private final RelativeLayout rootLayout;
  @Nullable
  private final android.view.View.OnClickListener mCallback1;
  // state
  private long mDirtyFlags = -1;
  public MainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The array holds 4 slots: root, AR create button, strip and pager.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private MainBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero observed local fields, so onFieldChange has no case to handle.
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[1]
        , (com.galvodor.ui.view.tabstrip.AdvancedPagerSlidingTabStrip) bindings[2]
        , (com.galvodor.ui.view.tabstrip.APSTSViewPager) bindings[3]
        );
    this.btnArCreate.setTag(null);
    this.rootLayout = (RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // listeners
    mCallback1 = new PositionClickListener(this, 1);
    // Starts fully dirty, so the first executeBindings attaches the listener.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only this bit attaches the AR create listener.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // There are no included bindings, so only this binding's own bits count.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 1 is the variable id of the presenter
    if (1 == variableId) {
      setPresenter((MainPresenter) variable);
    }
    else {
      // Other ids return false, so the caller can tell the variable belongs elsewhere.
      variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void setPresenter(@Nullable com.galvodor.ui.main.MainPresenter Presenter) {
    this.presenter = Presenter;
    synchronized(this) {
      // Bit 0x1 is not tested in executeBindings; clicks read the current presenter at click time,
      // so this only forces a rebind pass.
      mDirtyFlags |= 0x1L;
    }
    // Property id 1 is the presenter, matching setVariable.
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Empty switch: with no observed fields, every change is reported as unhandled.
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Snapshot and clear happen under the lock, so bits raised during binding survive for the
      // next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Example: after setPresenter alone the flags are 0x1, so this test fails and the listener is
    // not reattached.
    if ((dirtyFlags & 0x2L) != 0) {

      this.btnArCreate.setOnClickListener(mCallback1);
    }
  }

  @Override
  public final void onItemClick(int position, android.view.View callbackArg) {
    // localize variables for thread safety
    com.galvodor.ui.main.MainPresenter presenter = this.presenter;
    // Presenter != null

    boolean presenterJavaLangObjectNull = false;

    presenterJavaLangObjectNull = (presenter) != (null);
    if (presenterJavaLangObjectNull) {

      presenter.dispatchClick(callbackArg);
    }
  }
}
