/*
 * Lists other topics. Each row shows a title, a cover and a strip of at most four goods previews,
 * which onBind builds by hand inside the row. Tapping a preview opens that goods item's detail
 * page. Tapping elsewhere on the row opens the topic's own detail page. The strip and image widths
 * are computed once per holder from the screen width.
 */
package com.galvodor.ui.topicdetail;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvodor.R;
import com.galvodor.base.BaseListAdapter;
import com.galvodor.base.ItemViewHolder;
import com.galvodor.model.bean.GoodsInfo;
import com.galvodor.model.bean.TopicInfo;
import com.galvodor.ui.goodsdetail.GoodsDetailActivity;
import com.galvodor.util.DisplayUtils;
import com.galvodor.util.StringUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class TopTopicAdapter extends BaseListAdapter<TopicInfo> {

    /**
     * Kept for inflating the preview views and for starting the goods detail page.
     */
    private Context context;

    public TopTopicAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected ItemViewHolder createViewHolder(ViewGroup parent, int viewType) {
        return new TopicViewHolder(inflater.inflate(R.layout.item_topic_goods_list, parent, false));
    }

    private class TopicViewHolder extends ItemViewHolder<TopicInfo> {

        private TextView titleView;

        private ImageView coverView;

        private ViewGroup contentLayout;

        private int itemWidth;

        private int contentWidth;

        public TopicViewHolder(View itemView) {
            super(itemView);

            titleView = itemView.findViewById(R.id.tvTitle);
            coverView = itemView.findViewById(R.id.ivImage);
            contentLayout = itemView.findViewById(R.id.llContent);

            // itemWidth is a quarter of the screen width after two x20 margins. For example, (1080
            // - 2 * 20) / 4 = 260 px, so the four previews allowed in onBind span the usable
            // width.
            itemWidth = (DisplayUtils.getScreenWidth(itemView.getContext()) - (itemView.getContext().getResources()
                    .getDimensionPixelSize(R.dimen.x20) * 2)) / 4;

            // contentWidth is the preview image side: itemWidth minus two x10 paddings. For
            // example, 260 - 2 * 10 = 240 px.
            contentWidth = itemWidth - (int)(itemView.getContext().getResources().getDimension(R.dimen.x10) * 2);

            // The holder itself handles row taps, in onClick below.
            itemView.setOnClickListener(this);
        }

        @Override
        protected void onBind(TopicInfo topicInfo) {
            titleView.setText(StringUtils.trimOrEmpty(topicInfo.getTitle()));
            // The placeholder is reset first. The cover is requested only when it is non-empty, so
            // a row without a cover keeps the placeholder.
            coverView.setImageResource(R.mipmap.default_error);
            if (!StringUtils.isEmpty(topicInfo.getCover())) {
                ImageLoader.getInstance().displayImage(StringUtils.trimOrEmpty(topicInfo.getCover()), coverView);
            }

            // A recycled row still holds the previous topic's previews, so the strip is cleared
            // before it is rebuilt. A null child list leaves the strip empty, and lists longer
            // than four are cut at four.
            contentLayout.removeAllViews();
            LayoutInflater layoutInflater = LayoutInflater.from(context);
            List<GoodsInfo> goodsInfoList = topicInfo.getChild_list();
            for (int i = 0; goodsInfoList != null && i < goodsInfoList.size() && i < 4; i ++) {
                GoodsInfo goodsInfo = goodsInfoList.get(i);
                // The view is inflated with no parent, so the fixed itemWidth and wrap-content
                // height passed to addView decide its size.
                View v = layoutInflater.inflate(R.layout.item_home_goods_list, null);
                bindGoodsItem(goodsInfo, v);
                contentLayout.addView(v, new ViewGroup.LayoutParams(itemWidth, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
        }

        private void bindGoodsItem(GoodsInfo goodsInfo, View view) {
            ImageView ivIcon = view.findViewById(R.id.ivIcon);
            setViewSize(ivIcon, contentWidth);
            TextView tvTitle = view.findViewById(R.id.tvTitle);

            ImageLoader.getInstance().displayImage(StringUtils.trimOrEmpty(goodsInfo.getCover()), ivIcon);
            tvTitle.setText(StringUtils.trimOrEmpty(goodsInfo.getTitle()));
            // Each preview has its own click listener, so a tap on a preview opens the goods
            // detail page and does not reach the row's topic click.
            view.setOnClickListener(v -> openGoods(goodsInfo, v));
        }

        private void openGoods(GoodsInfo good, View v) {
            GoodsDetailActivity.start(context, good.getContent_id());
        }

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
        public void onClick(View v) {
            // The base holder's click handling runs first. item is the topic most recently bound
            // to this holder.
            super.onClick(v);

            TopicDetailActivity.start(v.getContext(), item.getTopic_id());
        }
    }
}
