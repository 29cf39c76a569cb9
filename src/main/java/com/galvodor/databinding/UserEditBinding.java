/*
 * Builds the user edit binding: mapBindings fills sixteen slots, fifteen go to the superclass and
 * the root is kept here, and five PositionClickListener objects are created for layoutTopBack,
 * tvSave, civAvatar, rlAvatar and btnBirth. A dirty-flag word under this object's lock lets
 * executeBindings attach them after a full invalidation, and onItemClick forwards every click to
 * the current UserEditPresenter.
 */
package com.galvodor.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ajguan.library.EasyRefreshLayout;
import com.galvodor.R;
import com.galvodor.ui.useredit.UserEditPresenter;
import com.galvodor.ui.view.CircleImageView;

public class UserEditBinding extends UserEditBaseBinding implements com.galvodor.listener.PositionClickListener.ItemClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 0 to 5 (root, layoutTopBack, tvSave, civAvatar, rlAvatar, btnBirth) come from binding
     * tags and are not listed.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tvTopTitle, 6);
        sViewsWithIds.put(R.id.easyLayout, 7);
        sViewsWithIds.put(R.id.et_nickname, 8);
        sViewsWithIds.put(R.id.rg_sex, 9);
        sViewsWithIds.put(R.id.rb_man, 10);
        sViewsWithIds.put(R.id.rb_woman, 11);
        sViewsWithIds.put(R.id.et_birth, 12);
        sViewsWithIds.put(R.id.btn_address, 13);
        sViewsWithIds.put(R.id.et_address, 14);
        sViewsWithIds.put(R.id.et_signature, 15);
    }
    
    // listeners
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback2;
    private final View.OnClickListener mCallback3;
    private final View.OnClickListener mCallback4;
    private final View.OnClickListener mCallback5;
    /**
     * Bit 0x1 marks a new view model and 0x2 a full rebind; -1 sets every bit until the
     * constructor's invalidateAll replaces it with 0x2.
     */
    private long mDirtyFlags = -1L;
    private final LinearLayout mboundView0;

    public UserEditBinding(DataBindingComponent bindingComponent, View root) {
        // 16 slots: 0 to 5 by tag, 6 to 15 from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private UserEditBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow UserEditBaseBinding's parameter order, not slot order: btnAddress comes
        // first from slot 13, and tvTitle takes slot 6, the R.id.tvTopTitle view.
        super(bindingComponent, root, 0
                , (RelativeLayout) bindings[13]
                , (RelativeLayout) bindings[5]
                , (TextView) bindings[2]
                , (RelativeLayout) bindings[4]
                , (EasyRefreshLayout) bindings[7]
                , (TextView) bindings[14]
                , (TextView) bindings[12]
                , (EditText) bindings[8]
                , (EditText) bindings[15]
                , (LinearLayout) bindings[1]
                , (RadioButton) bindings[10]
                , (RadioButton) bindings[11]
                , (RadioGroup) bindings[9]
                , (TextView) bindings[6]
                , (CircleImageView) bindings[3]
        );
        // Clears the binding tags of the six tag-located views, slots 0 to 5, once lookup is done.
        this.btnBirth.setTag(null);
        this.tvSave.setTag(null);
        this.rlAvatar.setTag(null);
        this.layoutTopBack.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.civAvatar.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback1 = new com.galvodor.listener.PositionClickListener(this, 4);
        mCallback2 = new com.galvodor.listener.PositionClickListener(this, 3);
        mCallback3 = new com.galvodor.listener.PositionClickListener(this, 2);
        mCallback4 = new com.galvodor.listener.PositionClickListener(this, 1);
        mCallback5 = new com.galvodor.listener.PositionClickListener(this, 5);
        // Called last so all five listeners exist before the queued pass attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing also drops a pending 0x1; only 0x2 makes
                // executeBindings attach listeners.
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
        // Only id 1 is accepted; other ids return false and change nothing, and a
        // non-UserEditPresenter value for id 1 fails the cast.
        if (1 == variableId) {
            setViewModel((UserEditPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(UserEditPresenter viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // executeBindings never tests 0x1; the new model matters because onItemClick reads
            // viewModel at click time.
            mDirtyFlags |= 0x1L;
        }
        // Same id 1 that setVariable accepts, so property observers see the change.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and zeroing the flags in one locked step keeps a request made during binding
            // for the next pass.
            mDirtyFlags = 0;
        }
        // Resulting wiring: layoutTopBack id 1, tvSave id 2, civAvatar id 3, rlAvatar id 4,
        // btnBirth id 5.
        if ((dirtyFlags & 0x2L) != 0) {
            // Example: the constructor leaves 0x2, so all five are set; a later setViewModel alone
            // leaves 0x1, this block is skipped and the listeners stay attached.
            this.btnBirth.setOnClickListener(mCallback5);
            this.tvSave.setOnClickListener(mCallback3);
            this.rlAvatar.setOnClickListener(mCallback1);
            this.layoutTopBack.setOnClickListener(mCallback4);
            this.civAvatar.setOnClickListener(mCallback2);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        // All five cases pass the clicked view to one dispatchClick, so the presenter tells
        // layoutTopBack, tvSave, civAvatar, rlAvatar and btnBirth apart by the view, not the id.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                UserEditPresenter viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                // Testing and using the local copy keeps a concurrent setViewModel(null) from
                // landing between check and call; with no model the click is ignored.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.dispatchClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                UserEditPresenter viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.dispatchClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                UserEditPresenter viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.dispatchClick(callbackArg_0);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                UserEditPresenter viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.dispatchClick(callbackArg_0);
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                UserEditPresenter viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.dispatchClick(callbackArg_0);
                }
                break;
            }
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable objects are registered, so there is never a field change to handle.
        return false;
    }
}
