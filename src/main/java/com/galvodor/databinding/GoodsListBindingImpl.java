/*
 * Sends clicks on the goods list back button to a GoodsListPresenter's dispatchClick. The
 * constructor gathers four view slots, creates the single listener, and schedules a pass that
 * attaches it. setViewModel just stores the presenter, and onItemClick reads it at click time.
 */
package com.galvodor.databinding;

import android.view.View;

import com.galvodor.R;

/**
 * Binds the goods list layout; only layoutTopBack is clickable, with id 1.
 */
public class GoodsListBindingImpl extends GoodsListBinding implements com.galvodor.listener.PositionClickListener.ItemClickCallback {

    /**
     * Null because the layout includes no other layouts.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Index 1 is the tagged back button; 2 and 3 are id-only, giving a mapBindings count of 4.
        sViewsWithIds.put(R.id.tvTopTitle, 2);
        sViewsWithIds.put(R.id.listData, 3);
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback1;

    /**
     * Scans the root into slots 0 to 3 before the private constructor runs.
     */
    public GoodsListBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private GoodsListBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 (listData) becomes listLayout and slot 2 (tvTopTitle) becomes titleView,
        // following the base constructor's argument order.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.layoutTopBack.setTag(null);
        // The root LinearLayout is kept only to clear its tag here.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.galvodor.listener.PositionClickListener(this, 1);
        // Sets the listener bit so the back button listener is attached on the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with the listener bit alone; 0x1 is never tested, so
                // losing it changes nothing.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True after construction or after setViewModel, until the next pass clears the flags.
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
            // A wrong type throws ClassCastException; null clears the presenter.
            setViewModel((com.galvodor.ui.goodslist.GoodsListPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(com.galvodor.ui.goodslist.GoodsListPresenter viewModel) {
        // Set before the rebind request, so the next click already uses this presenter.
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, matching the count of 0 given to super.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Read and reset under the lock so bits set mid-pass are not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only the listener bit matters, so a pass caused by setViewModel alone attaches nothing.
        if ((dirtyFlags & 0x2L) != 0) {

            this.layoutTopBack.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel
        com.galvodor.ui.goodslist.GoodsListPresenter viewModel = this.mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // viewModel != null
        viewModelJavaLangObjectNull = (viewModel) != (null);
        // With a single listener there is no switch, so every sourceId reaches this check; with no
        // presenter the click is dropped.
        if (viewModelJavaLangObjectNull) {



            viewModel.dispatchClick(callbackArg_0);
        }
    }
    // dirty flags: 0x1 view model changed, 0x2 bind listeners
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
