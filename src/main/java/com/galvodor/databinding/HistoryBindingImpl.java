/*
 * Forwards clicks on the history layout's left and right views to a HistoryPresenter's
 * dispatchClick, passing the clicked view. The constructor maps five view slots, builds listener 1
 * for leftLayout and listener 2 for rightLayout, and sets the listener bit so the first binding
 * pass attaches both. setViewModel only stores the presenter, and onItemClick looks it up on each
 * click. Flag reads and writes are done under the object's lock.
 */
package com.galvodor.databinding;

import android.view.View;

import com.galvodor.R;

public class HistoryBindingImpl extends HistoryBinding implements com.galvodor.listener.PositionClickListener.ItemClickCallback {

    /**
     * Null since the layout has no included layouts.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Only tvTopTitle and listData are found by id, in slots 3 and 4; slots 1 and 2 are the
     * clickable left and right views. The highest slot, 4, sets the count of 5 used below.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvTopTitle, 3);
        sViewsWithIds.put(R.id.listData, 4);
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback1;
    /**
     * Built with 2, the case that rightLayout's clicks take in onItemClick.
     */
    private final android.view.View.OnClickListener mCallback2;

    public HistoryBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Scans the root into slots 0 to 4 for the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private HistoryBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the tags of the two clickable views in slots 1 and 2, then that of the root; the
        // id-only slots 3 and 4 are left alone.
        this.leftLayout.setTag(null);
        this.rightLayout.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.galvodor.listener.PositionClickListener(this, 1);
        mCallback2 = new com.galvodor.listener.PositionClickListener(this, 2);
        // Runs after both listeners exist and replaces the all-ones initial flags with 0x2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment drops a pending 0x1 bit, and only 0x2 is ever tested.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work for either bit, including after setViewModel alone.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // variable id 1 is the view model
        if (1 == variableId) {
            // Null is allowed and clears the presenter; another type throws ClassCastException.
            setViewModel((com.galvodor.ui.history.HistoryPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(com.galvodor.ui.history.HistoryPresenter viewModel) {
        // Stored before the flag and notification, so the next click already reaches it.
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, in line with the local field count of 0.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Cleared inside the lock, so bits set later wait for the next pass.
            mDirtyFlags = 0;
        }
        // Example: after construction the flags are 0x2 and both listeners attach; after
        // setViewModel the flags are 0x1 and this block is skipped.
        if ((dirtyFlags & 0x2L) != 0) {

            this.leftLayout.setOnClickListener(mCallback1);
            this.rightLayout.setOnClickListener(mCallback2);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel
        com.galvodor.ui.history.HistoryPresenter viewModel = this.mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // Both cases do the same thing; ids other than 1 and 2 are ignored, and with no presenter
        // the click is dropped.
        switch(sourceId) {
            case 1: {
                // viewModel.dispatchClick
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.dispatchClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // viewModel.dispatchClick
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.dispatchClick(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flags: 0x1 view model changed, 0x2 bind listeners
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
