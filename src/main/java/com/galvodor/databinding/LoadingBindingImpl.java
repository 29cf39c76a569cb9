package com.galvodor.databinding;

import android.view.View;

import com.galvodor.R;

/**
 * Binds the loading layout; only tvSkip is clickable, with id 1.
 */
public class LoadingBindingImpl extends LoadingBinding implements com.galvodor.listener.PositionClickListener.ItemClickCallback {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Index 1 is the tagged skip view; 2 to 4 are id-only, so mapBindings uses 5.
        sViewsWithIds.put(R.id.flBottom, 2);
        sViewsWithIds.put(R.id.rlContent, 3);
        sViewsWithIds.put(R.id.ivLogo, 4);
    }
    // views
    private final android.widget.RelativeLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback1;

    public LoadingBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 5 is the highest index (4) plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LoadingBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // tvSkip is cleared because it is the one tagged view besides the root.
        this.tvSkip.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.galvodor.listener.PositionClickListener(this, 1);
        // Sets the listener bit so the skip listener is attached on the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The listener bit replaces the all-ones initial value.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // variable id 1 is the view model
        if (1 == variableId) {
            // A non-LoadingPresenter value throws ClassCastException.
            setViewModel((com.galvodor.ui.loading.LoadingPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(com.galvodor.ui.loading.LoadingPresenter viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset under the lock so concurrent updates schedule another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // The presenter is resolved at click time, so it may be set after this runs.
            this.tvSkip.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel
        com.galvodor.ui.loading.LoadingPresenter viewModel = this.mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // viewModel != null
        viewModelJavaLangObjectNull = (viewModel) != (null);
        // A click with no presenter set is dropped.
        if (viewModelJavaLangObjectNull) {



            viewModel.dispatchClick(callbackArg_0);
        }
    }
    // dirty flags: 0x1 view model changed, 0x2 bind listeners
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
