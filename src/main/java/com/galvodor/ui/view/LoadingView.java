/*
 * Switches one inflated layout between six panels: no-network, loading, empty, message, not-found
 * and a content container. Each of the five show methods makes this view visible, shows one panel
 * and hides the rest. None of them shows the not-found panel. Only showLoading starts the frame
 * animation; the other show methods stop it. Taps on the no-network, empty and message panels go
 * to an optional LoadingListener, and a message tap passes along the text on screen. Views added
 * through addContentView appear once showContent is called.
 */
package com.galvodor.ui.view;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvodor.R;

public class LoadingView extends LinearLayout implements View.OnClickListener {

    private View      noNetworkLayout;
    private View      loadingLayout;
    private TextView  messageText;
    private View      emptyLayout;
    private View      messageLayout;
    private View      noFoundLayout;
    private ViewGroup contentLayout;

    /**
     * Taken from the loading image's background; start and stop both check it for null.
     */
    private AnimationDrawable loadingAnimation;
    private Animation         rotateAnimation;

    public interface LoadingListener {
        void onNoNetworkClick();

        void onMessageClick(String msg);

        void onEmptyClick();
    }

    /**
     * Optional; each click case checks it for null before calling.
     */
    private LoadingListener clickListener;

    public LoadingView(Context context) {
        super(context);
        initView(context);
    }

    public LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    /**
     * Builds a full turn about the view's centre every 600 ms that repeats without end; fillAfter
     * keeps the final rotation when it stops.
     */
    private void initRotateAnimation() {
        rotateAnimation = new RotateAnimation(0, 360,
                                              Animation.RELATIVE_TO_SELF,
                                              0.5f,
                                              Animation.RELATIVE_TO_SELF,
                                              0.5f);
        rotateAnimation.setDuration(600);
        rotateAnimation.setFillAfter(true);
        rotateAnimation.setRepeatCount(Animation.INFINITE);
    }

