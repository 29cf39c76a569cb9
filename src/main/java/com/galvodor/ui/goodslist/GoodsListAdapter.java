/*
 * Feeds the goods grid. BaseLoadQuickAdapter asks requestPage for a loader, and the loader's
 * subscribe passes the page number and response subscriber to the presenter. convertData flattens
 * each GoodsList response into its content list. parseLastPage compares the server's total count
 * with the rows already held plus the new ones to decide whether more pages exist. convert binds
 * one GoodsInfo into an item_goods row and sizes the cover as a square of itemWidth.
 */
package com.galvodor.ui.goodslist;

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

public class GoodsListAdapter extends BaseLoadQuickAdapter<GoodsInfo, GoodsList> {

    private GoodsListPresenter presenter;

    /**
     * Width of one grid cell in pixels, used as both width and height of the cover image.
     */
    private int itemWidth;

    public GoodsListAdapter(Context context, GoodsListPresenter presenter) {
        super(R.layout.item_goods, null);
        this.presenter = presenter;

        // Screen width minus twice the x20 dimension, halved for two columns; for a 1080 px screen
        // and x20 of 20 px: (1080 - 40) / 2 = 520. The doubled dimension is cast to int before
        // subtracting, so any fraction is dropped.
        itemWidth = (DisplayUtils.getScreenWidth(context) - (int) (context.getResources().getDimension(R.dimen.x20) * 2)) / 2;
    }

    @Override
    public PageRequest requestPage(int page) {
        return new PageLoader(page);
    }

    /**
     * Captures the page number at request time, so each requested page has its own loader.
     */
    public class PageLoader implements PageRequest<GoodsList> {

        private int page;

        public PageLoader(int page) {
            this.page = page;
        }

        @Override
        public void subscribe(ResponseSubscriber<GoodsList> subscriber) {
            presenter.loadGoodsList(page, subscriber);
        }
    }

    @Override
    public List<GoodsInfo> convertData(GoodsList data) {
        // Returns a new list; a null response or null content list gives an empty list rather than
        // null.
        List<GoodsInfo> list = new ArrayList<>();
        if (data != null) {
            List<GoodsInfo> contentList = data.getContent_list();
            for (int i = 0; contentList != null && i < contentList.size(); i++) {
                list.add(contentList.get(i));
            }
        }
        return list;
    }

    @Override
    public boolean parseLastPage(GoodsList data) {
        // Returns false, meaning more pages remain, only when pagination exists and total_count
        // exceeds getData() rows plus this page's rows. Missing pagination, or an unparsable total
        // read as 0, ends paging. Example: total 45 with 40 held and 5 new gives 45 > 45 false, so
        // this is the last page; with 4 new, 45 > 44 keeps paging.
        PaginationInfo pagination = data != null ? data.getPagination() : null;
        if (pagination != null) {
            int total = StringUtils.toIntOrZero(pagination.getTotal_count());
            int loadNum = this.getData().size();
            List<GoodsInfo> list = data.getContent_list();
            if (total > (loadNum + (list != null ? list.size() : 0))) {
                return false;
            }
        }
        return true;
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, GoodsInfo item) {
        ImageView ivIcon = viewHolder.getView(R.id.ivIcon);
        setSquareSize(ivIcon, itemWidth);
        // The default image is set first so a recycled row does not keep the previous item's cover
        // while the new one loads.
        ivIcon.setImageResource(R.mipmap.default_error);
        ImageLoader.getInstance()
                .displayImage(StringUtils.trimOrEmpty(item.getCover()), ivIcon);

        TextView tvTitle = viewHolder.getView(R.id.tvTitle);
        tvTitle.setText(StringUtils.trimOrEmpty(item.getTitle()));

        TextView tvContent = viewHolder.getView(R.id.tvContent);
        tvContent.setText(StringUtils.trimOrEmpty(item.getDescription()));

        UserFavoriteView userFavoriteView = viewHolder.getView(R.id.uFav);
        userFavoriteView.setUserFavorites(item.getUser_favorite_list());

        TextView tvPrice = viewHolder.getView(R.id.tvPrice);
        tvPrice.setText(String.format(mContext.getString(R.string.money_unit), StringUtils.trimOrEmpty(item.getMoney())));

        TextView tvLike = viewHolder.getView(R.id.tvLike);
        int likeNum = StringUtils.toIntOrZero(item.getFavorite_num());
        // A count of zero, or one that cannot be parsed, hides the label with INVISIBLE, which
        // keeps its space in the row.
        if (likeNum > 0) {
            tvLike.setVisibility(View.VISIBLE);
            tvLike.setText(String.format(mContext.getString(R.string.like_num), StringUtils.toSafeString(item.getFavorite_num())));
        } else {
            tvLike.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Forces width and height to size, creating new params only when the view has none.
     */
    private void setSquareSize(View view, int size) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params == null) {
            params = new ViewGroup.LayoutParams(size, size);
        }
        params.width = size;
        params.height = size;
        view.setLayoutParams(params);
    }
}
