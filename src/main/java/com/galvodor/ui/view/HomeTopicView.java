/*
 * Home-screen card for one topic. setTopic fills a header title, a card title, a description and a
 * cover image, and keeps the TopicInfo. Tapping the cover area then opens that topic's detail page
 * by its id, while the "more" link opens the topic list. Until a non-null topic has been set,
 * tapping the cover does nothing.
 */
package com.galvodor.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvodor.R;
import com.galvodor.model.bean.TopicInfo;
import com.galvodor.ui.topicdetail.TopicDetailActivity;
import com.galvodor.ui.topiclist.TopicListActivity;
import com.galvodor.util.StringUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

public class HomeTopicView extends LinearLayout implements View.OnClickListener {

    private TextView moreView;
    private TextView titleView;
    private TextView contentView;
    private ImageView coverImage;
    private TextView titleTop;
    /**
     * The last non-null topic given to setTopic; onClick reads its id when the cover is tapped.
     */
    private TopicInfo topic;

    public HomeTopicView(Context context) {
        super(context);
        initView(context);
    }

    public HomeTopicView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    public HomeTopicView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        View rootView = LayoutInflater.from(context).inflate(R.layout.view_home_topic, null);
        titleTop = rootView.findViewById(R.id.tvTopTitle);
        moreView = rootView.findViewById(R.id.tvMore);
        titleView = rootView.findViewById(R.id.tvTitle);
        contentView = rootView.findViewById(R.id.tvContent);
        coverImage = rootView.findViewById(R.id.ivImage);

        moreView.setOnClickListener(this);
        // The whole cover container, not only the image, takes the tap.
        rootView.findViewById(R.id.llImageCover).setOnClickListener(this);

        addView(rootView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * A null info is ignored, keeping the previous topic and the texts already shown.
     */
    public void setTopic(TopicInfo info) {
        if (info == null) {
            return;
        }
        topic = info;
        titleTop.setText(StringUtils.trimOrEmpty(info.getTitle()));
        // The same trimmed title goes into both the top header and the card title.
        titleView.setText(StringUtils.trimOrEmpty(info.getTitle()));
        contentView.setText(StringUtils.trimOrEmpty(info.getDescription()));
        // The default image is set before the cover check, so a topic with an empty cover shows it
        // instead of the previous topic's cover.
        coverImage.setImageResource(R.mipmap.default_error);
        if (!StringUtils.isEmpty(info.getCover())) {
            ImageLoader.getInstance().displayImage(StringUtils.trimOrEmpty(info.getCover()), coverImage);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvMore: {
                TopicListActivity.start(v.getContext());
            }
            break;
            case R.id.llImageCover: {
                // Guards taps that arrive before any topic has been set.
                if (topic != null) {
                    TopicDetailActivity.start(v.getContext(), topic.getTopic_id());
                }
            }
            break;
        }
    }
}
