/*
 * Adapter for the favorites grid. It binds each GoodsInfo to the item_goods layout and fetches
 * pages from MyFavoritePresenter through the inner FavoriteLoader. Each page arrives as a
 * FavoriteList: convertData flattens it into rows, and parseLastPage decides whether paging stops.
 * Cover images are forced square at half the usable screen width, which the constructor works out
 * once.
 */
package com.galvodor.ui.myfavorite;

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

// 我的喜欢
public class MyFavoriteAdapter extends BaseLoadQuickAdapter<GoodsInfo, FavoriteList> {

    /**
     * This is the source of page data, and FavoriteLoader, an inner class, reads it when it is
     * subscribed.
     */
    private MyFavoritePresenter presenter;
    private int itemWidth;

    public MyFavoriteAdapter(Context context, MyFavoritePresenter presenter) {
        super(R.layout.item_goods, null);
        this.presenter = presenter;
        // Takes the screen width, subtracts a margin on each side and splits what is left between
        // two columns. For example, a 1080 px screen with a 20 px dimension gives (1080 - 40) / 2
        // = 520 px per item, and integer division drops any odd pixel.
        int screenWidth = DisplayUtils.getScreenWidth(context);
        float margin = context.getResources().getDimension(R.dimen.x20);
        screenWidth -= (int) (2 * margin);
        itemWidth = screenWidth / 2;
    }

    @Override
    public PageRequest requestPage(int page) {
        return new FavoriteLoader(page);
    }

    @Override
    public List<GoodsInfo> convertData(FavoriteList data) {
        List<GoodsInfo> list = new ArrayList<GoodsInfo>();
        // A null page, or a page with a null inner list, yields an empty list and never null.
        if (data != null) {
            List<GoodsInfo> goodsList = data.getFavorite_list();
            for (int i = 0; goodsList!=null && i < goodsList.size(); i++) {
                list.add(goodsList.get(i));
            }
        }
        return list;
    }

    @Override
    public boolean parseLastPage(FavoriteList data) {
        if (data == null || data.getFavorite_list() == null) {
            return true;
        }
        // Paging stops on a missing page, a missing list or a page with zero items. Any item count
        // above zero means more pages may follow.
        return data.getFavorite_list().size() > 0 ? false : true;
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsInfo item) {

        ImageView iv = helper.getView(R.id.ivIcon);
        // 设置imageview大小
        setViewSize(iv, itemWidth);
        // The placeholder is shown first so that a reused row does not keep the previous item's
        // cover while the new URL loads.
        iv.setImageResource(R.mipmap.default_error);
        String url = StringUtils.trimOrEmpty(item.getCover());
        ImageLoader.getInstance().displayImage(url, iv);

        TextView tvTitle = helper.getView(R.id.tvTitle);
        tvTitle.setText(StringUtils.trimOrEmpty(item.getTitle()));

        TextView tvContent = helper.getView(R.id.tvContent);
        tvContent.setText(StringUtils.trimOrEmpty(item.getDescription()));

        UserFavoriteView uFav = helper.getView(R.id.uFav);
        uFav.setUserFavorites(item.getUser_favorite_list());

        TextView tvPrice = helper.getView(R.id.tvPrice);
        tvPrice.setText(String.format(mContext.getString(R.string.money_unit), StringUtils.trimOrEmpty(item.getMoney())));

        TextView tvLike = helper.getView(R.id.tvLike);
        // The like count is shown only when StringUtils.toIntOrZero gives a value above zero.
        // INVISIBLE rather than GONE keeps the row's layout the same either way.
        if (StringUtils.toIntOrZero(item.getFavorite_num()) > 0) {
            tvLike.setVisibility(View.VISIBLE);
            tvLike.setText(String.format(mContext.getString(R.string.like_num),
                    StringUtils.toSafeString(item.getFavorite_num())));
        } else {
            tvLike.setVisibility(View.INVISIBLE);
        }
    }

    // 设置图片的大小
    private void setViewSize(View v, int size) {
        ViewGroup.LayoutParams lp = v.getLayoutParams();
        // A view that is not yet attached may have no layout params, so a fresh pair is made
        // before the width and height are set.
        if (lp == null) {
            lp = new ViewGroup.LayoutParams(size, size);
        }
        lp.width = size;
        lp.height = size;
        v.setLayoutParams(lp);
    }

    /**
     * Ties a page number to the request. subscribe forwards that number, with the caller's
     * subscriber, to presenter.loadFavorites, which adds the call to the presenter's disposables.
     */
    public class FavoriteLoader implements PageRequest<FavoriteList> {
        private int page;
        public FavoriteLoader(int page) {
            this.page = page;
        }

        @Override
        public void subscribe(ResponseSubscriber<FavoriteList> subscriber) {
            presenter.loadFavorites(page, subscriber);
        }
    }
}
