/*
 * Shows saved topic lists and opens a topic's detail screen when a row is tapped. initViews builds
 * a RefreshHelper and a TopicCollectionAdapter that uses this fragment's presenter, then attaches
 * them to the root view. Unlike the goods grid, it sets no layout manager here. Taps on the child
 * goods inside a row are handled by the adapter's own click listeners.
 */
package com.galvodor.ui.mycollection;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galvodor.R;
import com.galvodor.base.MVPFragment;
import com.galvodor.databinding.TopicCollectionBinding;
import com.galvodor.model.bean.TopicInfo;
import com.galvodor.ui.topicdetail.TopicDetailActivity;
import com.galvodor.ui.view.refresh.RefreshHelper;

public class TopicCollectionFragment
        extends MVPFragment<TopicCollectionPresenter, TopicCollectionBinding>
        implements TopicCollectionContract.TopicCollectionView, BaseQuickAdapter.OnItemClickListener {

    private RefreshHelper topicRefresh;
    private TopicCollectionAdapter topicAdapter;

    public static TopicCollectionFragment newInstance() {
        return new TopicCollectionFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_topic_collection;
    }

    protected TopicCollectionPresenter createPresenter() {
        return appComponent.getPresenterComponent().createTopicCollection();
    }

    @Override
    protected void initViews() {
        topicRefresh = new RefreshHelper(getContext());
        topicAdapter = new TopicCollectionAdapter(getContext(), presenter);
        topicAdapter.setOnItemClickListener(this);
        topicRefresh.setAdapter(topicAdapter);
        topicRefresh.attachTo(binding.root);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View itemView, int position) {
        // A null item is ignored, and the detail screen is opened by topic id.
        TopicInfo item = topicAdapter.getItem(position);
        if (item != null) {
            TopicDetailActivity.start(getContext(), item.getTopic_id());
        }
    }
}
