package com.galvodor.ui.mycollection;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galvodor.R;
import com.galvodor.base.MVPFragment;
import com.galvodor.databinding.TopicCollectionBinding;
import com.galvodor.model.bean.TopicInfo;
import com.galvodor.ui.shop.GoodsListContract;
import com.galvodor.ui.topicdetail.TopicDetailActivity;
import com.galvodor.ui.view.refresh.RefreshHelper;

/**
 * Tab that lists collected topics and opens a topic detail screen on tap.
 */
public class TopicCollectionFragment extends MVPFragment<TopicCollectionPresenter, TopicCollectionBinding>
        implements GoodsListContract.GoodsListView, BaseQuickAdapter.a_2 {

    private RefreshHelper topicRefresh;
    private TopicCollectionAdapter topicAdapter;

    public static TopicCollectionFragment newInstance() {
        TopicCollectionFragment fragment = new TopicCollectionFragment();
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_topic_collection;
    }

    @Override
    protected TopicCollectionPresenter buildPresenter() {
        return createPresenter();
    }

    protected TopicCollectionPresenter createPresenter() {
        return injector.getComponent().getTopicCollectionPresenter();
    }

    @Override
    protected void initViews() {
        topicRefresh = new RefreshHelper(getContext());
        topicAdapter = new TopicCollectionAdapter(getContext(), presenter);
        // The click listener is set on the adapter before it is attached through the helper.
        topicAdapter.a(this);
        topicRefresh.setAdapter(topicAdapter);
        topicRefresh.attach(binding.llRoot);
    }

    @Override
    public void a(BaseQuickAdapter adapter, View itemView, int position) {
        TopicInfo item = topicAdapter.getItem(position);
        // Guards against a position that has no item, so no detail screen is opened for it.
        if (item != null) {
            TopicDetailActivity.start(getContext(), item.getTopic_id());
        }
    }
}
