package com.galvodor.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvodor.ui.topiclist.TopicListPresenter;

/**
 * Holds the topic list views and the TopicListPresenter that receives clicks.
 */
public abstract class TopicListBaseBinding extends ViewDataBinding {
    protected TopicListBaseBinding(DataBindingComponent bindingComponent, View root_, int localFieldCount
        , LinearLayout llContainer
        , LinearLayout llEmpty
        , TextView tvTitle
        ) {
        super(bindingComponent, root_, localFieldCount);
        this.llContainer = llContainer;
        this.llEmpty = llEmpty;
        this.tvTitle = tvTitle;
    }

    // views
    public final LinearLayout llContainer;
    public final LinearLayout llEmpty;
    public final TextView tvTitle;
    /**
     * Bindable so property change notice id 1 reaches observers.
     */
    @Bindable
    protected TopicListPresenter viewModel;

    /**
     * Subclass marks the model dirty and requests a rebind.
     */
    public abstract void setViewModel(TopicListPresenter viewModel);
}
