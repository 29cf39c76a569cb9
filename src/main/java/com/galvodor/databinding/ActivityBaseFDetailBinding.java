/*
 * Binds the furniture detail top bar to a DetailPresenter handler, with three clickable layouts
 * that all report to it. The constructor maps ten slots, clears the tags of the three layouts and
 * the root, creates a PositionClickListener per layout and calls invalidateAll, so the first
 * executeBindings pass attaches the listeners. setHandler only stores the handler and asks for a
 * rebind, since onItemClick reads the handler at click time and hands the clicked view to
 * dispatchClick. mDirtyFlags is shared by these methods under synchronized(this).
 */
package com.galvodor.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.RelativeLayout;

import com.galvodor.R;
import com.galvodor.listener.PositionClickListener;

public class ActivityBaseFDetailBinding extends BaseFDetailBinding implements PositionClickListener.ItemClickCallback {

  @Nullable
  private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // The six untagged views fill slots 4 to 9 by id; for example, loading at slot 4 becomes the
    // LoadingView argument.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.loading, 4);
    sViewsWithIds.put(R.id.llTop, 5);
    sViewsWithIds.put(R.id.ivTopBack, 6);
    sViewsWithIds.put(R.id.tvTopTitle, 7);
    sViewsWithIds.put(R.id.ivTopFunction, 8);
    sViewsWithIds.put(R.id.tvTopFuntion, 9);
  }
  // views
  @NonNull
  private final RelativeLayout mboundView0;

  private long mDirtyFlags = -1L;
  public ActivityBaseFDetailBinding(@android.support.annotation.NonNull DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private ActivityBaseFDetailBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Order must match BaseFDetailBinding's constructor: slots 1, 2 and 3 become layoutTopBack,
    // layoutTopFunction and layoutTopFunction2.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[6]
        , (android.widget.ImageView) bindings[8]
        , (android.widget.LinearLayout) bindings[1]
        , (android.widget.LinearLayout) bindings[2]
        , (android.widget.LinearLayout) bindings[3]
        , (android.widget.RelativeLayout) bindings[5]
        , (com.galvodor.ui.view.LoadingView) bindings[4]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[7]
        );
    this.layoutTopBack.setTag(null);
    this.layoutTopFunction.setTag(null);
    this.layoutTopFunction2.setTag(null);
    this.mboundView0 = (RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // listeners
    mCallback3 = new PositionClickListener(this, 3);
    mCallback1 = new PositionClickListener(this, 1);
    mCallback2 = new PositionClickListener(this, 2);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 requests a full pass; 0x1, set by setHandler, is never tested by executeBindings.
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
      // Only 0x1 is set, so a handler change alone does not reattach listeners; they still work
      // because onItemClick reads the field on each click.
      mDirtyFlags |= 0x1L;
    }
    // Id 1 is the variable id that setVariable accepts for the handler.
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Clearing under the lock keeps any flag set during this pass for the next one.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    if ((dirtyFlags & 0x2L) != 0) {

      this.layoutTopBack.setOnClickListener(mCallback1);
      this.layoutTopFunction.setOnClickListener(mCallback2);
      this.layoutTopFunction2.setOnClickListener(mCallback3);
    }
  }
  // callback impls
  private final View.OnClickListener mCallback3;
  private final View.OnClickListener mCallback1;
  private final View.OnClickListener mCallback2;
  // callback functions
  @Override
  public final void onItemClick(int sourceId , android.view.View source) {
    // One read of the field serves both the null check and the call. All three cases drop the
    // click when no handler is set, and any other id is ignored.
    com.galvodor.base.DetailPresenter handler = this.handler;
    switch(sourceId) {
      case 3: {
        boolean handlerJavaLangObjectNull = false;
        handlerJavaLangObjectNull =( handler) != (null);
        if (handlerJavaLangObjectNull) {

          handler.dispatchClick(source);
        }
        break;
      }
      case 1: {
        boolean handlerJavaLangObjectNull = false;
        handlerJavaLangObjectNull =( handler) != (null);
        if (handlerJavaLangObjectNull) {

          handler.dispatchClick(source);
        }
        break;
      }
      case 2: {
        boolean handlerJavaLangObjectNull = false;
        handlerJavaLangObjectNull =( handler) != (null);
        if (handlerJavaLangObjectNull) {

          handler.dispatchClick(source);
        }
        break;
      }
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
