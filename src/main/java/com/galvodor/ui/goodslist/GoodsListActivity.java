/*
 * Shows a two-column grid of goods that loads page by page through RefreshHelper, and opens the
 * detail screen for a tapped item. The presenter comes from the app component. It is given both to
 * the data binding as its view model and to the adapter, which asks it for each page. initViews
 * sets the layout manager, click listener and adapter on the helper before attaching the helper to
 * the layout's list container.
 */
package com.galvodor.ui.goodslist;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galvodor.R;
import com.galvodor.base.BasePresenter;
import com.galvodor.base.MVPActivity;
import com.galvodor.databinding.GoodsListBinding;
import com.galvodor.model.bean.GoodsInfo;
import com.galvodor.ui.goodsdetail.GoodsDetailActivity;
import com.galvodor.ui.view.refresh.RefreshHelper;

public class GoodsListActivity extends MVPActivity implements
        BaseQuickAdapter.OnItemClickListener, GoodsListContract.GoodsListView {

    private RefreshHelper refreshHelper;
    private GoodsListAdapter adapter;

    /**
     * Starts this screen with no intent extras, since the list needs no input to load.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, GoodsListActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected BasePresenter createPresenter() {
        return providePresenter();
    }

    /**
     * Kept apart from createPresenter so the concrete GoodsListPresenter type is returned; the
     * casts in initViews depend on the presenter being this type.
     */
    protected GoodsListPresenter providePresenter() {
        return appComponent.getPresenterComponent().createGoodsList();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_goodslist;
    }

    @Override
    protected void initViews() {
        ((GoodsListBinding) binding).setViewModel((GoodsListPresenter) presenter);

        refreshHelper = new RefreshHelper(this);

        adapter = new GoodsListAdapter(this, (GoodsListPresenter) presenter);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        refreshHelper.setLayoutManager(layoutManager);
        adapter.setOnItemClickListener(this);
        refreshHelper.setAdapter(adapter);

        // Attached only after the layout manager and adapter are set on the helper.
        refreshHelper.attachTo(((GoodsListBinding) binding).listLayout);
    }

    @Override
    public void onItemClick(BaseQuickAdapter quickAdapter, View v, int position) {
        // getItem can give null for a position outside the data, so the detail screen opens only
        // for a real item, keyed by its content id.
        GoodsInfo goodsInfo = adapter.getItem(position);
        if (goodsInfo != null) {
            GoodsDetailActivity.start(this, goodsInfo.getContent_id());
        }
    }
}
