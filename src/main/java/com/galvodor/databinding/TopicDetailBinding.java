/*
 * Builds the topic detail binding: mapBindings fills eleven slots, all of which go to the
 * superclass with the root scroll view as svContent, and three PositionClickListener objects are
 * created. A dirty-flag word under this object's lock tells executeBindings when to attach them,
 * and onItemClick hands each click to the current TopicDetailPresenter.
 */
package com.galvodor.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvodor.R;
import com.galvodor.ui.topicdetail.TopicDetailPresenter;
import com.galvodor.ui.view.ExtendGridView;
import com.galvodor.ui.view.ExtendListView;
import com.galvodor.ui.view.GradationScrollView;

/**
 * Binding for the topic detail layout; routes clicks on flFavorite, flShare and ivImage to the
 * view model.
 */
public class TopicDetailBinding extends TopicDetailBaseBinding implements com.galvodor.listener.PositionClickListener.ItemClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 0 to 3 (the scroll view root, ivImage, flFavorite, flShare) are found by binding tag
     * and are not listed.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.llImageCover, 4);
        sViewsWithIds.put(R.id.tvTitle, 5);
        sViewsWithIds.put(R.id.ivFavorite, 6);
        sViewsWithIds.put(R.id.ivShare, 7);
        sViewsWithIds.put(R.id.gvTopic, 8);
        sViewsWithIds.put(R.id.rlTopicList, 9);
        sViewsWithIds.put(R.id.listTopic, 10);
    }
    
    // listeners
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback2;
    private final View.OnClickListener mCallback3;
    /**
     * Bit 0x1 records a new view model and bit 0x2 a full rebind; -1 sets every bit until the
     * constructor's invalidateAll replaces it with 0x2.
     */
    private long mDirtyFlags = -1L;

    public TopicDetailBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private TopicDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, the root scroll view, goes up as svContent, so no separate root field is kept.
        super(bindingComponent, root, 0
                , (FrameLayout) bindings[2]
                , (FrameLayout) bindings[3]
                , (ExtendGridView) bindings[8]
                , (ImageView) bindings[6]
                , (ImageView) bindings[1]
                , (ImageView) bindings[7]
                , (ExtendListView) bindings[10]
                , (RelativeLayout) bindings[4]
                , (RelativeLayout) bindings[9]
                , (GradationScrollView) bindings[0]
                , (TextView) bindings[5]
        );
        // Clears the binding tags of the four tag-located views now that lookup is done.
        this.flFavorite.setTag(null);
        this.flShare.setTag(null);
        this.ivImage.setTag(null);
        this.svContent.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.galvodor.listener.PositionClickListener(this, 1);
        mCallback2 = new com.galvodor.listener.PositionClickListener(this, 3);
        mCallback3 = new com.galvodor.listener.PositionClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing also drops a pending 0x1; only 0x2 makes
                // executeBindings attach listeners.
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
        // non-TopicDetailPresenter value for id 1 fails the cast.
        if (1 == variableId) {
            setViewModel((TopicDetailPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(TopicDetailPresenter viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // executeBindings never tests 0x1; the new model matters because onItemClick reads
            // viewModel at click time.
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
            // Taking and zeroing the flags in one locked step keeps a request made during binding
            // for the next pass.
            mDirtyFlags = 0;
        }
        // Resulting wiring: ivImage sends id 1, flFavorite id 2, flShare id 3.
        if ((dirtyFlags & 0x2L) != 0) {
            // Example: the constructor leaves 0x2, so all three are set; a later setViewModel
            // alone leaves 0x1, this block is skipped and the listeners stay attached.
            this.flFavorite.setOnClickListener(mCallback3);
            this.flShare.setOnClickListener(mCallback2);
            this.ivImage.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        // All three cases pass the clicked view to one dispatchClick, so the presenter tells
        // ivImage, flFavorite and flShare apart by the view, not the id.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                TopicDetailPresenter viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                // Testing and using the local copy keeps a concurrent setViewModel(null) from
                // landing between check and call; with no model the click is ignored.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.dispatchClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                TopicDetailPresenter viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.dispatchClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                TopicDetailPresenter viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.dispatchClick(callbackArg_0);
                }
                break;
            }
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable objects are registered, so there is never a field change to handle.
        return false;
    }
}
