/*
 * Supplies the goods tab with paged goods results in a two-column grid with square images.
 * requestPage makes a loader that calls the goods presenter with the page and with the keyword the
 * fragment set. convertData unwraps each reply, and parseLastPage compares the items held with the
 * reported total. convert fills each cell with image, title, description, favorite users, price
 * and an optional like count.
 */
package com.galvodor.ui.search;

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

public class SearchGoodsAdapter extends BaseLoadQuickAdapter<GoodsInfo, GoodsList> {

    private GoodsSearchPresenter presenter;
    private int itemWidth;
    /**
     * Read at subscribe time, so the fragment's latest setKeyword applies.
     */
    private String keyword;

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public SearchGoodsAdapter(Context context, GoodsSearchPresenter presenter) {
        super(R.layout.item_search, null);
        this.presenter = presenter;
        // Half the screen width after removing two x20 margins, with the doubled margin truncated
        // to int. For example, a 1080 px screen with x20 at 20 px gives (1080 - 40) / 2 = 520 px.
        itemWidth = (DisplayUtils.getScreenWidth(context)
                - (int) (context.getResources().getDimension(R.dimen.x20) * 2)) / 2;

    }

    @Override
    public PageRequest<GoodsList> requestPage(int page) {
        return new PageLoader(page);
    }

    @Override
    public List<GoodsInfo> convertData(GoodsList goodsList) {
        // Never returns null: a missing reply or missing list yields an empty list.
        List<GoodsInfo> result = new ArrayList<>();
        if (goodsList != null) {
            List<GoodsInfo> list = goodsList.getContent_list();
            for (int i = 0; list != null && i < list.size(); i++) {
                result.add(list.get(i));
            }
        }
        return result;
    }

    // true once every item reported by the pagination has been loaded
    @Override
    public boolean parseLastPage(GoodsList goodsListDto) {
        // This is the last page unless the total parses above the items held plus this page. For
        // example, a total of "30" with 20 held and 10 new gives 30, so paging stops. Missing
        // pagination or an unparsable total also stops paging.
        PaginationInfo pagination = goodsListDto != null ? goodsListDto.getPagination() : null;
        if (pagination != null) {
            int total = StringUtils.toIntOrZero(pagination.getTotal_count());
            int loadedSize = getData().size();
            List<GoodsInfo> list = goodsListDto.getContent_list();
            int newSize = loadedSize + (list != null ? list.size() : 0);
            if (total > newSize) {
                return false;
            }

        }
        return true;
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsInfo item) {
        ImageView ivIcon = helper.getView(R.id.ivIcon);
        // The size is reapplied on every bind because the cell may be reused.
        applyImageSize(ivIcon, itemWidth);
        // The placeholder goes in before loading, so a reused cell does not flash the old picture.
        ivIcon.setImageResource(R.mipmap.default_error);
        ImageLoader.getInstance().displayImage(StringUtils.trimOrEmpty(item.getCover()), ivIcon);
        TextView tvTitle = helper.getView(R.id.tvTitle);
        tvTitle.setText(StringUtils.trimOrEmpty(item.getTitle()));
        TextView tvContent = helper.getView(R.id.tvContent);
        tvContent.setText(StringUtils.trimOrEmpty(item.getDescription()));
        UserFavoriteView favoriteView = helper.getView(R.id.uFav);
        favoriteView.setUserFavorites(item.getUser_favorite_list());
        TextView tvPrice = helper.getView(R.id.tvPrice);
        tvPrice.setText(String.format(mContext.getString(R.string.money_unit), StringUtils.trimOrEmpty(item.getMoney())));
        TextView tvLike = helper.getView(R.id.tvLike);
        // The like label shows only for a positive count; a missing or unparsable count reads as
        // 0. INVISIBLE keeps the label's space, so cells keep the same layout.
        if (StringUtils.toIntOrZero(item.getFavorite_num()) > 0) {
            tvLike.setVisibility(View.VISIBLE);
            tvLike.setText(String.format(mContext.getString(R.string.like_num),
                    StringUtils.toSafeString(item.getFavorite_num())));
        } else {
            tvLike.setVisibility(View.INVISIBLE);
        }
    }

    private void applyImageSize(View view, int size) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        // A view not yet laid out may have no params, so new ones are made; either way, width and
        // height both become size.
        if (lp == null) {
            lp = new ViewGroup.LayoutParams(size, size);
        }
        lp.width = size;
        lp.height = size;
        view.setLayoutParams(lp);
    }


    public class PageLoader implements PageRequest<GoodsList> {

        private int page;

        public PageLoader(int page) {
            this.page = page;
        }

        @Override
        public void subscribe(ResponseSubscriber<GoodsList> subscriber) {
            // For this presenter the page comes before the keyword.
            presenter.searchGoods(page, keyword, subscriber);
        }

    }


}
