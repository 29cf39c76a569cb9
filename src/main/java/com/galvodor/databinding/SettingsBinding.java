/*
 * Concrete settings binding with no variables and no listeners: it locates six views, passes five
 * to SettingsBaseBinding in that constructor's parameter order and keeps the root itself. The
 * rebind it queues only clears the dirty flags.
 */
package com.galvodor.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvodor.R;

public class SettingsBinding extends SettingsBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids for slots 1 to 5; only the root in slot 0 is located by binding tag.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.layoutTopBack, 1);
        sViewsWithIds.put(R.id.tvTopTitle, 2);
        sViewsWithIds.put(R.id.btnInfoEdit, 3);
        sViewsWithIds.put(R.id.btnAbout, 4);
        sViewsWithIds.put(R.id.btnUserExit, 5);
    }
    
    // variables
    private long mDirtyFlags = -1L;
    private final LinearLayout mboundView0;

    public SettingsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private SettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order: btnAbout is slot 4 and
        // btnInfoEdit slot 3.
        super(bindingComponent, root, 0
                , (RelativeLayout) bindings[4]
                , (RelativeLayout) bindings[3]
                , (RelativeLayout) bindings[5]
                , (LinearLayout) bindings[1]
                , (TextView) bindings[2]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Only slot 0 was found by tag, so only its tag needs clearing.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the one flag in use; the queued pass just resets it.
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
}
