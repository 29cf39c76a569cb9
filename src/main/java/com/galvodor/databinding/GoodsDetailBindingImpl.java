/*
 * Sends clicks from five views of the goods detail layout (btnBuy, btnShare, ivImage, tvCoupons
 * and tvLike) to a GoodsDetailPresenter's dispatchClick, passing the clicked view. The constructor
 * fills a 22-slot view array, builds a numbered listener for each clickable view, and sets the
 * listener bit through invalidateAll so executeBindings attaches them. The presenter given to
 * setViewModel is not pushed into any view; onItemClick reads it when a click arrives, so swapping
 * presenters needs no rebinding. The dirty-flag word is guarded by the object's monitor.
 */
package com.galvodor.databinding;

import android.view.View;

import com.galvodor.R;

public class GoodsDetailBindingImpl extends ActivityGoodsDetailBinding implements com.galvodor.listener.PositionClickListener.ItemClickCallback {

    /**
     * Null because the layout has no included layouts.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps ids to slots for the views found by id alone, slots 6 to 21. Slots 1 to 5 are absent
     * here and hold the five clickable views. Slot 21 is the highest, which gives the count of 22
     * in the public constructor.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.llBottom, 6);
        sViewsWithIds.put(R.id.scrollView, 7);
        sViewsWithIds.put(R.id.flImage, 8);
        sViewsWithIds.put(R.id.ivImageMask, 9);
        sViewsWithIds.put(R.id.tvShopTitle, 10);
        sViewsWithIds.put(R.id.tvTitle, 11);
        sViewsWithIds.put(R.id.tvPrice, 12);
        sViewsWithIds.put(R.id.uFav, 13);
        sViewsWithIds.put(R.id.tvLikePeople, 14);
        sViewsWithIds.put(R.id.tvProductLightContent, 15);
        sViewsWithIds.put(R.id.llBuyerShowF, 16);
        sViewsWithIds.put(R.id.llBuyerShow, 17);
        sViewsWithIds.put(R.id.llBuyerSaidF, 18);
        sViewsWithIds.put(R.id.llBuyerSaid, 19);
        sViewsWithIds.put(R.id.llLikeF, 20);
        sViewsWithIds.put(R.id.gvLike, 21);
    }
    // views
    private final android.widget.RelativeLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback3;
    private final android.view.View.OnClickListener mCallback1;
    /**
     * One listener per clickable view; the number each is built with equals its case in
     * onItemClick, and mCallback5 goes to tvLike.
     */
    private final android.view.View.OnClickListener mCallback5;
    private final android.view.View.OnClickListener mCallback4;
    private final android.view.View.OnClickListener mCallback2;

    /**
     * Scans root into 22 slots, 0 to 21, then delegates to the private constructor.
     */
    public GoodsDetailBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast must agree with the view type in its slot or construction fails with
     * ClassCastException; super takes the views in its own parameter order, not in slot order.
     */
    private GoodsDetailBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[8]
            , (com.galvodor.ui.view.ExtendGridView) bindings[21]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[20]
            , (com.galvodor.ui.view.GradationScrollView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (com.galvodor.ui.view.UserFavoriteView) bindings[13]
            );
        // Tags are cleared on every tagged view, including mboundView0 between ivImage and
        // tvCoupons; order does not matter here.
        this.btnBuy.setTag(null);
        this.btnShare.setTag(null);
        this.ivImage.setTag(null);
        // Slot 0 is the root layout, held only so its tag can be cleared.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvCoupons.setTag(null);
        this.tvLike.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new com.galvodor.listener.PositionClickListener(this, 3);
        mCallback1 = new com.galvodor.listener.PositionClickListener(this, 1);
        mCallback5 = new com.galvodor.listener.PositionClickListener(this, 5);
        mCallback4 = new com.galvodor.listener.PositionClickListener(this, 4);
        mCallback2 = new com.galvodor.listener.PositionClickListener(this, 2);
        // The last step, after all five listeners exist: it overwrites the initial all-ones flags
        // with 0x2 and asks for a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment replaces any pending 0x1 bit, with no effect on output because
                // executeBindings tests only 0x2.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, so this is true right after setViewModel as well as after
            // invalidateAll.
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
            // Null casts fine and clears the presenter; an object of another type throws
            // ClassCastException.
            setViewModel((com.galvodor.ui.goodsdetail.GoodsDetailPresenter) variable);
        }
        else {
            // Unknown ids leave everything untouched and report false.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(com.galvodor.ui.goodsdetail.GoodsDetailPresenter viewModel) {
        // Assigned first, so once this returns, onItemClick forwards clicks to the new presenter.
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Fires for property 1, the id setVariable recognises.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is registered, matching the local field count of 0, so this never
        // reports a change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset happen in one locked step, so a flag raised while views are being
            // updated is kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: the constructor leaves 0x2, so the first pass attaches all five listeners and
        // clears the flags. A later setViewModel leaves only 0x1, this test fails, and the pass
        // does nothing.
        if ((dirtyFlags & 0x2L) != 0) {

            // btnBuy gets id 2 and btnShare id 1, so sourceId order differs from layout
            // order.
            this.btnBuy.setOnClickListener(mCallback2);
            this.btnShare.setOnClickListener(mCallback1);
            this.ivImage.setOnClickListener(mCallback3);
            this.tvCoupons.setOnClickListener(mCallback4);
            this.tvLike.setOnClickListener(mCallback5);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel
        com.galvodor.ui.goodsdetail.GoodsDetailPresenter viewModel = this.mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // Cases 1 to 5 each run the same null check and dispatchClick; a sourceId outside 1 to 5
        // does nothing.
        switch(sourceId) {
            case 1: {
                // viewModel.dispatchClick
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // Clicks that arrive before any presenter is set are ignored.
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
            case 5: {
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
