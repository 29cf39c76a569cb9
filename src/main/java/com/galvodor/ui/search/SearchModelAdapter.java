/*
 * Paged grid adapter for furniture search results. The base adapter asks requestPage for a
 * PageLoader, which runs the search through FurnitureSearchPresenter with the adapter's current
 * keyword; convertData turns each response into rows, parseLastPage decides whether more pages
 * exist, and convert binds each row's cover and title.
 */
package com.galvodor.ui.search;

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

public class SearchModelAdapter extends BaseLoadQuickAdapter<FurnitureInfo, FurnitureList> {

    private FurnitureSearchPresenter presenter;
    /**
     * Read by PageLoader only when a request is sent, so setKeyword takes effect on the next page
     * load or refresh.
     */
    private String keyword;

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public SearchModelAdapter(Context context, FurnitureSearchPresenter presenter) {
        super(R.layout.item_model_list, null);
        this.presenter = presenter;
    }

    @Override
    public PageRequest<FurnitureList> requestPage(int page) {
        return new PageLoader(page);
    }

    @Override
    public List<FurnitureInfo> convertData(FurnitureList furnitureList) {
        List<FurnitureInfo> data = new ArrayList<>();
        // A null response or a null content list yields an empty list, not null.
        if (furnitureList != null) {
            List<FurnitureInfo> contentList = furnitureList.getContent_list();
            for (int i = 0; contentList != null && i < contentList.size(); i++) {
                data.add(contentList.get(i));
            }
        }
        return data;
    }

    @Override
    public boolean parseLastPage(FurnitureList furnitureList) {
        // Without pagination info every response counts as the last page.
        PaginationInfo pagination = furnitureList != null ? furnitureList.getPagination() : null;
        if (pagination != null) {
            int totalCount = StringUtils.toIntOrZero(pagination.getTotal_count());
            // Rows already held plus this page's rows are compared with the server total; e.g.
            // total 25 with 20 held and 5 new gives 25, not more than 25, so this is the last
            // page, while 10 held and 10 new gives 20 and paging continues.
            int size = getData().size();
            List<FurnitureInfo> contentList = furnitureList.getContent_list();
            size += contentList != null ? contentList.size() : 0;
            if (totalCount > size) {
                return false;
            }
        }
        return true;
    }

    @Override
    protected void convert(BaseViewHolder holder, FurnitureInfo item) {
        ImageView ivIcon = holder.getView(R.id.ivIcon);
        // The placeholder is set first so a reused row does not show the previous item's cover
        // while the new one loads.
        ivIcon.setImageResource(R.mipmap.default_error);
        ImageLoader.getInstance().displayImage(StringUtils.trimOrEmpty(item.getCover()), ivIcon);
        TextView tvTitle = holder.getView(R.id.tvTitle);
        tvTitle.setText(StringUtils.trimOrEmpty(item.getTitle()));
    }

    public class PageLoader implements PageRequest<FurnitureList> {
        private int page;

        public PageLoader(int page) {
            this.page = page;
        }

        @Override
        public void subscribe(ResponseSubscriber<FurnitureList> subscriber) {
            presenter.searchFurniture(keyword, page, subscriber);
        }
    }
}
