/*
 * Builds the search screen binding: mapBindings fills 16 view slots, the superclass receives 15 of
 * them and the root is kept here, and two PositionClickListener objects are created. A dirty-flag
 * word guarded by this object's lock decides what executeBindings does, and only a full
 * invalidation attaches the listeners. setVariable and setViewModel store the SearchPresenter that
 * onItemClick forwards clicks to.
 */
package com.galvodor.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.donkingliang.labels.LabelsView;
import com.flyco.tablayout.SlidingTabLayout;
import com.galvodor.R;
import com.galvodor.ui.search.SearchPresenter;
import com.galvodor.ui.view.ModelTypesView;
import com.galvodor.ui.view.SearchView;

/**
 * Binds the search screen's layout and forwards clicks on the cancel button and the clear text to
 * the SearchPresenter view model; view fields live in SearchActivityBinding.
 */
public class SearchActivityBindingImpl extends SearchActivityBinding implements com.galvodor.listener.PositionClickListener.ItemClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 3 to 15 come from these view ids; slots 0 to 2 are located by binding tag.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.searchView, 3);
        sViewsWithIds.put(R.id.svHistoryData, 4);
        sViewsWithIds.put(R.id.historyData, 5);
        sViewsWithIds.put(R.id.historyLabels, 6);
        sViewsWithIds.put(R.id.historyLine, 7);
        sViewsWithIds.put(R.id.hotData, 8);
        sViewsWithIds.put(R.id.hotLabels, 9);
        sViewsWithIds.put(R.id.hotLine, 10);
        sViewsWithIds.put(R.id.modelTypes, 11);
        sViewsWithIds.put(R.id.list_data1, 12);
        sViewsWithIds.put(R.id.listData, 13);
        sViewsWithIds.put(R.id.tlTab, 14);
        sViewsWithIds.put(R.id.vpContainer, 15);
    }
    
    // variables
    private long mDirtyFlags = -1L;
    /**
     * Root LinearLayout from slot 0, the one slot not passed to the superclass constructor.
     */
    private final LinearLayout mboundView0;

    public SearchActivityBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private SearchActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order must match the superclass constructor, not slot order: layoutTopCancel is
        // slot 1 and historyClear slot 2, the two views that get click listeners.
        super(bindingComponent, root, 0
                , (RelativeLayout) bindings[5]
                , (LabelsView) bindings[6]
                , (View) bindings[10]
                , (RelativeLayout) bindings[8]
                , (LabelsView) bindings[9]
                , (View) bindings[7]
                , (LinearLayout) bindings[1]
                , (LinearLayout) bindings[13]
                , (LinearLayout) bindings[12]
                , (ModelTypesView) bindings[11]
                , (SearchView) bindings[3]
                , (ScrollView) bindings[4]
                , (SlidingTabLayout) bindings[14]
                , (TextView) bindings[2]
                , (ViewPager) bindings[15]
        );
        // Views located by tag (slots 0 to 2) have that tag cleared once lookup is done.
        this.layoutTopCancel.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.historyClear.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.galvodor.listener.PositionClickListener(this, 1);
        mCallback2 = new com.galvodor.listener.PositionClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 rather than OR-ing also drops a pending 0x1; only 0x2 is tested by
                // executeBindings.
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
        // non-SearchPresenter value for id 1 fails the cast.
        if (1 == variableId) {
            setViewModel((SearchPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(SearchPresenter viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // Bit 0x1 is never tested by executeBindings: no view shows the model, and clicks read
            // the field when they happen.
            mDirtyFlags |= 0x1L;
        }
        // Same id 1 that setVariable accepts, so property observers of this binding see the
        // change.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are taken and zeroed in one locked step, so a request arriving during binding
            // stays set for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: the constructor leaves 0x2, so both listeners are set; a later setViewModel
        // leaves 0x1 and this block is skipped while the listeners stay attached.
        if ((dirtyFlags & 0x2L) != 0) {
            this.layoutTopCancel.setOnClickListener(mCallback1);
            this.historyClear.setOnClickListener(mCallback2);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        // Both cases pass the clicked view to the same dispatchClick, so the presenter tells
        // layoutTopCancel from historyClear by the view, not the id.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                SearchPresenter viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                // Testing and using the local copy keeps a concurrent setViewModel(null) from
                // landing between check and call; with no model the click is dropped.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.dispatchClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                SearchPresenter viewModel = this.viewModel;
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
        return false;
    }
    // Listeners
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback2;
}
