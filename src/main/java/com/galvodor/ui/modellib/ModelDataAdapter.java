/*
 * Drives the paged furniture grid of the model library for one category at a time. requestPage
 * builds a DataPageLoader whose subscribe asks the presenter for that page, passing whatever
 * categoryId holds when the request runs. convertData flattens each FurnitureList response into
 * its items, and parseLastPage decides from the pagination total whether more pages follow.
 * convert draws one item with its cover, title and colour count. To change the category, call
 * setCategoryId before the next page request.
 */
package com.galvodor.ui.modellib;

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

public class ModelDataAdapter extends BaseLoadQuickAdapter<FurnitureInfo, FurnitureList> {

    private ModellibPresenterImpl presenter;
    /**
     * Null until setCategoryId is called; after that it is sent as the category filter of every
     * later request.
     */
    private Integer categoryId;

    public void setCategoryId(Integer categoryId) {
        this.categoryId = categoryId;
    }

    public ModelDataAdapter(Context context, ModellibPresenterImpl presenter) {
        super(R.layout.item_model_data, null);
        this.presenter = presenter;
    }

    @Override
    public PageRequest requestPage(int page) {
        return new DataPageLoader(page);
    }

    @Override
    public List<FurnitureInfo> convertData(FurnitureList data) {
        // Returns a new list on each call, empty for a null response or a null content list, so
        // callers get a list even then.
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
            // Example: totalCount 25, 20 items already shown and 10 arriving gives 25 > 30,
            // false, so this is the last page. A total that cannot be parsed becomes 0, which also
            // ends paging.
            int totalCount = StringUtils.toIntOrZero(pagination.getTotal_count());
            // Counts only the items already in the adapter; the arriving page is added separately
            // below.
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
        ImageView ivIcon = holder.getView(R.id.ivIcon);
        // The placeholder is set before loading so a recycled cell does not show the previous
        // item's picture while the new cover loads.
        ivIcon.setImageResource(R.mipmap.default_error);
        ImageLoader.getInstance().displayImage(StringUtils.trimOrEmpty(
                item.getCover()), ivIcon);

        ((TextView) holder.getView(R.id.tvTitle)).setText(StringUtils.trimOrEmpty(item.getTitle()));
        TextView tvColors = holder.getView(R.id.tvColors);
        int colorNum = 0;
        // A null category list or null colour list throws inside this chain and leaves colorNum at
        // 0; for example, three colours give 3, which is formatted into colors_num.
        try {
            colorNum = item.getCate_list().getColor().size();
        } catch (Exception e) {
        }
        tvColors.setText(String.format(tvColors.getResources().getString(R.string.colors_num), StringUtils.toSafeString(colorNum)));
    }

    /**
     * 分页器
     */
    public class DataPageLoader implements PageRequest<FurnitureList> {
        private int page;

        public DataPageLoader(int page) {
            this.page = page;
        }

        @Override
        public void subscribe(ResponseSubscriber<FurnitureList> subscriber) {
            // The two nulls leave the top type and title filters empty; only the category and the
            // page vary between requests.
            presenter.loadFurniture(categoryId, null, null, page, subscriber);
        }
    }
}
