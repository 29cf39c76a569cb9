/*
 * Shows the furniture models that match a search as a horizontally scrolling row of item views.
 * setData rebuilds the row on each call and loads each cover through the shared ImageLoader over a
 * placeholder. Tapping an item passes its FurnitureInfo to the click listener. The view starts
 * hidden and becomes visible only for a non-empty list.
 */
package com.galvodor.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvodor.R;
import com.galvodor.model.bean.FurnitureInfo;
import com.galvodor.util.StringUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * A sideways strip of the models that match a search; hidden when none do.
 */
public class SearchModelView extends LinearLayout {

    private LinearLayout container;
    private ModelClickListener listener;

    public SearchModelView(Context context) {
        this(context, null);
    }

    public SearchModelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A HorizontalScrollView takes one child, so the items go into an inner LinearLayout, and
        // that layout is what setData fills.
        HorizontalScrollView scrollView = new HorizontalScrollView(context);
        container = new LinearLayout(context);
        scrollView.addView(container);
        addView(scrollView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        setVisibility(GONE);
    }

    public void setModelClickListener(ModelClickListener listener) {
        this.listener = listener;
    }

    public void setData(List<FurnitureInfo> data) {
        // Old items are removed first, so a null or empty list leaves the row empty as well as
        // hidden.
        container.removeAllViews();
        setVisibility(data == null || data.isEmpty() ? GONE : VISIBLE);
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // The null check in the loop condition lets a null list skip the loop entirely.
        for (int i = 0; data != null && i < data.size(); i++) {
            final FurnitureInfo info = data.get(i);
            View itemView = inflater.inflate(R.layout.item_home_goods_list, container, false);
            ImageView ivIcon = itemView.findViewById(R.id.ivIcon);
            // The placeholder stays visible until the cover image has loaded.
            ivIcon.setImageResource(R.mipmap.default_error);
            ImageLoader.getInstance().displayImage(StringUtils.trimOrEmpty(info.getCover()), ivIcon);
            ((TextView) itemView.findViewById(R.id.tvTitle)).setText(StringUtils.trimOrEmpty(info.getTitle()));
            // The listener is looked up at tap time, so one set after setData still receives the
            // clicks.
            itemView.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onModelClick(info);
                }
            });
            container.addView(itemView);
        }
    }

    public interface ModelClickListener {
        void onModelClick(FurnitureInfo info);
    }
}
