/*
 * Connects the model-selection layout to a ModelSelPresenter and sends clicks on the back and
 * search bars to it. The public constructor maps the view tree into a seven-slot array. The
 * private constructor passes those views to the base class, builds two click listeners, then calls
 * invalidateAll to schedule the first pass. A long of dirty bits, guarded by this object's lock,
 * records what setModel and invalidateAll changed until executeBindings consumes it. The listeners
 * are attached once and read the model only when a click arrives, so replacing the model never
 * needs them rebound.
 */
package com.galvodor.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.galvodor.R;

/**
 * Binds the layout behind ModelSelBinding. Two LinearLayouts forward clicks through
 * position-tagged listeners to the presenter's dispatchClick.
 */
public class ActivityModelSelBinding extends ModelSelBinding implements com.galvodor.listener.PositionClickListener.ItemClickCallback {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps view ids to slots in the seven-entry array built by mapBindings. Slot 0 is the root
        // and slots 1 and 2 hold the two tagged bars, so these ids take slots 3 to 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvTopTitle, 3);
        sViewsWithIds.put(R.id.ivSearch, 4);
        sViewsWithIds.put(R.id.llLeftMenu, 5);
        sViewsWithIds.put(R.id.llContent, 6);
    }
    /**
     * Bit 0x1 marks a new model and bit 0x2 a full invalidation, and executeBindings acts only on
     * 0x2. The starting value is replaced by the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final LinearLayout rootLayout;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener layoutTopBackClickListener;
    @Nullable
    private final android.view.View.OnClickListener layoutTopSearchClickListener;

    public ActivityModelSelBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityModelSelBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments must follow ModelSelBinding's parameter order. llContent takes slot 6 and
        // llLeftMenu takes slot 5.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the tags that mapBindings used to find the two bars, so neither view carries a
        // tag afterwards.
        this.layoutTopBack.setTag(null);
        this.layoutTopSearch.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        this.layoutTopBackClickListener = new com.galvodor.listener.PositionClickListener(this, 1);
        this.layoutTopSearchClickListener = new com.galvodor.listener.PositionClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending model bit is dropped. This loses nothing,
                // since executeBindings ignores 0x1.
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
        // Only variable id 1 is accepted, and its value is cast without a check. Any other id
        // leaves the binding unchanged and returns false, so the caller can tell it was not
        // applied.
        if (1 == variableId) {
            setModel((com.galvodor.ui.modelsel.ModelSelPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.galvodor.ui.modelsel.ModelSelPresenter Model) {
        // A null model is stored as it is, and clicks then reach no presenter until a non-null one
        // is set.
        this.model = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of property 1 are told first, then a rebind is scheduled. That rebind sees
        // only bit 0x1 and so reattaches nothing.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and zeroes the flags under one lock, so a setModel racing with this pass sets
        // fresh bits that cause another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Runs only after invalidateAll. For example, flags of 0x3 contain 0x2 and attach both
        // listeners, while 0x1 alone attaches nothing.
        if ((dirtyFlags & 0x2L) != 0) {
            this.layoutTopBack.setOnClickListener(layoutTopBackClickListener);
            this.layoutTopSearch.setOnClickListener(layoutTopSearchClickListener);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // localModel != null
        boolean localModelJavaLangObjectNull = false;
        // localModel
        com.galvodor.ui.modelsel.ModelSelPresenter localModel = null;



        // Both sources pass the clicked view itself to dispatchClick, so the presenter tells back
        // from search by that view, not by the source id.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // localModel != null
                localModelJavaLangObjectNull = false;
                // localModel
                localModel = model;



                localModelJavaLangObjectNull = (localModel) != (null);
                if (localModelJavaLangObjectNull) {


                    localModel.dispatchClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // localModel != null
                localModelJavaLangObjectNull = false;
                // localModel
                localModel = model;



                localModelJavaLangObjectNull = (localModel) != (null);
                if (localModelJavaLangObjectNull) {


                    localModel.dispatchClick(callbackArg_0);
                }
                break;
            }
        }
    }
}
