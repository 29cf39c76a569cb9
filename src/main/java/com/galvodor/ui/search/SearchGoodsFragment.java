/*
 * Shows the goods tab of the tabbed search as a two-column paged grid backed by
 * SearchGoodsAdapter, with taps opening goods detail. The activity pushes keywords through
 * onKeywordChanged. A keyword that arrives before initViews is kept and handed to the adapter when
 * the views are built.
 */
package com.galvodor.ui.search;

import android.support.v7.widget.GridLayoutManager;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galvodor.R;
import com.galvodor.base.BasePresenter;
import com.galvodor.base.MVPFragment;
import com.galvodor.databinding.SearchGoodsBinding;
import com.galvodor.model.bean.GoodsInfo;
import com.galvodor.ui.goodsdetail.GoodsDetailActivity;
import com.galvodor.ui.view.refresh.RefreshHelper;
import com.galvodor.util.StringUtils;

public class SearchGoodsFragment extends MVPFragment implements BaseQuickAdapter.OnItemClickListener, SearchKeywordListener, SearchModelContract.ModelResultView {

    private SearchGoodsAdapter adapter;
    private RefreshHelper refreshHelper;
    /**
     * Last keyword received; it may arrive before the adapter exists.
     */
    private String keyword;

    @Override
    protected BasePresenter createPresenter() {
        return providePresenter();
    }

    protected GoodsSearchPresenter providePresenter() {
        return appComponent.getPresenterComponent().createGoodsSearch();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_search_goods;
    }

    @Override
    protected void initViews() {
        refreshHelper = new RefreshHelper(getContext());
        adapter = new SearchGoodsAdapter(getContext(), (GoodsSearchPresenter) presenter);
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 2);
        refreshHelper.setLayoutManager(manager);
        adapter.setOnItemClickListener(this);
        // Applies any keyword that came in before the views existed.
        adapter.setKeyword(keyword);
        refreshHelper.setAdapter(adapter);
        refreshHelper.attachTo(((SearchGoodsBinding) binding).llRoot);
    }

    @Override
    public void onItemClick(BaseQuickAdapter quickAdapter, View view, int position) {
        GoodsInfo info = adapter.getItem(position);
        if (info != null) {
            // The content id is trimmed, with null becoming empty, before detail opens.
            GoodsDetailActivity.start(getContext(), StringUtils.trimOrEmpty(info.getContent_id()));
        }
    }

    @Override
    public void onKeywordChanged(String keyword) {
        this.keyword = keyword;
        // Before initViews only the field is updated; after that, the grid also refreshes for the
        // new keyword.
        if (adapter != null && refreshHelper != null) {
            adapter.setKeyword(keyword);
            refreshHelper.refresh(true);
        }
    }
}
