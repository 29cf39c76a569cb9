/*
 * Feeds the saved-goods grid one page at a time. Each loader asks the presenter for favourites at
 * its page index, convertData copies the favourite list, and an empty page marks the end. The cell
 * width is computed once: screen width minus two margins, halved for the two columns. convert uses
 * that width to make each cover square, then binds the title, description, favouriting users,
 * price and like count.
 */
package com.galvodor.ui.mycollection;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.galvodor.R;
import com.galvodor.api.ResponseSubscriber;
import com.galvodor.base.BaseLoadQuickAdapter;
import com.galvodor.model.bean.FavoriteList;
import com.galvodor.model.bean.GoodsInfo;
import com.galvodor.ui.view.UserFavoriteView;
import com.galvodor.util.DisplayUtils;
import com.galvodor.util.StringUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class GoodsFavoriteAdapter extends BaseLoadQuickAdapter<GoodsInfo, FavoriteList> {

    /**
     * Side length, in pixels, of each square cover. It is fixed at construction, so it does not
     * follow later changes in screen width.
     */
    private int itemWidth;
    private GoodsFavoritePresenter presenter;

    public GoodsFavoriteAdapter(Context context, GoodsFavoritePresenter presenter) {
        super(R.layout.item_goods, null);
        this.presenter = presenter;
        // Example: a 1080 px screen and an x20 of 30 px give 1080 - 60 = 1020, which halves to 510
        // px. The cast happens after doubling, so a fractional margin is truncated only once.
        itemWidth = DisplayUtils.getScreenWidth(context) - (int) (context.getResources().getDimension(R.dimen.x20) * 2);
        itemWidth /= 2;
    }

    @Override
    public PageRequest<FavoriteList> requestPage(int pageIndex) {
        return new GoodsFavoritePageLoader(pageIndex);
    }

    @Override
    public List<GoodsInfo> convertData(FavoriteList data) {
        List<GoodsInfo> list = new ArrayList<>();
        if (data != null) {
            // A null response or null favourite list yields an empty page.
            List<GoodsInfo> favoriteList = data.getFavorite_list();
            for (int i = 0; favoriteList != null && i < favoriteList.size(); i++) {
                list.add(favoriteList.get(i));
            }
        }
        return list;
    }

    /**
     * Like convertData, this treats a null favourite list as empty.
     */
    @Override
    public boolean parseLastPage(FavoriteList data) {
        // an empty or missing page ends loading
        return data.getFavorite_list() == null || data.getFavorite_list().size() <= 0;
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsInfo item) {
        ImageView ivIcon = helper.getView(R.id.ivIcon);
        setSquareSize(ivIcon, itemWidth);
        // The placeholder is set first so that a recycled cell does not show the previous cover
        // while loading.
        ivIcon.setImageResource(R.mipmap.default_error);
        ImageLoader.getInstance().displayImage(StringUtils.trimOrEmpty(item.getCover()), ivIcon);
        TextView tvTitle = helper.getView(R.id.tvTitle);
        tvTitle.setText(StringUtils.trimOrEmpty(item.getTitle()));
        TextView tvContent = helper.getView(R.id.tvContent);
        tvContent.setText(StringUtils.trimOrEmpty(item.getDescription()));
        UserFavoriteView ufPortraits = helper.getView(R.id.uFav);
        ufPortraits.setUserFavorites(item.getUser_favorite_list());
        TextView tvPrice = helper.getView(R.id.tvPrice);
        // The money_unit format receives the trimmed money string, or an empty one.
        tvPrice.setText(String.format(mContext.getString(R.string.money_unit), StringUtils.trimOrEmpty(item.getMoney())));
        TextView tvLike = helper.getView(R.id.tvLike);
        // A count below 1 hides the label with INVISIBLE, which keeps its space, so rows stay
        // aligned whether or not they show likes.
        if (StringUtils.toIntOrZero(item.getFavorite_num()) > 0) {
            tvLike.setVisibility(View.VISIBLE);
            tvLike.setText(String.format(mContext.getString(R.string.like_num), StringUtils.toSafeString(item.getFavorite_num())));
        } else {
            tvLike.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Reuses the view's existing layout params when it has any, so their type and margins survive.
     * New params are created only when none are set.
     */
    private void setSquareSize(View view, int wh) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp == null) {
            lp = new ViewGroup.LayoutParams(wh, wh);
        }
        lp.width = wh;
        lp.height = wh;
        view.setLayoutParams(lp);
    }

    public class GoodsFavoritePageLoader implements PageRequest<FavoriteList> {

        private int pageIndex;

        public GoodsFavoritePageLoader(int pageIndex) {
            this.pageIndex = pageIndex;
        }

        @Override
        public void subscribe(ResponseSubscriber<FavoriteList> callback) {
            // The page index is sent as it is. The presenter adds a null first filter.
            presenter.loadFavorites(pageIndex, callback);
        }
    }
}
