/*
 * Runs the model library home screen: a category menu on the left and a two-column furniture grid
 * for the chosen category. The menu loads first, and when it finishes the first category is
 * selected and its furniture is loaded. Clicking a menu entry reselects and reloads the same way,
 * with loadCategory setting the category on the data adapter and refreshing the grid. Both
 * adapters send item clicks to this fragment, which tells them apart by adapter type; furniture
 * clicks open the detail screen, and the top search bar opens model search.
 */
package com.galvodor.ui.modellib;

import android.support.v7.widget.GridLayoutManager;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galvodor.R;
import com.galvodor.base.BasePresenter;
import com.galvodor.base.MVPFragment;
import com.galvodor.databinding.ModelLibBaseBinding;
import com.galvodor.model.bean.FurnitureInfo;
import com.galvodor.ui.furnituredetail.FurnitureDetailActivity;
import com.galvodor.ui.search.SearchActivity;
import com.galvodor.ui.view.refresh.RefreshHelper;
import com.galvodor.util.StringUtils;

import java.util.List;

/**
 * 模型库的首页
 */

public class ModellibFragment extends MVPFragment implements BaseQuickAdapter.OnItemClickListener, ModellibContract.ModellibView {

    private RefreshHelper menuRefresher;
    private RefreshHelper dataRefresher;
    private ModelMenuAdapter menuAdapter;
    private ModelDataAdapter dataAdapter;

    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    /**
     * createPresenter delegates here, and every cast of presenter to ModellibPresenterImpl in this
     * class depends on this method returning that type.
     */
    protected ModellibPresenterImpl newPresenter() {
        return appComponent.getPresenterComponent().createModelLib();
    }

    @Override
    protected void initViews() {
        ModelLibBaseBinding dataBinding = (ModelLibBaseBinding) binding;
        dataBinding.setModel((ModellibPresenterImpl) presenter);

        setupMenu();
        setupData();
    }

    private void setupMenu() {
        menuRefresher = new RefreshHelper(getContext());
        menuAdapter = new ModelMenuAdapter(getContext(), (ModellibPresenterImpl) presenter);
        // The menu's load-finished callback is what starts the first furniture load; the menu is a
        // single page, so load-more does nothing.
        menuRefresher.setAdapter(menuAdapter, new RefreshHelper.OnRefreshListener() {
            @Override
            public void onLoadFinished(int page) {
                selectFirstCategory();
            }

            @Override
            public void onLoadMore() {

            }
        });

        menuAdapter.setOnItemClickListener(this);

        ModelLibBaseBinding dataBinding = (ModelLibBaseBinding) binding;
        menuRefresher.attachTo(dataBinding.llLeftMenu);
    }

    private void setupData() {
        dataRefresher = new RefreshHelper(getContext());
        dataAdapter = new ModelDataAdapter(getContext(), (ModellibPresenterImpl) presenter);

        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        dataRefresher.setLayoutManager(gridLayoutManager);

        dataRefresher.setAdapter(dataAdapter);

        dataAdapter.setOnItemClickListener(this);

        ModelLibBaseBinding dataBinding = (ModelLibBaseBinding) binding;
        dataRefresher.attachTo(dataBinding.llContent, false);
    }

    /**
     * 左侧菜单在数据加载完毕后，默认选第一个条目
     */
    private void selectFirstCategory() {
        // With an empty menu nothing is selected, and the grid is not refreshed.
        if (menuAdapter != null) {
            List<ModelMenuItem> dataList = menuAdapter.getData();
            if (dataList != null && dataList.size() > 0) {
                ModelMenuItem item = dataList.get(0);
                item.setSelected(true);
                // Stops the menu spinner and redraws the menu before starting the data load, so the
                // selection shows and only one refresh indicator shows at a time.
                menuRefresher.stopRefresh();
                loadCategory(item);
            }
        }
    }

    /**
     * 加载指定分类id的商品
     */
    private void loadCategory(ModelMenuItem item) {
        if (dataAdapter != null) {
            // The category must be set before the refresh, because the page loader reads it only
            // when a request runs.
            dataAdapter.setCategoryId(item.getId());
            dataRefresher.refresh(true);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (adapter instanceof ModelMenuAdapter) {
            ModelMenuAdapter menu = (ModelMenuAdapter) adapter;
            ModelMenuItem item = menu.getItem(position);
            List<ModelMenuItem> menuList = menu.getData();
            // Because equals compares ids, this leaves selected only the entries whose id matches
            // the clicked one.
            for (ModelMenuItem data : menuList) {
                data.setSelected(data.equals(item));
            }
            // This is the same redraw as in selectFirstCategory, so the new highlight shows before
            // the grid reloads.
            menuRefresher.stopRefresh();
            loadCategory(item);
        } else if (adapter instanceof ModelDataAdapter) {
            ModelDataAdapter data = (ModelDataAdapter) adapter;
            FurnitureInfo item = data.getItem(position);
            FurnitureDetailActivity
                    .start(getContext(), StringUtils.toSafeString(item.getContent_id()));
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            // Only the top search bar is handled here; other ids get nothing beyond super.onClick.
            case R.id.layoutTopSearch:
                SearchActivity.startModelSearch(getContext());
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_modellib;
    }
}
