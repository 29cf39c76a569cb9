/*
 * Shows saved goods in a two-column grid and opens the detail screen of a tapped item. initViews
 * builds a RefreshHelper and a GoodsFavoriteAdapter that uses this fragment's presenter, sets the
 * grid layout and click listener, and attaches the list to the root layout.
 */
package com.galvodor.ui.mycollection;

import android.support.v7.widget.GridLayoutManager;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galvodor.R;
import com.galvodor.base.MVPFragment;
import com.galvodor.databinding.GoodsBinding;
import com.galvodor.model.bean.GoodsInfo;
import com.galvodor.ui.goodsdetail.GoodsDetailActivity;
import com.galvodor.ui.view.refresh.RefreshHelper;

public class GoodsFavoriteFragment extends MVPFragment<GoodsFavoritePresenter, GoodsBinding>
        implements GoodsFavoriteContract.GoodsFavoriteView, BaseQuickAdapter.OnItemClickListener {

    private RefreshHelper favoriteRefresh;
    private GoodsFavoriteAdapter favoriteAdapter;

    public static GoodsFavoriteFragment newInstance() {
        return new GoodsFavoriteFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_goods;
    }

    protected GoodsFavoritePresenter createPresenter() {
        return appComponent.getPresenterComponent().createGoodsFavorite();
    }

    @Override
    protected void initViews() {
        favoriteRefresh = new RefreshHelper(getContext());
        favoriteAdapter = new GoodsFavoriteAdapter(getContext(), presenter);
        // The column count here must match the halving of itemWidth in GoodsFavoriteAdapter, or
        // the square covers will not fit their cells.
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2);
        favoriteRefresh.setLayoutManager(layoutManager);
        favoriteAdapter.setOnItemClickListener(this);
        favoriteRefresh.setAdapter(favoriteAdapter);
        favoriteRefresh.attachTo(binding.llRoot);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View itemView, int position) {
        // The item comes from favoriteAdapter, the only adapter this listener is set on. A null
        // item is ignored, and the detail screen is opened by content id.
        GoodsInfo goodsInfo = favoriteAdapter.getItem(position);
        if (goodsInfo != null) {
            GoodsDetailActivity.start(getContext(), goodsInfo.getContent_id());
        }
    }
}
