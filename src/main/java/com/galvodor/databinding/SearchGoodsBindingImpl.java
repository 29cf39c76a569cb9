/*
 * Binds a layout that declares no variables and whose only bound view is its root. The root fills
 * the single slot that mapBindings produces and is passed up as llRoot. Dirty bit 0x1 only marks a
 * pending rebind, and executeBindings clears it without touching any view.
 */
package com.galvodor.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

public class SearchGoodsBindingImpl extends SearchGoodsBinding {

    public SearchGoodsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // A slot count of 1 holds just the root at slot 0, and because sViewsWithIds is null, no
        // child is looked up by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private SearchGoodsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            );
        this.llRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private long mDirtyFlags = -1;
    private static final android.util.SparseIntArray sViewsWithIds = null;
}
