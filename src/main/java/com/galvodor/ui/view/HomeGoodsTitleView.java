/*
 * Header for the goods section, whose only behaviour is a more button that opens the goods list
 * screen.
 */
package com.galvodor.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvodor.R;
import com.galvodor.ui.goodslist.GoodsListActivity;

public class HomeGoodsTitleView extends LinearLayout implements View.OnClickListener {

    private TextView moreButton;

    public HomeGoodsTitleView(Context context) {
        super(context);
        initView(context);
    }

    public HomeGoodsTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public HomeGoodsTitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated without a parent, so the params in addView make it full width and as tall as
        // its content.
        View view = inflater.inflate(R.layout.view_home_goods, null);
        moreButton = view.findViewById(R.id.tvGoodsMore);
        // The view itself handles the click through onClick below.
        moreButton.setOnClickListener(this);
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }


    @Override
    public void onClick(View v) {
        // Only the more button is registered, so the switch has a single case, and other ids do
        // nothing.
        switch (v.getId()) {
            case R.id.tvGoodsMore:
                GoodsListActivity.start(v.getContext());
                break;
        }
    }
}
