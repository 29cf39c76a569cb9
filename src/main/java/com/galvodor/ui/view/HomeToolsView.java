/*
 * Home-screen row of three tool buttons inflated from a layout. Every tap goes through this view's
 * onClick, which picks the button by id and only shows a fixed toast text through ToastUtils; no
 * screen is opened.
 */
package com.galvodor.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.galvodor.R;
import com.galvodor.util.ToastUtils;

public class HomeToolsView extends LinearLayout implements View.OnClickListener {

    public HomeToolsView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    public HomeToolsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    /**
     * Inflated without a parent and added as the single full-width child; this view is the click
     * listener for all three buttons.
     */
    private void initView(Context context) {
        View rootView = LayoutInflater.from(context).inflate(R.layout.view_home_tools, null);
        rootView.findViewById(R.id.btnRule).setOnClickListener(this);
        rootView.findViewById(R.id.btnGoods).setOnClickListener(this);
        rootView.findViewById(R.id.btnModel).setOnClickListener(this);

        addView(rootView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    @Override
    public void onClick(View v) {
        // Buttons are matched by view id; any id not listed here does nothing.
        switch (v.getId()) {
            case R.id.btnRule: {
                ToastUtils.showToastText(v.getContext(), "跳转AR尺子");
            }
            break;
            case R.id.btnGoods: {
                ToastUtils.showToastText(v.getContext(), "跳转好物");
            }
            break;
            case R.id.btnModel: {
                ToastUtils.showToastText(v.getContext(), "跳转模型库");
            }
            break;
        }
    }
}
