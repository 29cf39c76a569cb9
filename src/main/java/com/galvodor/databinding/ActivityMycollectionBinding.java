/*
 * Binds the collection screen's back bar to a MyCollectionPresenter, leaving the tab strip and
 * pager untouched. The public constructor maps the tree into four slots. The private one casts
 * slots 1 to 3 to the base class's view types and creates one listener, then invalidates so the
 * first pass runs. Dirty bits kept under this object's lock carry changes from setModel and
 * invalidateAll to executeBindings. The listener looks up the presenter only when clicked, so
 * swapping presenters needs no rebind.
 */
package com.galvodor.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.galvodor.R;

/**
 * Binds the layout behind MyCollectionBinding. Only layoutTopBack takes clicks, and they are
 * forwarded to the presenter's dispatchClick.
 */
public class ActivityMycollectionBinding extends MyCollectionBinding implements com.galvodor.listener.PositionClickListener.ItemClickCallback {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These are slots in the 4-entry bindings array. Slot 0 is the root, slot 1 the tagged
        // layoutTopBack, and these ids fill slots 2 and 3.
        sViewsWithIds.put(R.id.tlTab, 2);
        sViewsWithIds.put(R.id.vpContainer, 3);
    }
    /**
     * Bit 0x1 records setModel and bit 0x2 records invalidateAll. Only 0x2 leads to work in
     * executeBindings.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final LinearLayout rootLayout;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener clickListener;

    public ActivityMycollectionBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityMycollectionBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments must match the base constructor's order: layoutTopBack from slot 1, tab layout
        // from slot 2, pager from slot 3.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (com.flyco.tablayout.SlidingTabLayout) bindings[2]
            , (android.support.v4.view.ViewPager) bindings[3]
            );
        // Removes the tag the mapping step used to find the back bar, as is also done for the root
        // below.
        this.layoutTopBack.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        this.clickListener = new com.galvodor.listener.PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags instead of adding to them, which drops a pending 0x1. No
                // effect is lost, since that bit is never tested.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 1 is handled. Its value is cast unchecked, and any other id returns
        // false with nothing changed.
        if (1 == variableId) {
            setModel((com.galvodor.ui.mycollection.MyCollectionPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.galvodor.ui.mycollection.MyCollectionPresenter Model) {
        this.model = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Property 1 observers hear of the change before the rebind is requested. That pass sees
        // only 0x1 and leaves the listener as it is.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Reads and clears the flags atomically under the lock, so changes made during this pass
        // are kept for the next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Example: a fresh binding holds 0x2 and attaches the listener on its first pass. A flag
        // value of 0x1 from setModel alone skips this.
        if ((dirtyFlags & 0x2L) != 0) {
            this.layoutTopBack.setOnClickListener(clickListener);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // localModel != null
        boolean localModelJavaLangObjectNull = false;
        // localModel
        com.galvodor.ui.mycollection.MyCollectionPresenter localModel = null;


        // A null presenter at click time means the click is silently dropped.
        localModel = model;



        localModelJavaLangObjectNull = (localModel) != (null);
        if (localModelJavaLangObjectNull) {


            localModel.dispatchClick(callbackArg_0);
        }
    }
}
