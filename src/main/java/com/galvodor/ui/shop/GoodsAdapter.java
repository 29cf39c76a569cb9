/*
 * Paged two-column grid adapter for the shop goods tabs. requestPage hands the base adapter a
 * PageLoader that loads through GoodsListPresenter with the adapter's sort type; convertData turns
 * each response into rows, parseLastPage compares the running row count with the server total, and
 * convert binds cover, title, description, favoriting users, price and like count.
 */
package com.galvodor.ui.shop;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.galvodor.R;
import com.galvodor.api.ResponseSubscriber;
import com.galvodor.base.BaseLoadQuickAdapter;
import com.galvodor.model.bean.GoodsInfo;
import com.galvodor.model.bean.GoodsList;
import com.galvodor.model.bean.PaginationInfo;
import com.galvodor.ui.view.UserFavoriteView;
import com.galvodor.util.DisplayUtils;
import com.galvodor.util.StringUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class GoodsAdapter extends BaseLoadQuickAdapter<GoodsInfo, GoodsList> {

    private GoodsListPresenter presenter;
    /**
     * Side length in pixels of each square cover, computed once in the constructor.
     */
    private int itemWidth;
    /**
     * Read by PageLoader at request time, so it must be set before the first page loads.
     */
    private int sortType;

    public void setSortType(int sortType) {
        this.sortType = sortType;
    }

    public GoodsAdapter(Context context, GoodsListPresenter presenter) {
        super(R.layout.item_goods, null);
        this.presenter = presenter;
        int screenWidth = DisplayUtils.getScreenWidth(context);
        float pad = 2 * context.getResources().getDimension(R.dimen.x20);
        // Two x20 paddings come off the screen width and the rest is split between two columns;
        // e.g. a 1080 px screen with x20 at 20 px gives (1080 - 40) / 2 = 520 px, and integer
        // division drops any odd pixel.
        itemWidth = (screenWidth - (int) pad) / 2;
    }

    @Override
    public PageRequest<GoodsList> requestPage(int page) {
        return new PageLoader(page);
    }

    @Override
    public List<GoodsInfo> convertData(GoodsList resultData) {
        List<GoodsInfo> data = new ArrayList<>();
        // A null response or content list gives an empty list.
        if (resultData != null) {
            List<GoodsInfo> goodsInfoList = resultData.getContent_list();
            for (int i = 0; goodsInfoList != null && i < goodsInfoList.size(); i++) {
                data.add(goodsInfoList.get(i));
            }
        }
        return data;
    }

    @Override
    public boolean parseLastPage(GoodsList resultData) {
        PaginationInfo pagination = resultData != null ? resultData.getPagination() : null;
        if (pagination != null) {
            int totalCount = StringUtils.toIntOrZero(pagination.getTotal_count());
            // Held rows plus this page's rows must reach the server total to end paging; e.g.
            // total 30 with 20 held and 10 new gives 30, the last page, while 10 held and 10 new
            // gives 20 and more pages follow. Missing pagination always ends paging.
            int size = getData().size();
            List<GoodsInfo> goodsInfoList = resultData.getContent_list();
            size += goodsInfoList != null ? goodsInfoList.size() : 0;
            if (totalCount > size) {
                return false;
            }
        }
        return true;
    }

    @Override
    protected void convert(BaseViewHolder holder, GoodsInfo item) {
        ImageView ivIcon = holder.getView(R.id.ivIcon);
        // Each bind resizes the cover and resets the placeholder, so a reused row neither keeps
        // stale sizing nor shows the previous item's image while the new one loads.
        setViewSize(ivIcon, itemWidth);
        ivIcon.setImageResource(R.mipmap.default_error);
        ImageLoader.getInstance().displayImage(StringUtils.trimOrEmpty(item.getCover()), ivIcon);

        TextView tvTitle = holder.getView(R.id.tvTitle);
        tvTitle.setText(StringUtils.trimOrEmpty(item.getTitle()));

        TextView tvContent = holder.getView(R.id.tvContent);
        tvContent.setText(StringUtils.trimOrEmpty(item.getDescription()));


        UserFavoriteView uFav = holder.getView(R.id.uFav);
        uFav.setUserFavorites(item.getUser_favorite_list());
        TextView tvPrice = holder.getView(R.id.tvPrice);
        tvPrice.setText(String.format(mContext.getString(R.string.money_unit), StringUtils.trimOrEmpty(item.getMoney())));

        TextView tvLike = holder.getView(R.id.tvLike);
        int favNum = StringUtils.toIntOrZero(item.getFavorite_num());
        // A count that parses to zero or less hides the label; INVISIBLE keeps its space so rows
        // stay aligned.
        if (favNum > 0) {
            tvLike.setVisibility(View.VISIBLE);
            tvLike.setText(String.format(mContext.getString(R.string.like_num), StringUtils.toSafeString(item.getFavorite_num())));
        } else {
            tvLike.setVisibility(View.INVISIBLE);
        }

    }

    private void setViewSize(View view, int size) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // A view not yet added to a parent can have no layout params, so new ones are created at
        // the square size.
        if (params == null) {
            params = new ViewGroup.LayoutParams(size, size);
        }
        params.width = size;
        params.height = size;
        view.setLayoutParams(params);
    }


    public class PageLoader implements PageRequest<GoodsList> {
        private int page;

        public PageLoader(int page) {
            this.page = page;
        }

        @Override
        public void subscribe(ResponseSubscriber<GoodsList> subscriber) {
            presenter.loadGoods(page, sortType, subscriber);
        }
    }
}
