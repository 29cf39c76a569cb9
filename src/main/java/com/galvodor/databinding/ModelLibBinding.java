package com.galvodor.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

import com.galvodor.R;
import com.galvodor.listener.PositionClickListener;

/**
 * Binds the model library layout. A click on the search button is forwarded to the presenter.
 */
public class ModelLibBinding extends ModelLibBaseBinding implements PositionClickListener.ItemClickCallback {

    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    // Views:
    private final android.widget.LinearLayout rootLayout;
    // Listeners:
    private final android.view.View.OnClickListener clickListener;


    static {
        // Index 2 goes to the left menu and index 3 to the content. Index 1 is the search button
        // and index 0 is the root, so the array size passed below is 4.
        sViewsWithIds.put(R.id.llLeftMenu, 2);
        sViewsWithIds.put(R.id.llContent, 3);
    }

    public ModelLibBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ModelLibBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            );
        // Only the search button gets a listener, so it is the only child whose tag is cleared.
        this.layoutTopSearch.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new PositionClickListener(this, CLICK_TOP_SEARCH);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 schedules attaching the search button listener and overwrites any pending
                // 0x1.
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
            if (1 == variableId) {
                setModel((com.galvodor.ui.modellib.ModellibPresenterImpl) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setModel(com.galvodor.ui.modellib.ModellibPresenterImpl Model) {
        this.mModel = Model;
        synchronized(this) {
            // Marks the model as changed. Clicks read mModel when they happen, so executeBindings
            // ignores this bit.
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
        if ((dirtyFlags & 0x2L) != 0) {
            // Attached once per full invalidate. Replacing the model does not re-attach the
            // listener.
            layoutTopSearch.setOnClickListener(clickListener);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void onItemClick(int position, View item) {
        com.galvodor.ui.modellib.ModellibPresenterImpl model = this.mModel;
        // A search button click before setModel is ignored.
        boolean modelJavaLangObjectNull = (model) != (null);
        if (modelJavaLangObjectNull) {
            model.dispatchClick(item);
        }
    }

        public static final int CLICK_TOP_SEARCH = 1;
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private long mDirtyFlags = -1;
}
