/*
 * Feeds the saved-topic list one page at a time and draws each topic with its cover, its title and
 * up to four child goods. Two widths are fixed at construction. itemWidth is a quarter of the
 * screen width less two margins and sizes each child slot. childWidth is that width less two
 * smaller margins and sizes each child's square image. convert fetches children at indexes 0 to 3.
 * bindChildGoods shows a filled slot with a click that opens that item's detail, and hides a slot
 * that has no child and drops its click.
 */
package com.galvodor.ui.mycollection;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.galvodor.R;
import com.galvodor.api.ResponseSubscriber;
import com.galvodor.base.BaseLoadQuickAdapter;
import com.galvodor.model.bean.GoodsInfo;
import com.galvodor.model.bean.TopicInfo;
import com.galvodor.model.bean.TopicList;
import com.galvodor.ui.goodsdetail.GoodsDetailActivity;
import com.galvodor.util.DisplayUtils;
import com.galvodor.util.StringUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class TopicCollectionAdapter extends BaseLoadQuickAdapter<TopicInfo, TopicList> {

    private TopicCollectionPresenter presenter;
    private int itemWidth;
    private int childWidth;

    public TopicCollectionAdapter(Context context, TopicCollectionPresenter presenter) {
        super(R.layout.item_topic_collection, null);
        this.presenter = presenter;
        // Example: a 1080 px screen with x20 = 30 px and x10 = 15 px gives (1080 - 60) / 4 = 255
        // px per slot, and 255 - 30 = 225 px for each child image.
        itemWidth = DisplayUtils.getScreenWidth(context) - context.getResources().getDimensionPixelSize(R.dimen.x20) * 2;
        itemWidth /= 4;
        childWidth = itemWidth - (int) (context.getResources().getDimension(R.dimen.x10) * 2);
    }

    @Override
    public PageRequest<TopicList> requestPage(int pageIndex) {
        return new TopicCollectionPageLoader(pageIndex);
    }

    @Override
    public List<TopicInfo> convertData(TopicList data) {
        List<TopicInfo> list = new ArrayList<>();
        if (data != null && data.getList() != null) {
            // Returns the response list itself; a response with none gives the empty list.
            list = data.getList();
        }
        return list;
    }

    @Override
    public boolean parseLastPage(TopicList data) {
        // an empty or missing page ends loading
        return data.getList() == null || data.getList().size() <= 0;
    }

    @Override
    protected void convert(BaseViewHolder helper, TopicInfo item) {
        ImageView ivImage = helper.getView(R.id.ivImage);
        // When the cover is empty no load is started, so the placeholder stays.
        ivImage.setImageResource(R.mipmap.default_error);
        if (!StringUtils.isEmpty(item.getCover())) {
            ImageLoader.getInstance().displayImage(StringUtils.trimOrEmpty(item.getCover()), ivImage);
        }

        TextView tvTitle = helper.getView(R.id.tvTitle);
        tvTitle.setText(StringUtils.trimOrEmpty(item.getTitle()));

        View goods1 = helper.getView(R.id.tcGoods1);
        // Slot sizes are set on every bind, so recycled rows always get the current width.
        setWrapHeightSize(goods1, itemWidth);
        View goods2 = helper.getView(R.id.tcGoods2);
        setWrapHeightSize(goods2, itemWidth);
        View goods3 = helper.getView(R.id.tcGoods3);
        setWrapHeightSize(goods3, itemWidth);
        View goods4 = helper.getView(R.id.tcGoods4);
        setWrapHeightSize(goods4, itemWidth);

        // up to four child goods; missing ones leave their slot hidden
        List<GoodsInfo> childList = item.getChild_list();
        GoodsInfo child1 = null;
        try {
            // The catch covers both a null child list and an index past its end. Either way the
            // child stays null and bindChildGoods hides the slot.
            child1 = childList.get(0);
        } catch (Exception e) {
        }
        bindChildGoods(child1, goods1);

        GoodsInfo child2 = null;
        try {
            child2 = childList.get(1);
        } catch (Exception e) {
        }
        bindChildGoods(child2, goods2);

        GoodsInfo child3 = null;
        try {
            child3 = childList.get(2);
        } catch (Exception e) {
        }
        bindChildGoods(child3, goods3);

        GoodsInfo child4 = null;
        try {
            child4 = childList.get(3);
        } catch (Exception e) {
        }
        bindChildGoods(child4, goods4);
    }

    private void setSquareSize(View view, int wh) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp == null) {
            lp = new ViewGroup.LayoutParams(wh, wh);
        }
        lp.width = wh;
        lp.height = wh;
        view.setLayoutParams(lp);
    }

    /**
     * Fixes the width and lets the height follow the content. It reuses existing layout params
     * when present, so their type and margins survive.
     */
    private void setWrapHeightSize(View view, int w) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp == null) {
            lp = new ViewGroup.LayoutParams(w, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        lp.width = w;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        view.setLayoutParams(lp);
    }

    private void bindChildGoods(GoodsInfo info, View view) {
        if (info == null) {
            // INVISIBLE keeps the slot's space, so the filled slots keep their places. The
            // listener is cleared so a recycled slot does not keep the previous topic's click.
            view.setVisibility(View.INVISIBLE);
            view.setOnClickListener(null);
            return;
        }
        view.setVisibility(View.VISIBLE);
        ImageView ivIcon = view.findViewById(R.id.ivIcon);
        setSquareSize(ivIcon, childWidth);
        TextView tvTitle = view.findViewById(R.id.tvTitle);
        ImageLoader.getInstance().displayImage(StringUtils.trimOrEmpty(info.getCover()), ivIcon);
        tvTitle.setText(StringUtils.trimOrEmpty(info.getTitle()));
        // The lambda captures the item bound in this pass, so a click opens the item currently
        // shown in that slot.
        view.setOnClickListener(it -> {
            openGoodsDetail(info, it);
        });
    }

    private void openGoodsDetail(GoodsInfo item, View view) {
        // Opens the detail screen by content id, using the adapter's context.
        GoodsDetailActivity.start(mContext, item.getContent_id());
    }

    public class TopicCollectionPageLoader implements PageRequest<TopicList> {

        private int pageIndex;

        public TopicCollectionPageLoader(int pageIndex) {
            this.pageIndex = pageIndex;
        }

        @Override
        public void subscribe(ResponseSubscriber<TopicList> callback) {
            // The page index is sent to the presenter as it is.
            presenter.loadTopics(pageIndex, callback);
        }
    }
}
