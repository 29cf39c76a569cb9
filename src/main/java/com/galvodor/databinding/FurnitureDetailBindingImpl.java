/*
 * Routes clicks from the furniture detail layout's btnAR, btnDown, ivCover and ivLike views to a
 * FurnitureDetailPresenter's dispatchClick, passing along the clicked view. The constructor first
 * gathers the views into a 20-slot array. It then builds one numbered listener per clickable view
 * and calls invalidateAll, which sets the listener bit so the next executeBindings pass attaches
 * the listeners. setViewModel only stores the presenter and sets bit 0x1, which executeBindings
 * never tests, so onItemClick reads the presenter at click time instead. The dirty flags are read
 * and written under the object's own lock.
 */
package com.galvodor.databinding;

import android.view.View;

import com.galvodor.R;

public class FurnitureDetailBindingImpl extends FurnitureDetailBinding implements com.galvodor.listener.PositionClickListener.ItemClickCallback {

    /**
     * Null because this layout has no included layouts, and mapBindings receives it as such.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps layout ids to slots in the bindings array for views found by id alone, slots 5 to 19.
     * Slots 1 to 4 are not in this map; they are the four clickable views whose tags the
     * constructor clears. The highest slot, 19, is why 20 slots are requested, so an id added
     * above 19 needs that count raised.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scrollView, 5);
        sViewsWithIds.put(R.id.llImageCover, 6);
        sViewsWithIds.put(R.id.tvTitle, 7);
        sViewsWithIds.put(R.id.colors, 8);
        sViewsWithIds.put(R.id.tagLabels, 9);
        sViewsWithIds.put(R.id.uFav, 10);
        sViewsWithIds.put(R.id.tvLikePeople, 11);
        sViewsWithIds.put(R.id.tvSizeName, 12);
        sViewsWithIds.put(R.id.tvCateName, 13);
        sViewsWithIds.put(R.id.tvQualityName, 14);
        sViewsWithIds.put(R.id.tvStyleName, 15);
        sViewsWithIds.put(R.id.llLike, 16);
        sViewsWithIds.put(R.id.gvLike, 17);
        sViewsWithIds.put(R.id.llBottom, 18);
        sViewsWithIds.put(R.id.tvDown, 19);
    }
    // views
    private final android.widget.RelativeLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback3;
    /**
     * Each listener is final and created once in the constructor, and the number it is built with
     * is the sourceId case it reaches in onItemClick.
     */
    private final android.view.View.OnClickListener mCallback1;
    private final android.view.View.OnClickListener mCallback4;
    private final android.view.View.OnClickListener mCallback2;

    /**
     * Scans the root into slots 0 to 19 and hands the array to the private constructor.
     */
    public FurnitureDetailBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast assumes its slot holds the view type written here; a layout change that moves a
     * view to another slot makes construction fail with ClassCastException.
     */
    private FurnitureDetailBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (com.galvodor.ui.view.CircleColorView) bindings[8]
            , (com.galvodor.ui.view.ExtendGridView) bindings[17]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.ScrollView) bindings[5]
            , (com.donkingliang.labels.LabelsView) bindings[9]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[7]
            , (com.galvodor.ui.view.UserFavoriteView) bindings[10]
            );
        // Only the views in slots 0 to 4 have their tags cleared; the views in slots 5 to 19 are
        // left as they are.
        this.btnAR.setTag(null);
        this.btnDown.setTag(null);
        this.ivCover.setTag(null);
        this.ivLike.setTag(null);
        // The root RelativeLayout in slot 0 is kept only so its tag can be cleared; nothing else
        // in this class reads it.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new com.galvodor.listener.PositionClickListener(this, 3);
        mCallback1 = new com.galvodor.listener.PositionClickListener(this, 1);
        mCallback4 = new com.galvodor.listener.PositionClickListener(this, 4);
        mCallback2 = new com.galvodor.listener.PositionClickListener(this, 2);
        // Runs last so every listener already exists before a binding pass can attach it; it also
        // replaces the initial all-ones flags with just 0x2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR, so a pending 0x1 from setViewModel is dropped, which
                // changes nothing because executeBindings tests only 0x2.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, so it is true after setViewModel too, even though the
            // pass that follows binds nothing new.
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
            // A null value casts fine and clears the presenter; an object of another type throws
            // ClassCastException here.
            setViewModel((com.galvodor.ui.furnituredetail.FurnitureDetailPresenter) variable);
        }
        else {
            // Any other id is reported as not handled instead of throwing.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(com.galvodor.ui.furnituredetail.FurnitureDetailPresenter viewModel) {
        // Stored before the flag is set, so a click handled after this call reaches the new
        // presenter.
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property 1, the same id setVariable accepts, before asking for a rebind.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, as the local field count of 0 given to super shows, so
        // there is never a field change to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and resets the flags in one locked step, so a bit set by another call during
            // the pass survives for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: after construction the flags are 0x2, so the first pass attaches all four
        // listeners and clears the flags; a later setViewModel leaves 0x1, this test fails, and no
        // listener is reattached.
        if ((dirtyFlags & 0x2L) != 0) {

            // The mapping is not in id order: btnAR gets id 4, ivCover gets id 1; all
            // four reach the same dispatchClick.
            this.btnAR.setOnClickListener(mCallback4);
            this.btnDown.setOnClickListener(mCallback3);
            this.ivCover.setOnClickListener(mCallback1);
            this.ivLike.setOnClickListener(mCallback2);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel
        com.galvodor.ui.furnituredetail.FurnitureDetailPresenter viewModel = this.mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // Cases 1 to 4 match the numbers the listeners were built with and all run the same null
        // check and call; any other sourceId does nothing.
        switch(sourceId) {
            case 1: {
                // viewModel.dispatchClick
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // Before a presenter is set, the click is silently dropped.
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
            case 3: {
                // viewModel.dispatchClick
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.dispatchClick(callbackArg_0);
                }
                break;
            }
            case 4: {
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
