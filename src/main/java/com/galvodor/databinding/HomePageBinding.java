/*
 * Binds the home page layout to a HomePresenter and sends clicks on svSearch to that presenter.
 * setViewModel stores the presenter under dirty bit 0x1, and invalidateAll sets bit 0x2, which
 * asks for the click listener to be attached. executeBindings acts on 0x2 alone, so the listener
 * is set on the first rebind and again after each invalidateAll. onItemClick passes the clicked
 * view to the presenter's dispatchClick.
 */
package com.galvodor.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

import com.galvodor.R;
import com.galvodor.listener.PositionClickListener;

public class HomePageBinding extends HomePageBaseBinding implements PositionClickListener.ItemClickCallback {

    /**
     * llContent is the only view found by id, at slot 2. svSearch fills slot 1 and the root fills
     * slot 0, which gives 3 slots in all.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    // Views:
    private final android.widget.LinearLayout rootLayout;
    // Listeners:
    private final android.view.View.OnClickListener clickListener;


    static {
        sViewsWithIds.put(R.id.llContent, 2);
    }

    public HomePageBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private HomePageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[2]
            , (com.galvodor.ui.view.SearchView) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.svSearch.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new PositionClickListener(this, CLICK_SEARCH);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The value is assigned, not ORed, so a pending 0x1 from setViewModel is dropped;
                // executeBindings never reads 0x1, so nothing is lost.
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
            // Variable id 1 is the presenter and goes through setViewModel so that the dirty bit
            // and change notice are applied. Any other id returns false and stores nothing.
            if (1 == variableId) {
                setViewModel((com.galvodor.ui.homepage.HomePresenter) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setViewModel(com.galvodor.ui.homepage.HomePresenter ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // For example, calling setViewModel right after construction leaves 0x3, and 0x3 & 0x2 is
        // nonzero, so the listener is still attached.
        if ((dirtyFlags & 0x2L) != 0) {
            svSearch.setOnClickListener(clickListener);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void onItemClick(int position, View item) {
        com.galvodor.ui.homepage.HomePresenter viewModel = this.viewModel;
        // The presenter is read once into a local, and a click that arrives before setViewModel
        // does nothing. The position is not checked because CLICK_SEARCH is the only id this
        // binding hands out.
        boolean viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.dispatchClick(item);
        }
    }

        public static final int CLICK_SEARCH = 1;
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private long mDirtyFlags = -1;
}
