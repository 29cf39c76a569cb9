/*
 * Shows a paged list of topics and opens a topic's detail screen when a row is tapped. initViews
 * binds the presenter to the layout as its view model. It then builds the adapter around the same
 * presenter, so every page the adapter asks for is loaded through it. Finally the adapter goes to
 * a RefreshHelper that is attached to the list container.
 */
package com.galvodor.ui.topiclist;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galvodor.R;
import com.galvodor.base.BasePresenter;
import com.galvodor.base.MVPActivity;
import com.galvodor.databinding.TopicListBaseBinding;
import com.galvodor.model.bean.TopicInfo;
import com.galvodor.ui.topicdetail.TopicDetailActivity;
import com.galvodor.ui.view.refresh.RefreshHelper;

public class TopicListActivity extends MVPActivity implements BaseQuickAdapter.OnItemClickListener, TopicListContract.TopicListView {

    private TopicListAdapter adapter;
    private RefreshHelper refreshHelper;

    @Override
    protected BasePresenter createPresenter() {
        // Delegates to createTopicListPresenter, so a subclass can override that one method and
        // the base class still gets the result through createPresenter.
        return createTopicListPresenter();
    }

    public static void start(Context context) {
        // The intent carries no extras, so the screen needs no input to open.
        Intent intent = new Intent(context, TopicListActivity.class);
        context.startActivity(intent);
    }

    protected TopicListPresenter createTopicListPresenter() {
        return appComponent.getPresenterComponent().createTopicList();
    }

    @Override
    protected void initViews() {
        ((TopicListBaseBinding) binding).setViewModel((TopicListPresenter) presenter);
        refreshHelper = new RefreshHelper(this);
        // The adapter keeps the presenter so that each page loader it creates can call
        // loadTopicList.
        adapter = new TopicListAdapter(this, (TopicListPresenter) presenter);
        adapter.setOnItemClickListener(this);
        refreshHelper.setAdapter(adapter);
        // Hands the list container to the refresh helper, which fills it with the list and loads
        // page 1.
        refreshHelper.attachTo(((TopicListBaseBinding) binding).listLayout);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Reads from this activity's own adapter field rather than the callback parameter; a null
        // item is skipped, so no detail screen opens without a topic.
        TopicInfo topicInfo = this.adapter.getItem(position);
        if (topicInfo != null) {
            TopicDetailActivity.start(this, topicInfo.getTopic_id());
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_topiclist;
    }
}
