/*
 * Connects the AR detail screen's views to an ArDetailPresenter. It collects eighteen views, hands
 * seventeen of them to ArDetailBinding, and routes clicks on eight of them to the presenter.
 * Construction maps the views, clears their lookup tags, creates one PositionClickListener per
 * clickable view and calls invalidateAll, so the first executeBindings pass attaches those
 * listeners. setPresenter only stores the presenter and requests a rebind, because onItemClick
 * reads the current presenter at click time and forwards the clicked view to its dispatchClick.
 * mDirtyFlags is shared by these methods and guarded by synchronized(this).
 */
package com.galvodor.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.RelativeLayout;

import com.galvodor.R;
import com.galvodor.listener.PositionClickListener;

public class ActivityArDetailBinding extends ArDetailBinding implements PositionClickListener.ItemClickCallback {

  @Nullable
  private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Views without a binding tag are found by resource id and placed in slots 9 to 17, while
    // slots 0 to 8 hold the root and the tagged views. For example, btn_recording lands in slot
    // 16, which the constructor passes as recordingView.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.rl_left, 9);
    sViewsWithIds.put(R.id.ivLight, 10);
    sViewsWithIds.put(R.id.tvLight, 11);
    sViewsWithIds.put(R.id.rl_right, 12);
    sViewsWithIds.put(R.id.lvModel, 13);
    sViewsWithIds.put(R.id.tvTitle, 14);
    sViewsWithIds.put(R.id.rl_camera, 15);
    sViewsWithIds.put(R.id.btn_recording, 16);
    sViewsWithIds.put(R.id.ivShare, 17);
  }
  // views
  @NonNull
  private final RelativeLayout mboundView0;

  private long mDirtyFlags = -1L;
  public ActivityArDetailBinding(@android.support.annotation.NonNull DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
    // 18 is the slot count, one more than 17, the highest index used in the table.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
  }
  private ActivityArDetailBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each cast slot is passed in ArDetailBinding's parameter order, for example slot 6 becomes
    // btnAddModel and slot 1 becomes layoutTopBack. Reordering same-typed arguments swaps fields
    // without an error, and a type mismatch fails here with ClassCastException.
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[6]
        , (android.widget.LinearLayout) bindings[8]
        , (android.widget.LinearLayout) bindings[5]
        , (android.widget.LinearLayout) bindings[2]
        , (android.widget.LinearLayout) bindings[7]
        , (android.widget.LinearLayout) bindings[4]
        , (com.galvodor.ui.ardetail.view.ArRecordingView) bindings[16]
        , (android.widget.LinearLayout) bindings[3]
        , (android.widget.ImageView) bindings[10]
        , (android.widget.ImageView) bindings[17]
        , (android.widget.LinearLayout) bindings[1]
        , (android.widget.ListView) bindings[13]
        , (android.widget.RelativeLayout) bindings[15]
        , (android.widget.RelativeLayout) bindings[9]
        , (android.widget.RelativeLayout) bindings[12]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[14]
        );
    // Only the eight clickable views and the root get their tag cleared, so the tags mapBindings
    // used to find them do not linger; views from the id table are left as they are.
    this.btnAddModel.setTag(null);
    this.btnBackVideo.setTag(null);
    this.btnCamera.setTag(null);
    this.btnDelete.setTag(null);
    this.btnLight.setTag(null);
    this.llModelStrip.setTag(null);
    this.btnShare.setTag(null);
    this.layoutTopBack.setTag(null);
    this.mboundView0 = (RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // listeners
    mCallback7 = new PositionClickListener(this, 7);
    mCallback8 = new PositionClickListener(this, 8);
    mCallback1 = new PositionClickListener(this, 1);
    mCallback4 = new PositionClickListener(this, 4);
    mCallback6 = new PositionClickListener(this, 6);
    mCallback5 = new PositionClickListener(this, 5);
    mCallback2 = new PositionClickListener(this, 2);
    mCallback3 = new PositionClickListener(this, 3);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x2 requests a full pass; bit 0x1 is set by setPresenter.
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
      setPresenter((com.galvodor.ui.ardetail.ArDetailPresenter) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setPresenter(@Nullable com.galvodor.ui.ardetail.ArDetailPresenter presenter) {
    this.presenter = presenter;
    synchronized(this) {
      // Only 0x1 is set, so the pass this triggers sees no 0x2 and leaves the listeners as they
      // are. They still reach the new presenter because onItemClick reads the field on each click.
      mDirtyFlags |= 0x1L;
    }
    // Id 1 is the same variable id that setVariable accepts for the presenter.
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Taking and clearing the flags under the lock keeps any flag set while this pass runs for
      // the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // True only after invalidateAll, including the constructor's call, so listeners are attached
    // on the first pass and again after each later invalidateAll.
    if ((dirtyFlags & 0x2L) != 0) {

      this.btnAddModel.setOnClickListener(mCallback6);
      this.btnBackVideo.setOnClickListener(mCallback8);
      this.btnCamera.setOnClickListener(mCallback5);
      this.btnDelete.setOnClickListener(mCallback2);
      this.btnLight.setOnClickListener(mCallback7);
      this.llModelStrip.setOnClickListener(mCallback4);
      this.btnShare.setOnClickListener(mCallback3);
      this.layoutTopBack.setOnClickListener(mCallback1);
    }
  }
  // callback impls
  private final View.OnClickListener mCallback7;
  private final View.OnClickListener mCallback8;
  private final View.OnClickListener mCallback1;
  private final View.OnClickListener mCallback4;
  private final View.OnClickListener mCallback6;
  private final View.OnClickListener mCallback5;
  private final View.OnClickListener mCallback2;
  private final View.OnClickListener mCallback3;
  // callback functions
  @Override
  public final void onItemClick(int sourceId , android.view.View source) {
    // Reading the field once keeps the null check and the call on the same presenter even if
    // setPresenter runs in between. Every case below acts the same way: a null presenter drops the
    // click, and an id outside 1 to 8 does nothing.
    com.galvodor.ui.ardetail.ArDetailPresenter presenter = this.presenter;
    switch(sourceId) {
      case 7: {
        boolean presenterJavaLangObjectNull = false;
        presenterJavaLangObjectNull =( presenter) != (null);
        if (presenterJavaLangObjectNull) {

          presenter.dispatchClick(source);
        }
        break;
      }
      case 8: {
        boolean presenterJavaLangObjectNull = false;
        presenterJavaLangObjectNull =( presenter) != (null);
        if (presenterJavaLangObjectNull) {

          presenter.dispatchClick(source);
        }
        break;
      }
      case 1: {
        boolean presenterJavaLangObjectNull = false;
        presenterJavaLangObjectNull =( presenter) != (null);
        if (presenterJavaLangObjectNull) {

          presenter.dispatchClick(source);
        }
        break;
      }
      case 4: {
        boolean presenterJavaLangObjectNull = false;
        presenterJavaLangObjectNull =( presenter) != (null);
        if (presenterJavaLangObjectNull) {

          presenter.dispatchClick(source);
        }
        break;
      }
      case 6: {
        boolean presenterJavaLangObjectNull = false;
        presenterJavaLangObjectNull =( presenter) != (null);
        if (presenterJavaLangObjectNull) {

          presenter.dispatchClick(source);
        }
        break;
      }
      case 5: {
        boolean presenterJavaLangObjectNull = false;
        presenterJavaLangObjectNull =( presenter) != (null);
        if (presenterJavaLangObjectNull) {

          presenter.dispatchClick(source);
        }
        break;
      }
      case 2: {
        boolean presenterJavaLangObjectNull = false;
        presenterJavaLangObjectNull =( presenter) != (null);
        if (presenterJavaLangObjectNull) {

          presenter.dispatchClick(source);
        }
        break;
      }
      case 3: {
        boolean presenterJavaLangObjectNull = false;
        presenterJavaLangObjectNull =( presenter) != (null);
        if (presenterJavaLangObjectNull) {

          presenter.dispatchClick(source);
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
