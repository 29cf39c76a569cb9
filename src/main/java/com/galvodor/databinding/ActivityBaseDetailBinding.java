/*
 * Binds the detail top bar layout to a DetailPresenter handler, with layoutTopBack as its only
 * clickable view. Nine view slots are collected and passed to BaseDetailBinding, and one
 * PositionClickListener with id 1 is created. invalidateAll then sets 0x2 so the first
 * executeBindings pass attaches it. setHandler stores the handler and requests a rebind, and
 * onItemClick forwards each click on layoutTopBack to the handler's dispatchClick when one is set.
 */
package com.galvodor.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.RelativeLayout;

import com.galvodor.R;
import com.galvodor.listener.PositionClickListener;

public class ActivityBaseDetailBinding extends BaseDetailBinding implements PositionClickListener.ItemClickCallback {

  @Nullable
  private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slot 0 is the root and slot 1 the tagged layoutTopBack; the remaining seven views are found
    // by id into slots 2 to 8.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.loading, 2);
    sViewsWithIds.put(R.id.llTop, 3);
    sViewsWithIds.put(R.id.ivTopBack, 4);
    sViewsWithIds.put(R.id.tvTopTitle, 5);
    sViewsWithIds.put(R.id.layoutTopFunction, 6);
    sViewsWithIds.put(R.id.ivTopFunction, 7);
    sViewsWithIds.put(R.id.tvTopFuntion, 8);
  }
  // views
  @NonNull
  private final RelativeLayout mboundView0;

  private long mDirtyFlags = -1L;
  public ActivityBaseDetailBinding(@android.support.annotation.NonNull DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private ActivityBaseDetailBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Argument order must match BaseDetailBinding's constructor. Indices come from the tag slots
    // and the table above.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[4]
        , (android.widget.ImageView) bindings[7]
        , (android.widget.LinearLayout) bindings[1]
        , (android.widget.LinearLayout) bindings[6]
        , (android.widget.RelativeLayout) bindings[3]
        , (com.galvodor.ui.view.LoadingView) bindings[2]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[5]
        );
    // Only layoutTopBack and the root carry a binding tag to clear; layoutTopFunction comes from
    // the id table at slot 6 and gets no listener here.
    this.layoutTopBack.setTag(null);
    this.mboundView0 = (RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // listeners
    mCallback1 = new PositionClickListener(this, 1);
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
    if (1 == variableId) {
      setHandler((com.galvodor.base.DetailPresenter) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setHandler(@Nullable com.galvodor.base.DetailPresenter handler) {
    this.handler = handler;
    synchronized(this) {
      // 0x1 marks the handler change. executeBindings checks only 0x2, so no listener is
      // reattached, and the existing listener picks up the new handler on the next click.
      mDirtyFlags |= 0x1L;
    }
    // Id 1 matches the variable id that setVariable accepts.
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Set by invalidateAll, including the constructor's call, so the listener is attached on the
    // first pass.
    if ((dirtyFlags & 0x2L) != 0) {

      this.layoutTopBack.setOnClickListener(mCallback1);
    }
  }
  // callback impls
  private final View.OnClickListener mCallback1;
  // callback functions
  @Override
  public final void onItemClick(int sourceId , android.view.View source) {
    // A local copy keeps the null check and the call on one handler; with no handler set, the
    // click is dropped.
    com.galvodor.base.DetailPresenter handler = this.handler;
    // only one clickable view, so the source id is not checked
    boolean handlerJavaLangObjectNull = false;
    handlerJavaLangObjectNull =( handler) != (null);
    if (handlerJavaLangObjectNull) {

      handler.dispatchClick(source);
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
