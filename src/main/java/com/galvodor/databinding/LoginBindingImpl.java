/*
 * Concrete login binding: it maps the inflated view tree into the LoginBinding fields, wires three
 * click listeners and routes each click to the presenter. Its state is mDirtyFlags, a bit set
 * guarded by synchronizing on this: 0x1 marks a header change, 0x2 a new presenter and 0x4 a full
 * invalidation. Setters and invalidateAll raise bits and request a rebind. executeBindings then
 * takes and clears the bits in one locked step, attaches the listeners only on 0x4 and always
 * rebinds the included header.
 */
package com.galvodor.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.galvodor.R;
import com.galvodor.listener.PositionClickListener;
import com.galvodor.ui.login.LoginPresenter;

public class LoginBindingImpl extends LoginBinding implements PositionClickListener.ItemClickCallback {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Seven slots in the bindings array: 0 is the root, 1 to 3 are the clickable views, 4 is the
    // included header, and 5 and 6 are the two edit texts.
    sIncludes = new ViewDataBinding.IncludedLayouts(7);
    // The header include sits under the root (index 0), and its binding is stored in slot 4.
    sIncludes.setIncludes(0, 
            new String[] {"include_head_login_register"},
            new int[] {4},
            new int[] {R.layout.include_head_login_register});
    // The edit texts are located by id rather than by tag, which places them in slots 5 and 6.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.etAccount, 5);
    sViewsWithIds.put(R.id.etCode, 6);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @Nullable
  private final android.view.View.OnClickListener mCallback2;
  @Nullable
  private final android.view.View.OnClickListener mCallback3;
  @Nullable
  private final android.view.View.OnClickListener mCallback1;
  // state
  private long mDirtyFlags = -1;
  public LoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Builds from an already inflated root: mapBindings fills the seven slots, and the private
    // constructor casts them.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private LoginBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 is the count of observed local fields; field 0 is the included header, handled in
    // onFieldChange.
    super(bindingComponent, root, 1
        , (android.widget.RelativeLayout) bindings[2]
        , (android.widget.LinearLayout) bindings[3]
        , (android.widget.EditText) bindings[5]
        , (android.widget.EditText) bindings[6]
        , (com.galvodor.databinding.HeadLoginRegisterBinding) bindings[4]
        , (TextView) bindings[1]
        );
    this.btnLogin.setTag(null);
    this.btnWechatLogin.setTag(null);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.tvLoginGetCode.setTag(null);
    setRootTag(root);
    // listeners
    mCallback3 = new PositionClickListener(this, 3);
    mCallback2 = new PositionClickListener(this, 2);
    mCallback1 = new PositionClickListener(this, 1);
    // Starts fully dirty, so the first executeBindings attaches the listeners.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns 0x4 outright; executeBindings tests only this bit, so the 0x1 and 0x2 bits it
        // replaces would change nothing.
        mDirtyFlags = 0x4L;
    }
    // The header is invalidated too, because it is rebound from this binding's executeBindings.
    headInclude.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Pending if this binding has any dirty bit, or else if the header has pending bindings;
        // the header is checked outside the lock.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (headInclude.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 1 is the variable id of the presenter
    if (1 == variableId) {
      // A non-null variable of another type throws ClassCastException here.
      setPresenter((LoginPresenter) variable);
    }
    else {
      // Any other id returns false, so the caller can tell the variable does not belong to this
      // layout.
      variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void setPresenter(@Nullable com.galvodor.ui.login.LoginPresenter Presenter) {
    this.presenter = Presenter;
    synchronized(this) {
      // Bit 0x2 only forces a rebind pass; executeBindings does not test it, because clicks read
      // this.presenter at click time.
      mDirtyFlags |= 0x2L;
    }
    // Notifies observers of property id 1, the presenter, before scheduling the rebind.
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Passes the same lifecycle owner on to the included header.
    headInclude.setLifecycleOwner(lifecycleOwner);
  }
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field 0 is the included header binding; any other id reports no change.
    switch (localFieldId) {
      case 0 :
        return onChangeHead((com.galvodor.databinding.HeadLoginRegisterBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeHead(com.galvodor.databinding.HeadLoginRegisterBinding Head, int fieldId) {
    // Only field id 0 of the header sets bit 0x1; other field ids return false.
    if (fieldId == 0) {
      synchronized(this) {
              mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Snapshot and clear happen under one lock, so a setter that runs during binding sets fresh
      // bits for the next pass instead of losing them.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Listeners are attached only after a full invalidation; a presenter change needs no
    // reattachment, because each click reads the current presenter.
    if ((dirtyFlags & 0x4L) != 0) {

      this.btnLogin.setOnClickListener(mCallback2);
      this.btnWechatLogin.setOnClickListener(mCallback3);
      this.tvLoginGetCode.setOnClickListener(mCallback1);
    }
    // The header is rebound on every pass, whatever bits were set.
    executeBindingsOn(headInclude);
  }

  @Override
  public final void onItemClick(int position, android.view.View callbackArg) {
    // Example: tapping btnLogin fires the listener made with position 2 and lands in case 2. All
    // three cases read the presenter once and pass the clicked view to dispatchClick only when it
    // is not null.
    switch (position) {
      case 1: {
        // localize variables for thread safety
        com.galvodor.ui.login.LoginPresenter presenter = this.presenter;
        // Presenter != null
        boolean presenterJavaLangObjectNull = false;

        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {

          presenter.dispatchClick(callbackArg);
        }
        break;
      }
      case 2: {
        // localize variables for thread safety
        com.galvodor.ui.login.LoginPresenter presenter = this.presenter;
        // Presenter != null
        boolean presenterJavaLangObjectNull = false;

        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {

          presenter.dispatchClick(callbackArg);
        }
        break;
      }
      case 3: {
        // localize variables for thread safety
        com.galvodor.ui.login.LoginPresenter presenter = this.presenter;
        // Presenter != null
        boolean presenterJavaLangObjectNull = false;

        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {

          presenter.dispatchClick(callbackArg);
        }
        break;
      }
      // Any other position is ignored.
      default:
        break;
    }
  }
}
