/*
 * Binds a layout that declares no variables. It finds the root and two child views, passes the two
 * children to its base class, and schedules one rebind. Its single dirty bit only records that a
 * rebind is due, and executeBindings clears that bit without changing any view.
 */
package com.galvodor.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

import com.galvodor.R;

public class AboutBindingImpl extends AboutBinding {

    /**
     * Maps view ids to slots in the array that mapBindings fills. layoutTopBack goes to slot 1 and
     * tvTopTitle to slot 2, with slot 0 holding the root, so the size passed below is 3.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    // Views:
    private final android.widget.LinearLayout rootLayout;

    static {
        sViewsWithIds.put(R.id.layoutTopBack, 1);
        sViewsWithIds.put(R.id.tvTopTitle, 2);
    }

    public AboutBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private AboutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared once the reference is held, and setRootTag then records this
        // binding on the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The bit is assigned rather than ORed, so 0x1 is the only bit this class ever
                // sets and it means a rebind is pending.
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
}
