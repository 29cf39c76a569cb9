/*
 * Base binding for the topic detail layout: it keeps final references to eleven views (two
 * FrameLayouts, three ImageViews, an ExtendGridView, an ExtendListView, two RelativeLayouts, a
 * GradationScrollView and a TextView) and holds a bindable TopicDetailPresenter. Subclasses supply
 * setViewModel.
 */
package com.galvodor.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvodor.ui.topicdetail.TopicDetailPresenter;
import com.galvodor.ui.view.ExtendGridView;
import com.galvodor.ui.view.ExtendListView;
import com.galvodor.ui.view.GradationScrollView;

public abstract class TopicDetailBaseBinding extends ViewDataBinding {
    protected TopicDetailBaseBinding(DataBindingComponent bindingComponent, View root_, int localFieldCount
        , FrameLayout flFavorite
        , FrameLayout flShare
        , ExtendGridView gvTopic
        , ImageView ivFavorite
        , ImageView ivImage
        , ImageView ivShare
        , ExtendListView listTopic
        , RelativeLayout llImageCover
        , RelativeLayout rlTopicList
        , GradationScrollView svContent
        , TextView tvTitle
        ) {
        // TopicDetailBinding passes 0, so no observable objects are tracked.
        super(bindingComponent, root_, localFieldCount);
        this.flFavorite = flFavorite;
        this.flShare = flShare;
        this.gvTopic = gvTopic;
        this.ivFavorite = ivFavorite;
        this.ivImage = ivImage;
        this.ivShare = ivShare;
        this.listTopic = listTopic;
        this.llImageCover = llImageCover;
        this.rlTopicList = rlTopicList;
        this.svContent = svContent;
        this.tvTitle = tvTitle;
    }

    // views
    public final FrameLayout flFavorite;
    public final FrameLayout flShare;
    public final ExtendGridView gvTopic;
    public final ImageView ivFavorite;
    public final ImageView ivImage;
    public final ImageView ivShare;
    public final ExtendListView listTopic;
    public final RelativeLayout llImageCover;
    public final RelativeLayout rlTopicList;
    public final GradationScrollView svContent;
    public final TextView tvTitle;
    @Bindable
    protected TopicDetailPresenter viewModel;

    /**
     * In TopicDetailBinding this stores the presenter, marks bit 0x1 dirty and notifies property
     * observers; clicks then reach the presenter through dispatchClick.
     */
    public abstract void setViewModel(TopicDetailPresenter viewModel);
}
