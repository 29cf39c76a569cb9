/*
 * Base binding for the topic list layout: it keeps two LinearLayouts and a title TextView, plus a
 * bindable TopicListPresenter whose setter subclasses implement.
 */
package com.galvodor.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvodor.ui.topiclist.TopicListPresenter;

public abstract class TopicListBaseBinding extends ViewDataBinding {
    protected TopicListBaseBinding(DataBindingComponent bindingComponent, View root_, int localFieldCount
        , LinearLayout layoutTopBack
        , LinearLayout listLayout
        , TextView tvTitle
        ) {
        super(bindingComponent, root_, localFieldCount);
        this.layoutTopBack = layoutTopBack;
        this.listLayout = listLayout;
        this.tvTitle = tvTitle;
    }

    // views
    public final LinearLayout layoutTopBack;
    public final LinearLayout listLayout;
    public final TextView tvTitle;
    @Bindable
    protected TopicListPresenter viewModel;

    public abstract void setViewModel(TopicListPresenter viewModel);
}
