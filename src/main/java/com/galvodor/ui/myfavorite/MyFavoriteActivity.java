/*
 * Screen that lists the user's favorite goods in a two-column grid and opens the goods detail
 * screen when an item is tapped. initViews hands the presenter to both the data binding and
 * MyFavoriteAdapter, and the adapter loads its pages through that presenter. RefreshHelper then
 * carries the grid layout and the adapter onto the binding's list view.
 */
package com.galvodor.ui.myfavorite;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galvodor.R;
import com.galvodor.base.MVPActivity;
import com.galvodor.databinding.MyFavoriteBinding;
import com.galvodor.model.bean.GoodsInfo;
import com.galvodor.ui.goodsdetail.GoodsDetailActivity;
import com.galvodor.ui.view.refresh.RefreshHelper;

// 我的喜欢
public class MyFavoriteActivity extends MVPActivity implements BaseQuickAdapter.OnItemClickListener, MyFavoriteContract.MyFavoriteView {
    private MyFavoriteAdapter adapter;

    public static void start(Context context) {
        Intent in = new Intent(context, MyFavoriteActivity.class);
        context.startActivity(in);
    }

    @Override
    protected MyFavoritePresenter createPresenter() {
        return appComponent.getPresenterComponent().createMyFavorite();
    }

    private RefreshHelper refreshHelper;

    @Override
    protected void initViews() {
        ((MyFavoriteBinding)binding).setModel((MyFavoritePresenter)presenter);

        refreshHelper = new RefreshHelper(this);
        adapter = new MyFavoriteAdapter(this, (MyFavoritePresenter)presenter);

        // A span count of 2 gives the two columns, and MyFavoriteAdapter sizes each cover to half
        // the usable screen width to match.
        GridLayoutManager manager = new GridLayoutManager(this, 2);
        refreshHelper.setLayoutManager(manager);
        // The activity itself receives item taps through onItemClick(), declared by the interface it
        // implements.
        adapter.setOnItemClickListener(this);
        refreshHelper.setAdapter(adapter);
        refreshHelper.attachTo(((MyFavoriteBinding)binding).list);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The item is read from this.adapter, which is the same adapter that is passed in. A null
        // item is skipped, so nothing opens; otherwise its content id picks the detail page.
        GoodsInfo info = this.adapter.getItem(position);
        if (info != null) {
            GoodsDetailActivity.start(this, info.getContent_id());
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_myfavorite;
    }
}
