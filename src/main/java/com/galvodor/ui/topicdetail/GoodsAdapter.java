/*
 * Binds goods entries to grid cells on the topic detail page. The adapter inflates one cell layout
 * per view holder. Each holder sizes its square image once, when it is built, and on every bind
 * fills in the cover, title, description, favorite users, price and like count. The image side is
 * half the screen width after two margins are removed, so two cells fit in one row.
 */
package com.galvodor.ui.topicdetail;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvodor.R;
import com.galvodor.base.BaseListAdapter;
import com.galvodor.base.ItemViewHolder;
import com.galvodor.model.bean.GoodsInfo;
import com.galvodor.ui.view.UserFavoriteView;
import com.galvodor.util.DisplayUtils;
import com.galvodor.util.StringUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

public class GoodsAdapter extends BaseListAdapter<GoodsInfo> {

    public GoodsAdapter(Context context) {
        super(context);
    }

    @Override
    protected ItemViewHolder createViewHolder(ViewGroup parent, int viewType) {
        return new GoodsViewHolder(inflater.inflate(R.layout.item_goods, parent, false));
    }

    private class GoodsViewHolder extends ItemViewHolder<GoodsInfo> {

        private ImageView iconView;

        private TextView titleView;

        private TextView contentView;

        private UserFavoriteView favoriteView;

        private TextView priceView;

        private TextView likeView;

        private int imageSize;

        public GoodsViewHolder(View itemView) {
            super(itemView);

            // The square side is (screen width - 2 * x20) / 2. For example, a 1080 px screen with
            // a 20 px x20 gives (1080 - 40) / 2 = 520 px. The value depends only on the display,
            // so it is computed once per holder and not on each bind.
            imageSize = (DisplayUtils.getScreenWidth(itemView.getContext()) -
                    (int)(itemView.getContext().getResources().getDimension(R.dimen.x20) * 2)) / 2;

            iconView = itemView.findViewById(R.id.ivIcon);
            setViewSize(iconView, imageSize);
            titleView = itemView.findViewById(R.id.tvTitle);
            contentView = itemView.findViewById(R.id.tvContent);
            favoriteView = itemView.findViewById(R.id.uFav);
            priceView = itemView.findViewById(R.id.tvPrice);
            likeView = itemView.findViewById(R.id.tvLike);
        }

        /**
         * The view's existing layout params are reused when it has them, which keeps
         * parent-specific fields such as margins. Plain params are created only when none exist.
         * Both sides are then forced to size.
         */
        private void setViewSize(View view, int size) {
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            if (layoutParams == null) {
                layoutParams = new ViewGroup.LayoutParams(size, size);
            }
            layoutParams.width = size;
            layoutParams.height = size;
            view.setLayoutParams(layoutParams);
        }

        @Override
        protected void onBind(GoodsInfo goodsInfo) {

            // The placeholder is set before the load starts, so a recycled cell does not keep
            // showing the previous item's cover.
            iconView.setImageResource(R.mipmap.default_error);
            ImageLoader.getInstance().displayImage(StringUtils.trimOrEmpty(goodsInfo.getCover()), iconView);
            titleView.setText(StringUtils.trimOrEmpty(goodsInfo.getTitle()));
            contentView.setText(StringUtils.trimOrEmpty(goodsInfo.getDescription()));
            favoriteView.setUserFavorites(goodsInfo.getUser_favorite_list());
            // The price row is removed with GONE when money is empty, so it takes no space.
            // Otherwise the trimmed amount is formatted through the money_unit string resource.
            if (!StringUtils.isEmpty(goodsInfo.getMoney())) {
                priceView.setVisibility(View.VISIBLE);
                priceView.setText(String.format(priceView.getContext().getString(R.string.money_unit), StringUtils.trimOrEmpty(goodsInfo.getMoney())));
            } else {
                priceView.setVisibility(View.GONE);
            }

            // The like count is shown only when it parses to a positive int. Zero, missing or
            // unparsable values all count as 0. The label is hidden with INVISIBLE, which keeps
            // its layout space, unlike the price row.
            if (StringUtils.toIntOrZero(goodsInfo.getFavorite_num()) > 0) {
                likeView.setVisibility(View.VISIBLE);
                likeView.setText(String.format(likeView.getContext().getString(R.string.like_num), StringUtils.toSafeString(goodsInfo.getFavorite_num())));
            } else {
                likeView.setVisibility(View.INVISIBLE);
            }
        }
    }
}
