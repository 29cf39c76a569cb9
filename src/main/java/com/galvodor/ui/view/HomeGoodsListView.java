/*
 * Block for one topic: a title cut to 10 characters, a cover image, and a row of up to four goods
 * items. Each item is sized to a quarter of the screen's inner width. setTopic stores the topic
 * and rebuilds the row. Tapping an item opens its goods detail, tapping the cover opens the topic
 * detail, and the more button opens the topic list.
 */
package com.galvodor.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvodor.R;
import com.galvodor.model.bean.GoodsInfo;
import com.galvodor.model.bean.TopicInfo;
import com.galvodor.ui.goodsdetail.GoodsDetailActivity;
import com.galvodor.ui.topicdetail.TopicDetailActivity;
import com.galvodor.ui.topiclist.TopicListActivity;
import com.galvodor.util.DisplayUtils;
import com.galvodor.util.StringUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class HomeGoodsListView extends LinearLayout implements View.OnClickListener {

    private ViewGroup contentContainer;
    private TextView moreGoodsButton;
    private TextView titleView;
    private ImageView coverImage;
    /**
     * Kept for the cover click. It stays null until a non-null topic is set.
     */
    private TopicInfo topic;
    private int itemWidth;
    private int itemImageSize;

    public HomeGoodsListView(Context context) {
        super(context);
        initView(context);
    }

    public HomeGoodsListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public HomeGoodsListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.view_home_goods_list, null);
        contentContainer = view.findViewById(R.id.llContent);
        moreGoodsButton = view.findViewById(R.id.tvGoodsMore);
        titleView = view.findViewById(R.id.tvTitle);
        coverImage = view.findViewById(R.id.ivImage);
        moreGoodsButton.setOnClickListener(this);
        view.findViewById(R.id.llImageCover).setOnClickListener(this);
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // A quarter of the screen width after an x20 margin on each side, and the image side is
        // that less two x15 paddings. For example, a 1080 px screen with x20 at 20 px and x15 at
        // 15 px gives 260 px items and 230 px images.
        itemWidth = (DisplayUtils.getScreenWidth(context) - (int) (context.getResources().getDimension(R.dimen.x20) * 2)) / 4;
        itemImageSize = itemWidth - (int) (context.getResources().getDimension(R.dimen.x15) * 2);
    }

    public void setTopic(TopicInfo topic) {
        // A null topic is ignored, so the previous title, cover and items stay on screen.
        if (topic == null)
            return;
        this.topic = topic;
        String title = StringUtils.trimOrEmpty(topic.getTitle());
        // A 14-character title keeps only its first 10 characters.
        title = title.length() > 10 ? title.substring(0, 10) : title;
        titleView.setText(title);
        // The placeholder goes in first, and the cover replaces it only when the topic has one.
        coverImage.setImageResource(R.mipmap.default_error);
        if (!StringUtils.isEmpty(topic.getCover()))
            ImageLoader.getInstance().displayImage(StringUtils.trimOrEmpty(topic.getCover()), coverImage);
        contentContainer.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(getContext());
        List<GoodsInfo> goodsList = topic.getChild_list();
        //四个子专辑展示
        for (int i = 0; goodsList != null && i < goodsList.size(); i++) {
            if (i >= 4)
                break;
            GoodsInfo goods = goodsList.get(i);
            View v = inflater.inflate(R.layout.item_home_goods_list, null);
            bindGoodsItem(goods, v);
            // Each item gets the fixed itemWidth, so four items fill the inner width.
            contentContainer.addView(v, new ViewGroup.LayoutParams(itemWidth, ViewGroup.LayoutParams.WRAP_CONTENT));

        }

    }

    private void bindGoodsItem(final GoodsInfo goods, View v) {
        ImageView ivIcon = v.findViewById(R.id.ivIcon);
        // Forces a square image of itemImageSize, creating layout params if the view has none yet.
        setSquareSize(ivIcon, itemImageSize);
        TextView tvTitle = v.findViewById(R.id.tvTitle);
        ImageLoader.getInstance().displayImage(StringUtils.trimOrEmpty(goods.getCover()), ivIcon);
        tvTitle.setText(StringUtils.trimOrEmpty(goods.getTitle()));
        v.setOnClickListener(view -> HomeGoodsListView.this.openGoodsDetail(goods, view));
    }

    private void openGoodsDetail(final GoodsInfo goods, View view) {
        GoodsDetailActivity.start(getContext(), goods.getContent_id());
    }

    private void setSquareSize(View v, int size) {
        ViewGroup.LayoutParams params = v.getLayoutParams();
        if (params == null) {
            params = new ViewGroup.LayoutParams(size, size);
        }
        params.width = size;
        params.height = size;
        v.setLayoutParams(params);
    }

    @Override
    public void onClick(View v) {
        // Both clickable views use this listener. The cover only opens a topic once setTopic has
        // stored one.
        switch (v.getId()) {
            case R.id.tvGoodsMore:
                TopicListActivity.start(v.getContext());
                break;
            case R.id.llImageCover:
                if (topic != null)
                    TopicDetailActivity.start(v.getContext(), topic.getTopic_id());
                break;
        }
    }
}
