/*
 * Lets the user pick a furniture model from a category menu and a two-column grid, then hands the
 * choice back to the screen that opened it. When the menu finishes loading, its first category is
 * marked selected and that category's id drives a reload of the grid. Taps on either list arrive
 * at one item-click handler. A menu tap moves the selection and reloads the grid. A grid tap posts
 * the chosen item as an event whose type depends on the target type read from the intent, then
 * closes the screen. The search button opens search with the same target type.
 */
package com.galvodor.ui.modelsel;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galvodor.R;
import com.galvodor.base.MVPActivity;
import com.galvodor.databinding.ModelSelBinding;
import com.galvodor.event.ArDetailItemHolder;
import com.galvodor.event.FurnitureHolder;
import com.galvodor.model.bean.FurnitureInfo;
import com.galvodor.ui.ardetail.ArDetailItem;
import com.galvodor.ui.modellib.ModelMenuItem;
import com.galvodor.ui.search.SearchActivity;
import com.galvodor.ui.view.refresh.RefreshHelper;
import com.galvodor.util.EventBusUtils;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ModelSelActivity extends MVPActivity<ModelSelPresenter, ModelSelBinding>
        implements ModelSelContract.ModelSelView, BaseQuickAdapter.OnItemClickListener {

    private RefreshHelper menuRefresh;
    private ModelSelMenuAdapter menuAdapter;
    private RefreshHelper dataRefresh;
    private ModelSelDataAdapter dataAdapter;
    /**
     * Set from the intent in beforeCreate: 1 when opened by startForAr, 2 by startForPurchase, and
     * 0 when the extra is missing. With 0, a grid tap posts no event and only closes the screen.
     */
    private int targetType;

    public static void startForAr(Context context) {
        Intent intent = new Intent(context, ModelSelActivity.class);
        // The key "target_type" must match the one read in beforeCreate. The values 1 and 2 are
        // the ones onItemClick branches on.
        intent.putExtra("target_type", 1);
        context.startActivity(intent);
    }

    public static void startForPurchase(Context context) {
        Intent intent = new Intent(context, ModelSelActivity.class);
        intent.putExtra("target_type", 2);
        context.startActivity(intent);
    }

    @Override
    protected void beforeCreate() {
        super.beforeCreate();
        // This is read before initViews, so every later click handler sees the final value.
        targetType = getIntent().getIntExtra("target_type", 0);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_model_sel;
    }

    protected ModelSelPresenter createPresenter() {
        return appComponent.getPresenterComponent().createModelSel();
    }

    @Override
    protected void initViews() {
        binding.setModel(presenter);
        binding.ivSearch.setColorFilter(getResources().getColor(R.color.white));
        // The menu is set up before the grid. loadCategory skips the grid while dataAdapter is
        // still null, so a menu load that finished before setupDataList ran would leave the grid
        // unloaded.
        setupMenu();
        setupDataList();
    }

    private void setupMenu() {
        menuRefresh = new RefreshHelper(this);
        menuAdapter = new ModelSelMenuAdapter(this, presenter);
        menuRefresh.setAdapter(menuAdapter, new RefreshHelper.OnRefreshListener() {
            @Override
            public void onLoadFinished(int pageIndex) {
                selectFirstMenu();
            }

            @Override
            public void onLoadFailed() {
            }
        });
        // Clicks from both lists come back to onItemClick(...), which tells them apart by adapter
        // type.
        menuAdapter.setOnItemClickListener(this);
        menuRefresh.attachTo(binding.llLeftMenu);
    }

    private void setupDataList() {
        dataRefresh = new RefreshHelper(this);
        dataAdapter = new ModelSelDataAdapter(this, presenter);
        GridLayoutManager gridManager = new GridLayoutManager(this, 2);
        dataRefresh.setLayoutManager(gridManager);
        dataRefresh.setAdapter(dataAdapter);
        dataAdapter.setOnItemClickListener(this);
        dataRefresh.attachTo(binding.llContent, false);
    }

    /**
     * Another screen posting an ArDetailItemHolder or a FurnitureHolder closes this picker, so it
     * does not stay under the screen that took the choice.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEvent(ArDetailItemHolder holder) {
        if (holder != null) {
            finish();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEvent(FurnitureHolder holder) {
        if (holder != null) {
            finish();
        }
    }

    /**
     * Marks the first menu item selected, redraws the menu and loads that category. If the menu
     * has no items, it does nothing. Other items' selected flags are left as they are.
     */
    private void selectFirstMenu() {
        if (menuAdapter != null) {
            List<ModelMenuItem> list = menuAdapter.getData();
            if (list != null && list.size() > 0) {
                ModelMenuItem item = list.get(0);
                item.setSelected(true);
                menuRefresh.notifyDataChanged();
                loadCategory(item);
            }
        }
    }

    /**
     * The category id is stored on the data adapter, whose page loader reads it at request time.
     * Then refresh(true) asks the grid's helper to load again with that id.
     */
    private void loadCategory(ModelMenuItem menuItem) {
        if (dataAdapter != null) {
            dataAdapter.setCategoryId(menuItem.getId());
            dataRefresh.refresh(true);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View itemView, int position) {
        if (adapter instanceof ModelSelMenuAdapter) {
            ModelSelMenuAdapter menuAdapter = (ModelSelMenuAdapter) adapter;
            ModelMenuItem clicked = menuAdapter.getItem(position);
            List<ModelMenuItem> list = menuAdapter.getData();
            // Selection is decided by equals, so every item equal to the clicked one ends up
            // selected and all others are cleared.
            for (ModelMenuItem item : list) {
                item.setSelected(item.equals(clicked));
            }
            menuRefresh.notifyDataChanged();
            loadCategory(clicked);
        } else if (adapter instanceof ModelSelDataAdapter) {
            ModelSelDataAdapter dataAdapter = (ModelSelDataAdapter) adapter;
            FurnitureInfo info = dataAdapter.getItem(position);
            // the chosen model is handed back to the opening screen as an event
            if (targetType == 1) {
                ArDetailItem item = ArDetailItem.fromFurniture(info);
                EventBusUtils.postEvent(ArDetailItemHolder.of(item));
            } else if (targetType == 2) {
                EventBusUtils.postEvent(FurnitureHolder.of(info));
            }
            // The screen closes after any grid tap, including when targetType is neither 1 nor 2.
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.layoutTopBack:
                finish();
                break;
            case R.id.layoutTopSearch:
                // The target type is passed on to search. Separately, the onMainEvent handlers
                // close this screen whenever a holder event is posted.
                SearchActivity.startWithTargetType(this, targetType);
                break;
        }
    }
}
