/*
 * Loads and draws the paged furniture list for ModelListActivity. requestPage builds a
 * ListPageLoader whose subscribe sends the current cateId, topType, sort and title with the page
 * number to the presenter, so filter setters must run before the next request to take effect.
 * convertData copies each response's content list. parseLastPage compares the pagination total
 * with the count that would be shown after adding the page, and convert draws each cell with its
 * cover and title.
 */
package com.galvodor.ui.modellist;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.galvodor.R;
import com.galvodor.api.ResponseSubscriber;
import com.galvodor.base.BaseLoadQuickAdapter;
import com.galvodor.model.bean.FurnitureInfo;
import com.galvodor.model.bean.FurnitureList;
import com.galvodor.model.bean.PaginationInfo;
import com.galvodor.util.StringUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 模型库内容列表的Adapter
 */

public class ModelListAdapter extends BaseLoadQuickAdapter<FurnitureInfo, FurnitureList> {

    private Context context;
    private ModellistPresenterImpl presenter;
    private Integer cateId;
    private Integer topType;
    private Integer sort;
    private String title;

    public ModelListAdapter(Context context, ModellistPresenterImpl presenter) {
        super(R.layout.item_model_list, null);
        this.context = context;
        this.presenter = presenter;
    }

    public void setCateId(Integer cateId) {
        this.cateId = cateId;
    }

    public void setTopType(Integer topType) {
        this.topType = topType;
    }

    public void setSort(Integer sort) {
        this.sort = sort;
    }

    @Override
    public PageRequest requestPage(int page) {
        return new ListPageLoader(page);
    }

    @Override
    public List<FurnitureInfo> convertData(FurnitureList data) {
        // Returns a new list on each call; a null response or null content list yields an empty
        // one.
        List<FurnitureInfo> items = new ArrayList<>();
        if (data != null) {
            List<FurnitureInfo> list = data.getContent_list();
            for (int i = 0; list != null && i < list.size(); i++) {
                items.add(list.get(i));
            }
        }
        return items;
    }

    @Override
    public boolean parseLastPage(FurnitureList data) {
        PaginationInfo pagination = data != null ? data.getPagination() : null;
        if (pagination != null) {
            // A total that cannot be parsed counts as 0. Example: with a total of 45, 40 shown and
            // 5 arriving gives 45 > 45, which is false, so this is the last page; with 30 shown
            // and 10 arriving, 45 > 40 is true and paging continues.
            int totalCount = StringUtils.toIntOrZero(pagination.getTotal_count());
            int currentCount = getData().size();
            List<FurnitureInfo> list = data.getContent_list();
            if (totalCount > (currentCount + (list != null ? list.size() : 0))) {
                return false;
            }
        }
        return true;
    }

    @Override
    protected void convert(BaseViewHolder holder, FurnitureInfo item) {
        //商品Icon
        ImageView ivIcon = holder.getView(R.id.ivIcon);
        // The placeholder is set first so a recycled cell shows it, not the previous cover, until
        // the new image loads.
        ivIcon.setImageResource(R.mipmap.default_error);
        ImageLoader.getInstance().displayImage(StringUtils.trimOrEmpty(
                item.getCover()), ivIcon);

        //商品Title
        ((TextView) holder.getView(R.id.tvTitle)).setText(StringUtils.trimOrEmpty(item.getTitle()));
    }

    /**
     * 分页器
     */
    public class ListPageLoader implements PageRequest<FurnitureList> {
        private int page;

        public ListPageLoader(int page) {
            this.page = page;
        }

        @Override
        public void subscribe(ResponseSubscriber<FurnitureList> subscriber) {
            presenter.loadFurniture(cateId, topType, sort, title, page, subscriber);
        }
    }
}
