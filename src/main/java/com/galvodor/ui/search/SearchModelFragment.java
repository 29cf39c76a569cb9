/*
 * Furniture search results tab shown as a two-column grid. It receives keywords through
 * onKeywordChanged, hands them to SearchModelAdapter and lets RefreshHelper drive loading and
 * paging; tapping a row opens the furniture detail screen.
 */
package com.galvodor.ui.search;

import android.support.v7.widget.GridLayoutManager;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galvodor.R;
import com.galvodor.base.BasePresenter;
import com.galvodor.base.MVPFragment;
import com.galvodor.databinding.SearchModelBinding;
import com.galvodor.model.bean.FurnitureInfo;
import com.galvodor.ui.furnituredetail.FurnitureDetailActivity;
import com.galvodor.ui.view.refresh.RefreshHelper;

public class SearchModelFragment extends MVPFragment implements BaseQuickAdapter.OnItemClickListener, SearchKeywordListener, SearchModelContract.ModelResultView {

    private RefreshHelper refreshHelper;
    private SearchModelAdapter adapter;
    /**
     * Holds a keyword that may arrive before initViews, so the adapter can be given it when it is
     * created.
     */
    private String keyword;

    @Override
    protected BasePresenter createPresenter() {
        return createSearchPresenter();
    }

    protected FurnitureSearchPresenter createSearchPresenter() {
        return appComponent.getPresenterComponent().createFurnitureSearch();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_search_model;
    }

    @Override
    protected void initViews() {
        refreshHelper = new RefreshHelper(getContext());
        // The cast relies on createPresenter returning the FurnitureSearchPresenter built by
        // createSearchPresenter.
        adapter = new SearchModelAdapter(getContext(), (FurnitureSearchPresenter) presenter);
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2);
        refreshHelper.setLayoutManager(layoutManager);

        adapter.setOnItemClickListener(this);
        adapter.setKeyword(keyword);
        refreshHelper.setAdapter(adapter);
        refreshHelper.attachTo(((SearchModelBinding)binding).llRoot);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        FurnitureInfo info = this.adapter.getItem(position);
        // A null item opens nothing.
        if(info != null){
            FurnitureDetailActivity.start(getContext(), ""+info.getContent_id());
        }
    }

    @Override
    public void onKeywordChanged(String keyword) {
        this.keyword = keyword;
        // Before initViews both are null, so only the keyword is stored; afterwards the adapter
        // gets the keyword and refreshHelper reloads the list for it.
        if(adapter != null && refreshHelper != null) {
            adapter.setKeyword(keyword);
            refreshHelper.refresh(true);
        }
    }
}
