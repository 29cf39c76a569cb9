/*
 * Builds the topic list binding: four slots are mapped, three go to the superclass and the root is
 * kept here, and one PositionClickListener forwards clicks on layoutTopBack. executeBindings
 * attaches it only after a full invalidation, and every click goes to the current
 * TopicListPresenter through dispatchClick.
 */
package com.galvodor.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvodor.R;
import com.galvodor.ui.topiclist.TopicListPresenter;

/**
 * Binding for the topic list layout; only layoutTopBack gets a click listener.
 */
public class TopicListBinding extends TopicListBaseBinding implements com.galvodor.listener.PositionClickListener.ItemClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * R.id.listData goes to slot 3 and is passed on as listLayout; slots 0 and 1 are found by
     * binding tag.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tvTopTitle, 2);
        sViewsWithIds.put(R.id.listData, 3);
    }
    
    // listeners
    private final View.OnClickListener mCallback1;
    /**
     * Bit 0x1 marks a new view model and 0x2 a full rebind; only 0x2 changes any view.
     */
    private long mDirtyFlags = -1L;
    private final LinearLayout mboundView0;

    public TopicListBinding(DataBindingComponent bindingComponent, View root) {
        // 4 slots: root 0, layoutTopBack 1, title 2, listLayout 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private TopicListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Superclass order is layoutTopBack, listLayout, tvTitle, so slots 1, 3 and 2 in that
        // order.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[1]
                , (LinearLayout) bindings[3]
                , (TextView) bindings[2]
        );
        // Slots 0 and 1 were found by tag, so their tags are cleared once lookup is done.
        this.layoutTopBack.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.galvodor.listener.PositionClickListener(this, 1);
        // Runs after mCallback1 is built, since the queued pass attaches it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // non-TopicListPresenter value for id 1 fails the cast.
        if (1 == variableId) {
            setViewModel((TopicListPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(TopicListPresenter viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Same id 1 that setVariable accepts; the rebind requested next finds only 0x1 set and
        // changes no view.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Flags are swapped out under the lock so a request arriving during binding waits for
            // the next pass.
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            this.layoutTopBack.setOnClickListener(mCallback1);
        }
    }
    // callback impls; the only listener here, so every source id goes to the view model
    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        TopicListPresenter viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;


        // Testing and using the local copy keeps a concurrent setViewModel(null) from landing
        // between check and call; without a model the click is dropped.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.dispatchClick(callbackArg_0);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
