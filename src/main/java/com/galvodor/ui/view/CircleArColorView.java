/*
 * Shows a row of circular colour swatches, one for each entry whose ext hex value is not empty,
 * and lets the user pick one, which then shows a tick. setColors rebuilds the swatches and
 * itemViews together, then selects the first swatch shown. Taps go through onItemClick to
 * selectItem, which moves the tick and reports the choice to the listener.
 */
package com.galvodor.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.galvodor.R;
import com.galvodor.model.bean.cate.ColorInfo;
import com.galvodor.util.DisplayUtils;
import com.galvodor.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class CircleArColorView extends LinearLayout {

    private ViewGroup colorContainer;
    private LayoutInflater inflater;
    private OnColorClickListener itemClickListener;
    /**
     * Gates only taps. The automatic selection in setColors still runs and still notifies the
     * listener when this is false.
     */
    private boolean clickEnabled = true;
    /**
     * Swatch roots in the order they were added to colorContainer. selectItem walks this list to
     * clear every tick, so it must stay in step with the container.
     */
    private List<View> itemViews = new ArrayList<>();

    public CircleArColorView(Context context) {
        super(context);
        initView(context);
    }

    public CircleArColorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CircleArColorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public void setClickEnabled(boolean clickEnabled) {
        this.clickEnabled = clickEnabled;
    }

    private void initView(Context context) {
        inflater = LayoutInflater.from(context);
        // Inflated without a parent, so the layout's root params are dropped and the MATCH_PARENT
        // by WRAP_CONTENT params passed to addView apply instead.
        View view = inflater.inflate(R.layout.view_circle_color, null);
        colorContainer = view.findViewById(R.id.colorContainer);
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setItemClickListener(OnColorClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setColors(List<ColorInfo> colors) {
        // Container and list are cleared before the null check, so null or empty input leaves an
        // empty row with no selection.
        colorContainer.removeAllViews();
        itemViews.clear();
        if (colors == null || colors.size() <= 0)
            return;
        // The entry behind the first swatch, which is not colors.get(0) when that one is skipped.
        ColorInfo firstShown = null;
        for (int i = 0; i < colors.size(); i++) {
            final ColorInfo colorInfo = colors.get(i);
            if (StringUtils.isEmpty(colorInfo.getExt()))
                continue;
            if (firstShown == null)
                firstShown = colorInfo;
            final View item = createItemView(colorInfo);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            // Each swatch gets a 5dp gap on its left, the first one included.
            params.leftMargin = DisplayUtils.dip2px(getContext(), 5);
            itemViews.add(item);
            colorContainer.addView(item, params);
            // The lambda captures this entry and its own view, so each tap selects the swatch that
            // was tapped.
            item.setOnClickListener(view -> CircleArColorView.this.onItemClick(colorInfo, item, view));
        }
        //默认选择第一个
        if (!itemViews.isEmpty())
            selectItem(firstShown, itemViews.get(0));
    }


    /**
     * Dropped when clickEnabled is false, and the tick stays where it was.
     */
    private void onItemClick(ColorInfo colorInfo, View item, View view) {
        if (clickEnabled)
            selectItem(colorInfo, item);
    }

    /**
     * Hides every tick, shows the one on item, then passes the entry and view to the listener if
     * one is set. setColors calls this directly, so the listener also hears the default choice.
     */
    private void selectItem(ColorInfo colorInfo, View item) {
        for (View itemView : itemViews) {
            itemView.findViewById(R.id.ivTick).setVisibility(GONE);
        }
        item.findViewById(R.id.ivTick).setVisibility(VISIBLE);
        if (itemClickListener != null)
            itemClickListener.onColorClick(colorInfo, item);
    }

    private View createItemView(ColorInfo colorInfo) {
        View v = inflater.inflate(R.layout.item_ar_tag_circle, null);
        TagCircleView tagView = v.findViewById(R.id.txv);
        tagView.setBackgroundResource(R.drawable.tag_circle_border);
        tagView.setGravity(Gravity.CENTER);
        tagView.setTextColor(Color.WHITE);
        tagView.setSingleLine(true);
        // Assumes tag_circle_border resolves to a GradientDrawable. It is mutated first, so the
        // stroke and fill stay on this swatch and do not reach the state shared with the others.
        GradientDrawable gradient = (GradientDrawable) tagView.getBackground().mutate();
        gradient.setStroke(1, getContext().getResources().getColor(R.color.color_text_999999));
        // Color.parseColor reads the ext value after a '#', such as "FF0000". A value it cannot
        // parse throws IllegalArgumentException, which stops setColors partway.
        gradient.setColor(Color.parseColor("#" + colorInfo.getExt()));

        v.findViewById(R.id.ivTick).setVisibility(GONE);
        return v;
    }

    public interface OnColorClickListener {
        void onColorClick(ColorInfo colorInfo, View item);
    }
}
