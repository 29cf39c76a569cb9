/*
 * Shows the browsing history as a two-column grid. initViews binds the presenter to the layout and
 * builds a HistoryAdapter around that same presenter. It puts the adapter and a grid layout
 * manager into a RefreshHelper, which is then attached to the list layout. Tapping a row opens the
 * goods detail screen for that row's content id. The clear button sends the presenter back through
 * reloadHistory.
 */
package com.galvodor.ui.history;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galvodor.R;
import com.galvodor.base.MVPActivity;
import com.galvodor.databinding.HistoryBinding;
import com.galvodor.model.bean.history.History;
import com.galvodor.ui.goodsdetail.GoodsDetailActivity;
import com.galvodor.ui.view.refresh.RefreshHelper;

/**
 * 浏览记录
 */
public class HistoryActivity extends MVPActivity<HistoryPresenter, HistoryBinding>
        implements BaseQuickAdapter.OnItemClickListener, HistoryContract.HistoryView {

    private RefreshHelper refreshHelper;
    private HistoryAdapter adapter;

    /**
     * Static launcher that starts the activity from any context, with no extras.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, HistoryActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected HistoryPresenter createPresenter() {
        return appComponent.getPresenterComponent().createHistory();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_history;
    }

    @Override
    protected void initViews() {
        binding.setViewModel(presenter);
        refreshHelper = new RefreshHelper(this);
        // The adapter gets the presenter because its page loader reads each page through
        // presenter.fetchHistories.
        adapter = new HistoryAdapter(this, presenter);
        // Two spans match HistoryAdapter's column width, which is half of the screen width minus
        // margins.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        refreshHelper.setLayoutManager(layoutManager);
        adapter.setOnItemClickListener(this);
        refreshHelper.setAdapter(adapter);
        refreshHelper.attachTo(binding.listLayout);
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        // BaseQuickAdapter.getItem returns null for a position outside the data, so the check
        // keeps the detail screen from starting without a row.
        History history = adapter.getItem(position);
        if(history != null)
            GoodsDetailActivity.start(this, history.getContent_id());
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch(v.getId()) {
            // Clearing stored history makes the presenter call reloadHistory, which reloads the
            // list so the emptied state shows.
            case R.id.layoutTopClear: presenter.clearHistory(); break;
        }
    }

    @Override
    public void reloadHistory() {
        // Called by the presenter after history is cleared; the refresh is handed to the helper,
        // which owns the adapter's loading.
        refreshHelper.refresh(true);
    }
}
