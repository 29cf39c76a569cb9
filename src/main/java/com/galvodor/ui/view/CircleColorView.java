/*
 * Draws a row of 16dp colour circles that does not respond to taps, one for each entry whose ext
 * value is not empty. Each circle is filled with that hex colour and outlined with a 1px grey
 * stroke. setColors replaces whatever row was there before, and null or empty input leaves the row
 * empty.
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

import java.util.List;

public class CircleColorView extends LinearLayout {

    private ViewGroup container;

    public CircleColorView(Context context) {
        super(context);
        initView(context);
    }

    public CircleColorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CircleColorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated without a parent, so the explicit params in addView decide its size.
        View view = inflater.inflate(R.layout.view_circle_color, null);
        container = view.findViewById(R.id.colorContainer);
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setColors(List<ColorInfo> colors) {
        container.removeAllViews();
        if (colors != null && colors.size() > 0) {
            // Converted to pixels once and reused for both the width and the height of every
            // circle, so each one is square.
            int colorSize = DisplayUtils.dip2px(getContext(), 16);
            for (ColorInfo colorInfo : colors) {
                // Entries with no hex value get no circle, so the row can hold fewer circles than
                // colors has entries.
                if (StringUtils.isEmpty(colorInfo.getExt()))
                    continue;
                TagCircleView tagView = new TagCircleView(getContext());
                tagView.setBackgroundResource(R.drawable.tag_circle_border);
                tagView.setGravity(Gravity.CENTER);
                tagView.setTextColor(Color.WHITE);
                tagView.setSingleLine(true);
                tagView.setWidth(colorSize);
                tagView.setHeight(colorSize);

                // Mutated first, so the colours stay on this circle and do not reach the state the
                // drawable shares with the other circles.
                GradientDrawable gradient = (GradientDrawable) tagView.getBackground().mutate();
                gradient.setStroke(1, getContext().getResources().getColor(R.color.color_text_999999));
                // The ext value must be hex digits that Color.parseColor accepts after '#'.
                // Otherwise it throws, and the later entries are not drawn.
                gradient.setColor(Color.parseColor("#" + colorInfo.getExt()));
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                // A 5dp gap sits to the left of each circle, the first one included.
                params.leftMargin = DisplayUtils.dip2px(getContext(), 5);
                container.addView(tagView, params);
            }
        }
    }
}
