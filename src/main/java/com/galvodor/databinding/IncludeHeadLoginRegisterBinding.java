/*
 * Binds the login/register header to a BasePresenter handler and forwards clicks on layoutTopBack
 * and on the label to it. The constructor maps three tagged slots, clears their tags, creates
 * PositionClickListeners with ids 1 and 2 and calls invalidateAll, so the first executeBindings
 * pass attaches them. setHandler stores the handler under variable id 2 and asks for a rebind.
 * onItemClick reads the handler at click time and calls its dispatchClick with the clicked view.
 */
package com.galvodor.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.RelativeLayout;

import com.galvodor.listener.PositionClickListener;

public class IncludeHeadLoginRegisterBinding extends HeadLoginRegisterBinding implements PositionClickListener.ItemClickCallback {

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
   * All bits are set until the constructor's invalidateAll narrows it to 0x2.
   */
  private long mDirtyFlags = -1L;
  public IncludeHeadLoginRegisterBinding(@android.support.annotation.NonNull DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
    // Three slots: 0 is the RelativeLayout root, 1 layoutTopBack, 2 the label.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private IncludeHeadLoginRegisterBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[1]
        , (android.widget.TextView) bindings[2]
        );
    // All three slots were found by binding tags, so each tag is cleared after lookup.
    this.layoutTopBack.setTag(null);
    this.mboundView0 = (RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.label.setTag(null);
    setRootTag(root);
    // listeners
    mCallback1 = new PositionClickListener(this, 1);
    mCallback2 = new PositionClickListener(this, 2);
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
    // The handler's variable id here is 2, unlike the id 1 used by the other bindings, and
    // notifyPropertyChanged in setHandler uses the same 2.
    if (2 == variableId) {
      setHandler((com.galvodor.base.BasePresenter) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setHandler(@Nullable com.galvodor.base.BasePresenter handler) {
    this.handler = handler;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Only a full invalidate attaches the listeners; a handler change sets 0x1 and relies on
    // onItemClick reading the new field.
    if ((dirtyFlags & 0x2L) != 0) {

      this.layoutTopBack.setOnClickListener(mCallback1);
      this.label.setOnClickListener(mCallback2);
    }
  }
  // callback impls
  private final View.OnClickListener mCallback1;
  private final View.OnClickListener mCallback2;
  // callback functions
  @Override
  public final void onItemClick(int sourceId , android.view.View source) {
    // Both cases forward to dispatchClick only when a handler is set; any other id does nothing.
    com.galvodor.base.BasePresenter handler = this.handler;
    switch(sourceId) {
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
