/*
 * Shows the combined tab: a furniture strip header above a paged two-column goods grid. Each
 * keyword starts two requests: a refresh of the goods grid through SearchIndexAdapter, and a
 * first-page furniture search whose result fills the header. Replies are matched against the
 * current keyword, so a late answer cannot overwrite a newer search. Goods taps open goods detail,
 * and model taps open furniture detail.
 */
package com.galvodor.ui.search;

import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galvodor.R;
import com.galvodor.api.ResponseSubscriber;
import com.galvodor.base.BasePresenter;
import com.galvodor.base.MVPFragment;
import com.galvodor.databinding.SearchIndexBinding;
import com.galvodor.model.bean.FurnitureInfo;
import com.galvodor.model.bean.FurnitureList;
import com.galvodor.model.bean.GoodsInfo;
import com.galvodor.ui.furnituredetail.FurnitureDetailActivity;
import com.galvodor.ui.goodsdetail.GoodsDetailActivity;
import com.galvodor.ui.view.SearchModelView;
import com.galvodor.ui.view.refresh.RefreshHelper;
import com.galvodor.util.StringUtils;

public class SearchIndexFragment extends MVPFragment implements BaseQuickAdapter.OnItemClickListener, SearchKeywordListener, GoodsSearchContract.GoodsSearchView, SearchModelView.ModelClickListener {

    private SearchIndexAdapter adapter;
    private RefreshHelper refreshHelper;
    /**
     * Current keyword. onKeywordChanged sets it even before initViews, which then searches with
     * it, and the furniture callbacks compare against it to drop stale replies.
     */
    private String keyword;
    /**
     * Header strip created in initViews; the callbacks write to it only after that.
     */
    private SearchModelView modelView;

    @Override
    protected BasePresenter createPresenter() {
        return providePresenter();
    }

    private SearchModelView createModelView() {
        SearchModelView view = new SearchModelView(getActivity());
        // Taps on the strip come back to onModelClick.
        view.setModelClickListener(this);
        return view;
    }

    protected SearchResultPresenter providePresenter() {
        return appComponent.getPresenterComponent().createSearchResult();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_search_index;
    }

    @Override
    protected void initViews() {
        refreshHelper = new RefreshHelper(getContext());
        adapter = new SearchIndexAdapter(getContext(), (SearchResultPresenter) presenter);
        modelView = createModelView();
        // Added as a header, so the strip scrolls with the grid, above the goods.
        adapter.addHeaderView(modelView);
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 2);
        refreshHelper.setLayoutManager(manager);
        adapter.setOnItemClickListener(this);
        adapter.setKeyword(keyword);
        refreshHelper.setAdapter(adapter);
        refreshHelper.attachTo(((SearchIndexBinding) binding).llRoot);
        // Captured so the reply can be compared with whatever keyword is current when it arrives.
        String searched = keyword;
        ((SearchResultPresenter) presenter).searchFurniture(keyword, 1, new ResponseSubscriber<FurnitureList>() {
            @Override
            public void onSuccess(FurnitureList model) {
                // Only the first page of furniture is shown in the strip; a failure or an empty
                // body leaves the previous strip content in place, and a reply for a keyword
                // searched since is dropped.
                if (model != null && TextUtils.equals(searched, keyword)) {
                    modelView.setData(model.getContent_list());
                }
            }

            @Override
            public void onFailure(int code, String message) {

            }
        });
    }

    @Override
    public void onItemClick(BaseQuickAdapter quickAdapter, View view, int position) {
        GoodsInfo info = adapter.getItem(position);
        if (info != null) {
            GoodsDetailActivity.start(getContext(), StringUtils.trimOrEmpty(info.getContent_id()));
        }
    }

    @Override
    public void onKeywordChanged(String keyword) {
        this.keyword = keyword;
        // Before initViews only the keyword is stored; initViews then runs the grid and strip
        // searches for it.
        if (adapter != null && refreshHelper != null) {
            adapter.setKeyword(keyword);
            refreshHelper.refresh(true);
            ((SearchResultPresenter) presenter).searchFurniture(keyword, 1, new ResponseSubscriber<FurnitureList>() {
                @Override
                public void onSuccess(FurnitureList model) {
                    // A late reply for an older keyword is dropped, so the strip matches the
                    // current search.
                    if (model != null && TextUtils.equals(keyword, SearchIndexFragment.this.keyword)) {
                        modelView.setData(model.getContent_list());
                    }
                }

                @Override
                public void onFailure(int code, String message) {
                    // The previous keyword's models do not match this one, so the strip empties.
                    if (TextUtils.equals(keyword, SearchIndexFragment.this.keyword)) {
                        modelView.setData(null);
                    }
                }
            });
        }
    }

    @Override
    public void onModelClick(FurnitureInfo info) {
        if (info != null) {

            // The id is turned into a string by concatenation.
            FurnitureDetailActivity.start(getContext(), info.getContent_id() + "");
        }
    }


}
