/*
 * Shows goods similar to one item in a two-column grid under a fixed header view, using the id
 * passed in the intent. beforeCreate reads the id, and initViews hands it to the adapter, which
 * queries the presenter with it. Tapping an item opens the item's tbk_url through UrlUtils instead
 * of a detail screen.
 */
package com.galvodor.ui.goodssamelist;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galvodor.R;
import com.galvodor.base.BasePresenter;
import com.galvodor.base.MVPActivity;
import com.galvodor.databinding.GoodsSameListBinding;
import com.galvodor.model.bean.GoodsInfo;
import com.galvodor.ui.view.refresh.RefreshHelper;
import com.galvodor.util.StringUtils;
import com.galvodor.util.UrlUtils;

public class GoodsSameListActivity extends MVPActivity implements
        BaseQuickAdapter.OnItemClickListener, GoodsSameListContract.GoodsSameListView {

    private RefreshHelper refreshHelper;
    private GoodsSameListAdapter adapter;

    private String goodsId;

    /**
     * The id goes under the "id" extra, the same key beforeCreate reads back.
     */
    public static void start(Context context, String goodsId) {
        Intent intent = new Intent(context, GoodsSameListActivity.class);
        intent.putExtra("id", goodsId);
        context.startActivity(intent);
    }

    @Override
    protected void beforeCreate() {
        super.beforeCreate();

        // The adapter built in initViews receives this value; a missing extra leaves it null.
        goodsId = getIntent().getStringExtra("id");
    }

    @Override
    protected BasePresenter createPresenter() {
        return providePresenter();
    }

    protected GoodsSameListPresenter providePresenter() {
        return appComponent.getPresenterComponent().createGoodsSameList();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_goods_same_list;
    }

    @Override
    protected void initViews() {
        ((GoodsSameListBinding) binding).setViewModel((GoodsSameListPresenter) presenter);

        refreshHelper = new RefreshHelper(this);

        adapter = new GoodsSameListAdapter(this, (GoodsSameListPresenter) presenter, goodsId);
        // Inflated with a null parent, so the layout params declared on the header layout's root
        // are not applied.
        View view = LayoutInflater.from(this).inflate(R.layout.view_goods_same_head, null, false);
        adapter.addHeaderView(view);

        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        refreshHelper.setLayoutManager(layoutManager);
        adapter.setOnItemClickListener(this);
        refreshHelper.setAdapter(adapter);

        refreshHelper.attachTo(((GoodsSameListBinding) binding).listLayout);
    }

    @Override
    public void onItemClick(BaseQuickAdapter quickAdapter, View v, int position) {
        // A null item, such as one for a position outside the data, opens nothing.
        GoodsInfo goodsInfo = adapter.getItem(position);
        if (goodsInfo != null) {
            UrlUtils.openUrl(this, StringUtils.trimOrEmpty(goodsInfo.getTbk_url()));
        }
    }
}
