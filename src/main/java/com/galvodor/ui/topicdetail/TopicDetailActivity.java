/*
 * Shows one topic's detail page: a cover image, a title, a grid of its goods, a favorite toggle
 * and a list of other top topics. The topic id arrives as the intent extra "id", is read in
 * beforeCreate and reaches the presenter through getTopicId. When the presenter's request
 * succeeds, it calls showTopicDetail and then observeLayout. Clicks on favorite, share and the
 * cover are forwarded to the presenter, and favorite first passes a login check. The header bar
 * stays transparent while the cover is in view and turns translucent black once the page is
 * scrolled past it.
 */
package com.galvodor.ui.topicdetail;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;

import com.galvodor.R;
import com.galvodor.base.BaseDetailActivity;
import com.galvodor.base.BasePresenter;
import com.galvodor.databinding.BaseDetailBinding;
import com.galvodor.databinding.TopicDetailBaseBinding;
import com.galvodor.model.bean.GoodsInfo;
import com.galvodor.model.bean.TopicInfo;
import com.galvodor.model.bean.TopicInfoObject;
import com.galvodor.ui.goodsdetail.GoodsDetailActivity;
import com.galvodor.ui.login.LoginChecker;
import com.galvodor.ui.view.GradationScrollView;
import com.galvodor.util.StringUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class TopicDetailActivity extends BaseDetailActivity implements TopicDetailContract.TopicDetailView,
        GradationScrollView.OnScrollChangedListener{

    private String topicId;

    private int scrollThreshold;

    private GoodsAdapter goodsAdapter;

    private TopTopicAdapter topAdapter;

    /**
     * The "id" key must match the one read in beforeCreate.
     */
    public static void start(Context context, String topicId) {
        Intent intent = new Intent(context, TopicDetailActivity.class);
        intent.putExtra("id", topicId);
        context.startActivity(intent);
    }

    @Override
    protected void beforeCreate() {
        super.beforeCreate();
        // This is read before the presenter loads data, because loadData asks getTopicId for this
        // value.
        topicId = getIntent().getStringExtra("id");
    }

    @Override
    protected BasePresenter createPresenter() {
        return createTopicDetailPresenter();
    }

    /**
     * Gets the presenter from the app's dependency component. It is protected, so subclasses can
     * override which presenter is built.
     */
    protected TopicDetailPresenter createTopicDetailPresenter() {
        return appComponent.getPresenterComponent().createTopicDetail();
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_topic_detail_content;
    }

    /**
     * Sets the presenter as the layout's view model, so the data-binding layout can call into it.
     * The content binding is cast to TopicDetailBaseBinding here and in every other method of this
     * class.
     */
    @Override
    protected void onViewInflated(View rootView) {
        ((TopicDetailBaseBinding)contentBinding).setViewModel((TopicDetailPresenter)presenter);
    }

    /**
     * The presenter passes this topic id to the topic detail request.
     */
    @Override
    public String getTopicId() {
        return topicId;
    }

    @Override
    public void showTopicDetail(TopicInfoObject topicInfoObject) {
        // When info is null, the header, goods grid and favorite state are skipped, but the top
        // list below is still handled.
        TopicInfo topicInfo = topicInfoObject.getInfo();
        if (topicInfo != null) {
            ((TopicDetailBaseBinding)contentBinding).ivImage.setImageResource(R.mipmap.default_error);
            if (!StringUtils.isEmpty(topicInfo.getCover())) {
                ImageLoader.getInstance().displayImage(StringUtils.trimOrEmpty(topicInfo.getCover()), ((TopicDetailBaseBinding)contentBinding).ivImage);
            }

            ((TopicDetailBaseBinding)contentBinding).tvTitle.setText(StringUtils.trimOrEmpty(topicInfo.getTitle()));

            // Every call creates a new adapter, which replaces any earlier one on the grid.
            goodsAdapter = new GoodsAdapter(this);
            List<GoodsInfo> goodsInfos = topicInfo.getChild_list();
            goodsAdapter.setItems(goodsInfos);
            ((TopicDetailBaseBinding)contentBinding).gvTopic.setAdapter(goodsAdapter);

            ((TopicDetailBaseBinding)contentBinding).gvTopic.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The clicked position maps directly to an item of the goods adapter.
                    GoodsInfo goodsInfo = goodsAdapter.getItem(position);
                    GoodsDetailActivity.start(TopicDetailActivity.this, goodsInfo.getContent_id());
                }
            });

            // The topic counts as collected only when is_collect parses to exactly 1. Any other
            // value, including unparsable text, shows the icon unselected.
            setFavorite(StringUtils.toIntOrZero(topicInfo.getIs_collect()) == 1);
        }

        List<TopicInfo> topList = topicInfoObject.getTop_list();
        // The top-topics section is shown only for a non-empty list. A null or empty list hides it
        // with GONE.
        if (topList != null && topList.size() > 0) {
            ((TopicDetailBaseBinding)contentBinding).rlTopicList.setVisibility(View.VISIBLE);

            topAdapter = new TopTopicAdapter(this);
            topAdapter.setItems(topList);
            ((TopicDetailBaseBinding)contentBinding).listTopic.setAdapter(topAdapter);
        } else {
            ((TopicDetailBaseBinding)contentBinding).rlTopicList.setVisibility(View.GONE);
        }
    }

    /**
     * The cover's height is known only after layout, so the listener waits for the first global
     * layout and removes itself so it runs once. It then sets the threshold to the cover height
     * minus the title bar height, for example 600 - 150 = 450 px. Only after that is the scroll
     * listener attached, so onScrolled never compares against an unset threshold.
     */
    @Override
    public void observeLayout() {
        ((TopicDetailBaseBinding)contentBinding).ivImage.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                ((TopicDetailBaseBinding)contentBinding).ivImage.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                //初始化界面布局已完成，可以获取子view宽高了，添加监听器
                scrollThreshold = ((TopicDetailBaseBinding)contentBinding).ivImage.getHeight() - getResources().getDimensionPixelOffset(R.dimen.title_height);
                ((TopicDetailBaseBinding)contentBinding).svContent.setScrollViewListener(TopicDetailActivity.this);
            }
        });
    }

    @Override
    public void setFavorite(boolean favorite) {
        ((TopicDetailBaseBinding)contentBinding).ivFavorite.setSelected(favorite);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);

        switch (v.getId()) {
            case R.id.flFavorite:
                // onSuccess forwards to onLoggedIn, so both login paths lead to the same toggle.
                // Cancel does nothing.
                LoginChecker.checkLogin(this, new LoginChecker.LoginCallback() {
                    @Override
                    public void onSuccess() {
                        onLoggedIn();
                    }

                    @Override
                    public void onCancel() {

                    }

                    // Asks for the opposite of the icon's current selected state. The icon itself
                    // changes only when the presenter's request succeeds and calls setFavorite.
                    @Override
                    public void onLoggedIn() {
                        ((TopicDetailPresenter)presenter).toggleFavorite(!((TopicDetailBaseBinding)contentBinding).ivFavorite.isSelected());
                    }
                });
                break;

            case R.id.flShare:
                ((TopicDetailPresenter)presenter).share(v);
                break;

            case R.id.ivImage:
                ((TopicDetailPresenter)presenter).previewCover();
                break;

            default:

                break;
        }
    }

    @Override
    public void onScrolled(GradationScrollView scrollView, int x, int y, int oldX, int oldY) {
        // Scroll offsets up to the threshold keep the bar fully transparent. Past it, the bar
        // becomes black at alpha 176 of 255. With a threshold of 450, y = 300 stays transparent
        // and y = 451 turns translucent.
        if (y <= 0) {  //设置标题的背景颜色
            ((BaseDetailBinding)binding).rlTop.setBackgroundColor(Color.argb(0, 0, 0, 0));
        } else if (y > 0 && y <= scrollThreshold) { //滑动距离未超过banner图高度时保持透明
            ((BaseDetailBinding)binding).rlTop.setBackgroundColor(Color.argb(0, 0, 0, 0));
        } else {    //滑动到banner下面设置普通颜色
            ((BaseDetailBinding)binding).rlTop.setBackgroundColor(Color.argb(176, 0, 0, 0));
        }
    }

    /**
     * Gives the presenter the activity it needs for sharing.
     */
    @Override
    public Activity getActivity() {
        return this;
    }
}
