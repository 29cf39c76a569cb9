/*
 * Feeds the picker's furniture grid one page at a time. For each page index, requestPage returns a
 * loader that calls the presenter with the current category id and that page. convertData copies
 * the response items out, parseLastPage uses the pagination total to decide whether more pages
 * remain, and convert binds each cell's cover and title. The category id is shared state: set it
 * before a refresh so that every later page request carries it.
 */
package com.galvodor.ui.modelsel;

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

public class ModelSelDataAdapter extends BaseLoadQuickAdapter<FurnitureInfo, FurnitureList> {

    private ModelSelPresenter presenter;
    /**
     * This stays null until setCategoryId is called. A null id is passed to the furniture request
     * as it is.
     */
    private Integer categoryId;

    public ModelSelDataAdapter(Context context, ModelSelPresenter presenter) {
        super(R.layout.item_model_sel_data, null);
        this.presenter = presenter;
    }

    public void setCategoryId(Integer categoryId) {
        this.categoryId = categoryId;
    }

    @Override
    public PageRequest<FurnitureList> requestPage(int pageIndex) {
        return new ModelSelDataPageLoader(pageIndex);
    }

    @Override
    public List<FurnitureInfo> convertData(FurnitureList data) {
        List<FurnitureInfo> list = new ArrayList<>();
        if (data != null) {
            List<FurnitureInfo> infoList = data.getContent_list();
            // A null response or null content list yields an empty page.
            for (int i = 0; infoList != null && i < infoList.size(); i++) {
                list.add(infoList.get(i));
            }
        }
        return list;
    }

    @Override
    public boolean parseLastPage(FurnitureList data) {
        // loading ends once the shown items plus this page reach the total count
        boolean hasMore = false;
        PaginationInfo info = null;
        if (data != null) {
            info = data.getPagination();
        }
        // With no pagination info, hasMore stays false and the page counts as the last one.
        if (info != null) {
            // Example: total "25", 20 items already in the adapter and 5 in this page give 25 >
            // 25, which is false, so this returns true and loading stops.
            int totalCount = StringUtils.toIntOrZero(info.getTotal_count());
            int currentSize = getData().size();
            List<FurnitureInfo> moreList = data.getContent_list();
            if (moreList != null) {
                currentSize += moreList.size();
            }
            hasMore = totalCount > currentSize;
        }
        return !hasMore;
    }

    @Override
    protected void convert(BaseViewHolder helper, FurnitureInfo item) {
        ImageView ivIcon = helper.getView(R.id.ivIcon);
        // The placeholder is set first so that a recycled cell does not keep showing its previous
        // image while the new one loads.
        ivIcon.setImageResource(R.mipmap.default_error);
        ImageLoader.getInstance().displayImage(StringUtils.trimOrEmpty(item.getCover()), ivIcon);
        TextView tvTitle = helper.getView(R.id.tvTitle);
        tvTitle.setText(StringUtils.trimOrEmpty(item.getTitle()));
    }

    public class ModelSelDataPageLoader implements PageRequest<FurnitureList> {

        private int pageIndex;

        public ModelSelDataPageLoader(int pageIndex) {
            this.pageIndex = pageIndex;
        }

        @Override
        public void subscribe(ResponseSubscriber<FurnitureList> callback) {
            // categoryId is read when the request runs, not when the loader was built. The top
            // type and search key are always null here.
            presenter.loadFurniture(categoryId, null, null, pageIndex, callback);
        }
    }
}
