/*
 * One goods tab in the shop pager: newInstance stores a sort value in the arguments, initViews
 * passes it to a GoodsAdapter backed by a GoodsListPresenter, and RefreshHelper hosts the
 * two-column grid and its paging. Tapping a goods item opens its detail screen.
 */
package com.galvodor.ui.shop;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galvodor.R;
import com.galvodor.base.BasePresenter;
import com.galvodor.base.MVPFragment;
import com.galvodor.databinding.GoodsBinding;
import com.galvodor.model.bean.GoodsInfo;
import com.galvodor.ui.goodsdetail.GoodsDetailActivity;
import com.galvodor.ui.view.refresh.RefreshHelper;

public class GoodsFragment extends MVPFragment implements BaseQuickAdapter.OnItemClickListener, GoodsListContract.GoodsListView {


    private RefreshHelper refreshHelper;
    private GoodsAdapter adapter;

    @Override
    protected BasePresenter createPresenter() {
        return createGoodsPresenter();
    }

    public static GoodsFragment newInstance(int sort) {
        GoodsFragment fragment = new GoodsFragment();
        Bundle args = new Bundle();
        // The sort travels in the arguments bundle, so it is available again when the framework
        // recreates the fragment.
        args.putInt("SORT", sort);
        fragment.setArguments(args);
        return fragment;
    }

    protected GoodsListPresenter createGoodsPresenter() {
        // Built directly here rather than taken from the presenter component.
        return new GoodsListPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_goods;
    }

    @Override
    protected void initViews() {
        Bundle args = getArguments();
        // A missing SORT entry falls back to 1.
        int sort = args.getInt("SORT", 1);
        refreshHelper = new RefreshHelper(getContext());
        adapter = new GoodsAdapter(getContext(), (GoodsListPresenter) presenter);
        // Set before the adapter is handed to refreshHelper, which drives the page requests that
        // read it.
        adapter.setSortType(sort);
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2);
        refreshHelper.setLayoutManager(layoutManager);
        adapter.setOnItemClickListener(this);
        refreshHelper.setAdapter(adapter);
        refreshHelper.attachTo(((GoodsBinding)binding).llRoot);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The item comes from the typed adapter field rather than the callback parameter; a null
        // item opens nothing.
        GoodsInfo goodsInfo = this.adapter.getItem(position);
        if(goodsInfo != null){
            GoodsDetailActivity.start(getContext(),goodsInfo.getContent_id());
        }
    }
}
