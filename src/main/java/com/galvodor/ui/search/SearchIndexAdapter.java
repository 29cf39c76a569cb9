/*
 * Feeds the combined tab with paged goods results, shown as a two-column grid of square images
 * under the furniture header the fragment adds. requestPage returns a loader that asks the result
 * presenter for the given page and the current keyword. convertData unwraps the list, and
 * parseLastPage uses the reported total to decide when to stop. convert binds image, title,
 * description, favorite users, price and an optional like count to each cell.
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

public class SearchIndexAdapter extends BaseLoadQuickAdapter<GoodsInfo, GoodsList> {

    private SearchResultPresenter presenter;
    private int itemWidth;
    /**
     * Read by the loader when it subscribes, so it follows the latest setKeyword.
     */
    private String keyword;

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public SearchIndexAdapter(Context context, SearchResultPresenter presenter) {
        super(R.layout.item_search, null);
        this.presenter = presenter;
        // Square side: half the screen width less two x20 margins. With a 720 px screen and x20 at
        // 13.5 px, the doubled margin truncates to 27, so the side is (720 - 27) / 2 = 346.
        itemWidth = (DisplayUtils.getScreenWidth(context)
                - (int) (context.getResources().getDimension(R.dimen.x20) * 2)) / 2;


    }

    @Override
    public PageRequest<GoodsList> requestPage(int page) {
        return new PageLoader(page);
    }

    @Override
    public List<GoodsInfo> convertData(GoodsList goodsList) {
        // Returns an empty list, not null, for a missing reply or missing content list.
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
        // Compares the total with the items held plus this page. A total of "12" with 8 held and 4
        // new makes 12, so this is the last page; 8 held and 2 new makes 10, so loading continues.
        // Without pagination, or with a total that reads as 0, paging stops.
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
        // Resized on each bind because cells are reused.
        applyImageSize(ivIcon, itemWidth);
        // The placeholder replaces any picture left from a reused cell until the new image
        // arrives.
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
        // A count of 0, or a missing or unparsable count, hides the label but keeps its space.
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
        // Layout params may be null before the view is attached, so new square ones are made.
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
            // Argument order here is page, then keyword.
            presenter.searchGoods(page, keyword, subscriber);
        }

    }

}