    private void initView(Context context) {
        View parentView = LayoutInflater.from(getContext())
                                        .inflate(R.layout.loading_layout, null);
        // Every panel must be bound here, because the show methods dereference all of them with no
        // null checks.
        initRotateAnimation();
        bindNoNetworkLayout(parentView);
        bindLoadingLayout(parentView);
        bindEmptyLayout(parentView);
        bindMessageLayout(parentView);
        // Must follow bindMessageLayout, since bindNoFoundLayout reads messageLayout and would hit
        // a null field if run first.
        bindNoFoundLayout(parentView);
        bindContentLayout(parentView);

        // Clears any existing children so this view holds only the inflated layout, at full size.
        this.removeAllViews();
        this.addView(parentView,
                     new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                      ViewGroup.LayoutParams.MATCH_PARENT));
    }

    private void bindNoNetworkLayout(View parentView) {
        noNetworkLayout = parentView.findViewById(R.id.load_layout_nonetwork);
        noNetworkLayout.setOnClickListener(this);
        // Each bind method hides its panel, so nothing shows until a show method is called.
        noNetworkLayout.setVisibility(View.GONE);
    }

    private void bindLoadingLayout(View parentView) {
        loadingLayout = parentView.findViewById(R.id.load_layout_load);
        ImageView loadingImage = loadingLayout.findViewById(R.id.iv_loading);
        // The loading image's background is cast to AnimationDrawable; start and stop act on this
        // frame animation.
        loadingAnimation = (AnimationDrawable) loadingImage.getBackground();
        loadingLayout.setVisibility(View.GONE);
    }

    private void bindEmptyLayout(View parentView) {
        emptyLayout = parentView.findViewById(R.id.load_layout_empty);
        emptyLayout.setOnClickListener(this);
        emptyLayout.setVisibility(View.GONE);
    }

    private void bindMessageLayout(View parentView) {
        messageLayout = parentView.findViewById(R.id.load_message_layout);
        messageLayout.setOnClickListener(this);
        messageText = messageLayout.findViewById(R.id.message_text);
        messageLayout.setVisibility(View.GONE);
    }

    public void setEmptyText(String message) {
        // Any failure, such as a missing text view, is swallowed and leaves the text unchanged.
        try {
            if (emptyLayout != null) {
                TextView textView = emptyLayout.findViewById(R.id.empty_nodata_text);
                textView.setText(message);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Replaces whatever the empty panel's inner container held with the given view at full width;
     * failures are swallowed.
     */
    public void setEmptyView(View view) {
        try {
            if (emptyLayout != null) {
                ViewGroup container = emptyLayout.findViewById(R.id.loading_empty_layout);
                container.removeAllViews();
                container.addView(view, new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
        } catch (Exception e) {

        }
    }

    public void showNoNetwork() {
        // Also sets this view visible, undoing a GONE or INVISIBLE set on it earlier.
        this.setVisibility(View.VISIBLE);
        noNetworkLayout.setVisibility(View.VISIBLE);
        loadingLayout.setVisibility(View.GONE);
        emptyLayout.setVisibility(View.GONE);
        messageLayout.setVisibility(View.GONE);
        noFoundLayout.setVisibility(View.GONE);
        contentLayout.setVisibility(View.GONE);
        // 停止现有动画
        stopAnimation();
    }

    public void showLoading() {
        this.setVisibility(View.VISIBLE);
        noNetworkLayout.setVisibility(View.GONE);
        // Shown before the other panels are hidden; the animation is started only after all of
        // them are set.
        showLoadingLayout();
        emptyLayout.setVisibility(View.GONE);
        messageLayout.setVisibility(View.GONE);
        noFoundLayout.setVisibility(View.GONE);
        contentLayout.setVisibility(View.GONE);
        // 开始新的动画
        startAnimation();
    }

    private void startAnimation() {
        if (loadingAnimation != null) {
            loadingAnimation.start();
        }
    }

    private void stopAnimation() {
        if (loadingAnimation != null) {
            loadingAnimation.stop();
        }
    }

    private void showLoadingLayout() {
        loadingLayout.setVisibility(View.VISIBLE);
    }

    private void hideLoadingLayout() {
        loadingLayout.setVisibility(View.GONE);
    }

    public void showEmpty() {
        this.setVisibility(View.VISIBLE);
        noNetworkLayout.setVisibility(View.GONE);
        hideLoadingLayout();
        emptyLayout.setVisibility(View.VISIBLE);
        messageLayout.setVisibility(View.GONE);
        noFoundLayout.setVisibility(View.GONE);
        contentLayout.setVisibility(View.GONE);
        stopAnimation();
    }

    public void showMessage(String msg) {
        this.setVisibility(View.VISIBLE);
        noNetworkLayout.setVisibility(View.GONE);
        hideLoadingLayout();
        emptyLayout.setVisibility(View.GONE);
        messageLayout.setVisibility(View.VISIBLE);
        noFoundLayout.setVisibility(View.GONE);
        contentLayout.setVisibility(View.GONE);

        // The text is stored in the shared TextView that onClick reads back when the message panel
        // is tapped.
        messageText.setText(msg);

        stopAnimation();
    }

    private void bindNoFoundLayout(View parentView) {
        noFoundLayout = parentView.findViewById(R.id.load_layout_no_found);
        noFoundLayout.setVisibility(View.GONE);
        messageText = messageLayout.findViewById(R.id.message_text);
    }

    private void bindContentLayout(View parentView) {
        contentLayout = parentView.findViewById(R.id.content_layout);
        contentLayout.setVisibility(View.GONE);
    }

    /**
     * Added views stack inside the content container, which stays hidden until showContent.
     */
    public void addContentView(View view) {
        contentLayout.addView(view,
                              new LayoutParams(LayoutParams.MATCH_PARENT,
                                               LayoutParams.MATCH_PARENT));
    }

    public void showContent() {
        this.setVisibility(View.VISIBLE);
        noNetworkLayout.setVisibility(View.GONE);
        hideLoadingLayout();
        emptyLayout.setVisibility(View.GONE);
        messageLayout.setVisibility(View.GONE);
        noFoundLayout.setVisibility(View.GONE);
        contentLayout.setVisibility(View.VISIBLE);
        stopAnimation();
    }

    @Override
    public void onClick(View v) {
        // Panels are matched by id; the loading, not-found and content panels get no click
        // listener here, so they never arrive.
        switch (v.getId()) {
            case R.id.load_layout_nonetwork:
                if (clickListener != null) { clickListener.onNoNetworkClick(); }
                break;
            case R.id.load_layout_empty:
                if (clickListener != null) { clickListener.onEmptyClick(); }
                break;
            case R.id.load_message_layout:
                // Read at tap time, so the listener gets whatever showMessage last set.
                String msg = messageText.getText().toString();
                if (clickListener != null) { clickListener.onMessageClick(msg); }
                break;
        }
    }

    /**
     * Replaces any earlier listener; passing null turns the callbacks off.
     */
    public void setLoadingListener(LoadingListener listener) {
        clickListener = listener;
    }
}
