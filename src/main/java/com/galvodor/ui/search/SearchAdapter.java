/*
 * Feeds the single-list search mode with pages of furniture. The paging base class asks
 * requestPage for a loader, and the loader's subscribe calls the presenter with the current
 * keyword and page. Each reply is then unwrapped by convertData, and parseLastPage decides whether
 * to stop loading. The activity sets the keyword before each refresh.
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

public class SearchAdapter extends BaseLoadQuickAdapter<FurnitureInfo, FurnitureList> {

    private SearchPresenter presenter;
    /**
     * Read when a loader subscribes rather than when it is built, so the latest setKeyword
     * applies; null before any search.
     */
    private String keyword;

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public SearchAdapter(Context context, SearchPresenter presenter) {
        super(R.layout.item_model_list, null);
        this.presenter = presenter;

    }

    @Override
    public PageRequest<FurnitureList> requestPage(int page) {
        return new PageLoader(page);
    }

    @Override
    public List<FurnitureInfo> convertData(FurnitureList furnitureList) {
        // A null reply or a null content list gives an empty list rather than null.
        List<FurnitureInfo> result = new ArrayList<>();
        if (furnitureList != null) {
            List<FurnitureInfo> list = furnitureList.getContent_list();
            for (int i = 0; list != null && i < list.size(); i++) {
                result.add(list.get(i));
            }
        }
        return result;
    }

    // true once every item reported by the pagination has been loaded
    @Override
    public boolean parseLastPage(FurnitureList furnitureList) {
        // Example: a total_count of "25", 20 items already held and 5 in this page give 25, which
        // is not above 25, so this is the last page. With 10 held and 10 new the sum is 20, below
        // 25, so paging continues. Missing pagination, or a total that reads as 0, ends paging.
        PaginationInfo pagination = furnitureList != null ? furnitureList.getPagination() : null;
        if (pagination != null) {
            int total = StringUtils.toIntOrZero(pagination.getTotal_count());
            int loadedSize = getData().size();
            List<FurnitureInfo> list = furnitureList.getContent_list();
            int newSize = loadedSize + (list != null ? list.size() : 0);
            if (total > newSize) {
                return false;
            }

        }
        return true;
    }

    @Override
    protected void convert(BaseViewHolder helper, FurnitureInfo item) {
        ImageView ivIcon = helper.getView(R.id.ivIcon);
        // The placeholder is set first so a reused cell does not keep showing the previous item's
        // picture while the new one loads.
        ivIcon.setImageResource(R.mipmap.default_error);
        ImageLoader.getInstance().displayImage(StringUtils.trimOrEmpty(item.getCover()), ivIcon);
        TextView tvTitle = helper.getView(R.id.tvTitle);
        tvTitle.setText(StringUtils.trimOrEmpty(item.getTitle()));

    }

    public class PageLoader implements PageRequest<FurnitureList> {

        private int page;

        public PageLoader(int page) {
            this.page = page;
        }

        @Override
        public void subscribe(ResponseSubscriber<FurnitureList> subscriber) {
            // This presenter takes the keyword before the page.
            presenter.searchFurniture(keyword, page, subscriber);
        }

    }

}
