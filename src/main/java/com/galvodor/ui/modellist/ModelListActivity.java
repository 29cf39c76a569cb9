/*
 * Shows a two-column, paged furniture list filtered in one of four ways chosen by its starter: no
 * filter, by category, by top type or by sort order. Each static starter writes a model_type of 0
 * to 3, that mode's value and a title into the intent. beforeCreate reads them back, and initViews
 * hands only the value matching model_type to the ModelListAdapter before attaching it. Depending
 * on target_type, a tapped item is either posted as an event before the screen closes or opens the
 * furniture detail screen.
 */
package com.galvodor.ui.modellist;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galvodor.R;
import com.galvodor.base.BasePresenter;
import com.galvodor.base.MVPActivity;
import com.galvodor.databinding.ActivityModellistBinding;
import com.galvodor.event.ArDetailItemHolder;
import com.galvodor.event.FurnitureHolder;
import com.galvodor.model.bean.FurnitureInfo;
import com.galvodor.ui.ardetail.ArDetailItem;
import com.galvodor.ui.furnituredetail.FurnitureDetailActivity;
import com.galvodor.ui.view.refresh.RefreshHelper;
import com.galvodor.util.EventBusUtils;
import com.galvodor.util.StringUtils;

/**
 * 分类列表页面
 */

public class ModelListActivity extends MVPActivity implements BaseQuickAdapter.OnItemClickListener, ModellistContract.ModellistView {

    private RefreshHelper listRefresher;
    private ModelListAdapter listAdapter;

    /**
     * Filter mode read from the intent: 0 is none, 1 category, 2 top type and 3 sort; any other
     * value applies no filter.
     */
    private int modelType = 0;
    private Integer cateId = 0;
    private Integer topType = 0;
    private Integer sort = 0;
    private String title = "";

    //target_type=1或2时，选中商品后通过事件回传并关闭页面，否则进入商品详情页
    private int targetType = 0;

    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    /**
     * 模型库内容列表页面
     */
    public static void start(Context context) {
        // No title extra is put, so title is null in this mode.
        Intent intent = new Intent(context, ModelListActivity.class);
        intent.putExtra("model_type", 0);
        context.startActivity(intent);
    }

    /**
     * 模型库内容列表页面(分类查询)
     */
    public static void startByCategory(Context context, Integer categoryId, String title) {
        Intent intent = new Intent(context, ModelListActivity.class);
        intent.putExtra("model_type", 1);
        intent.putExtra("model_cate_id", categoryId);
        intent.putExtra("model_title", title);
        context.startActivity(intent);
    }

    //模型库内容列表页面(分类查询)
    public static void startByCategoryTarget(Context context, Integer categoryId, String title,
            Integer targetType) {
        // Same as startByCategory plus target_type, which decides how a pick is returned; of the
        // starters here, only this one sets it.
        Intent intent = new Intent(context, ModelListActivity.class);
        intent.putExtra("model_type", 1);
        intent.putExtra("model_cate_id", categoryId);
        intent.putExtra("model_title", title);
        intent.putExtra("target_type", targetType);
        context.startActivity(intent);
    }

    /**
     * 模型库内容列表页面(置顶查询)
     */
    public static void startByTopType(Context context, Integer topType, String title) {
        Intent intent = new Intent(context, ModelListActivity.class);
        intent.putExtra("model_type", 2);
        intent.putExtra("model_top_type", topType);
        intent.putExtra("model_title", title);
        context.startActivity(intent);
    }

    /**
     * 模型库内容列表页面(排序查询)
     */
    public static void startBySort(Context context, Integer sort, String title) {
        Intent intent = new Intent(context, ModelListActivity.class);
        intent.putExtra("model_type", 3);
        intent.putExtra("model_sort", sort);
        intent.putExtra("model_title", title);
        context.startActivity(intent);
    }

    @Override
    protected void beforeCreate() {
        super.beforeCreate();
        // Missing extras fall back to 0, so a sort-mode launch, for example, still reads cateId
        // and topType as 0, which initViews then ignores.
        modelType = getIntent().getIntExtra("model_type", 0);
        cateId = getIntent().getIntExtra("model_cate_id", 0);
        topType = getIntent().getIntExtra("model_top_type", 0);
        sort = getIntent().getIntExtra("model_sort", 0);
        title = getIntent().getStringExtra("model_title");
        targetType = getIntent().getIntExtra("target_type", 0);
    }

    protected ModellistPresenterImpl newPresenter() {
        return appComponent.getPresenterComponent().createModelList();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_modellist;
    }

    @Override
    protected void initViews() {
        ActivityModellistBinding dataBinding = (ActivityModellistBinding) binding;
        dataBinding.setModel((ModellistPresenterImpl) presenter);

        dataBinding.title.setText(StringUtils.trimOrEmpty(title));

        listRefresher = new RefreshHelper(this);
        listAdapter = new ModelListAdapter(this, (ModellistPresenterImpl) presenter);
        // Only the filter for the chosen mode is set; the other fields stay null in the adapter
        // and are sent as null.
        switch (modelType) {
            case 0:
                break;
            case 1:
                listAdapter.setCateId(cateId);
                break;
            case 2:
                listAdapter.setTopType(topType);
                break;
            case 3:
                listAdapter.setSort(sort);
                break;
        }

        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        listRefresher.setLayoutManager(gridLayoutManager);

        // The filter is set on the adapter before it goes to the refresher; the page loader reads
        // those fields whenever a request runs.
        listAdapter.setOnItemClickListener(this);
        listRefresher.setAdapter(listAdapter);
        listRefresher.attachTo(dataBinding.list);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Reads from listAdapter directly, since it is the only adapter that registers this
        // listener.
        FurnitureInfo item = listAdapter.getItem(position);
        if (item != null) {
            if (targetType == 1) {
                // Target type 1 converts the item for the AR detail screen before posting; both
                // event branches then finish, so control returns to the screen that started this
                // one.
                ArDetailItem arDetailItem = ArDetailItem.fromFurniture(item);
                EventBusUtils.postEvent(ArDetailItemHolder.of(arDetailItem));
                finish();
            } else if (targetType == 2) {
                EventBusUtils.postEvent(FurnitureHolder.of(item));
                finish();
            } else {//默认进入商品详情页
                FurnitureDetailActivity.start(this, "" + item.getContent_id());
            }
        }
    }
}
