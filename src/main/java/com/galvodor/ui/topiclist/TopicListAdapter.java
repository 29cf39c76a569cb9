/*
 * Binds topic rows, each with a cover, a title and up to four goods cells side by side, and
 * supplies the paging hooks that BaseLoadQuickAdapter calls. requestPage returns a
 * TopicPageLoader, which passes its page index and the subscriber to the presenter's
 * loadTopicList. convertData turns a response into rows, and parseLastPage reports an empty page
 * as the last one. Cell width and goods image size are computed once in the constructor and reused
 * on every bind. Tapping a filled goods cell opens that goods item's detail screen.
 */
package com.galvodor.ui.topiclist;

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

/**
 * 专题列表适配器
 */

public class TopicListAdapter extends BaseLoadQuickAdapter<TopicInfo, TopicList> {

    /**
     * Used only by TopicPageLoader to issue page requests.
     */
    private TopicListPresenter presenter;
    /**
     * Width of one goods cell, shared by all four cells in a row.
     */
    private int itemWidth;
    /**
     * Side length of the square goods image inside a cell.
     */
    private int imageSize;

    public TopicListAdapter(Context context, TopicListPresenter presenter) {
        // Starts with no data; rows arrive through the paging hooks below.
        super(R.layout.item_topic_collection, null);
        this.presenter = presenter;

        // A quarter of the screen width left after the x20 margin on both sides, with integer
        // division dropping the remainder: a 1080 px screen with x20 = 20 px gives (1080 - 40) / 4
        // = 260.
        itemWidth = (DisplayUtils.getScreenWidth(context) - context.getResources().getDimensionPixelSize(R.dimen.x20) * 2) / 4;
        // Subtracts twice x10, truncated after doubling: itemWidth 260 with x10 = 10 px gives an
        // image side of 240.
        imageSize = itemWidth - (int) (2 * context.getResources().getDimension(R.dimen.x10));
    }

    @Override
    public PageRequest requestPage(int page) {
        // Each call makes a fresh loader tied to that page; no request is sent until the loader's
        // subscribe runs.
        return new TopicPageLoader(page);
    }

    @Override
    public List<TopicInfo> convertData(TopicList result) {
        // A null result or list gives an empty list; otherwise the result's own list is returned
        // as is.
        List<TopicInfo> topicInfoList = new ArrayList<>();
        if (result != null && result.getList() != null) {
            return result.getList();
        }
        return topicInfoList;
    }

    @Override
    public boolean parseLastPage(TopicList result) {
        // Expects a non-null result; a null list counts as empty.
        return result.getList() == null || result.getList().size() <= 0;
    }

    @Override
    protected void convert(BaseViewHolder helper, final TopicInfo item) {
        ImageView ivImage = helper.getView(R.id.ivImage);
        // Same placeholder-first order as in bindGoods, here for the row's own cover.
        ivImage.setImageResource(R.mipmap.default_error);
        if (!StringUtils.isEmpty(item.getCover())) {
            ImageLoader.getInstance().displayImage(StringUtils.trimOrEmpty(item.getCover()), ivImage);
        }

        TextView tvTitle = helper.getView(R.id.tvTitle);
        tvTitle.setText(StringUtils.trimOrEmpty(item.getTitle()));

        View tcGoods1 = helper.getView(R.id.tcGoods1);
        // All four cells get the width on every bind, even empty ones, and empty cells are made
        // INVISIBLE rather than GONE, so a row always keeps four equal columns.
        setFixedWidth(tcGoods1, itemWidth);
        View tcGoods2 = helper.getView(R.id.tcGoods2);
        setFixedWidth(tcGoods2, itemWidth);
        View tcGoods3 = helper.getView(R.id.tcGoods3);
        setFixedWidth(tcGoods3, itemWidth);
        View tcGoods4 = helper.getView(R.id.tcGoods4);
        setFixedWidth(tcGoods4, itemWidth);

        // The list may be null or shorter than four. Each get is wrapped, so the resulting
        // exception leaves goodsInfo null and the cell is hidden. A list of two fills cells 1 and
        // 2 and hides 3 and 4; entries past the fourth are never shown.
        List<GoodsInfo> goodsList = item.getChild_list();
        GoodsInfo goodsInfo = null;
        try {
            goodsInfo = goodsList.get(0);
        } catch (Exception e) {
        }
        bindGoods(goodsInfo, tcGoods1);

        // Reset before each lookup so a failed get hides the cell instead of rebinding the
        // previous cell's goods.
        goodsInfo = null;
        try {
            goodsInfo = goodsList.get(1);
        } catch (Exception e) {
        }
        bindGoods(goodsInfo, tcGoods2);

        goodsInfo = null;
        try {
            goodsInfo = goodsList.get(2);
        } catch (Exception e) {
        }
        bindGoods(goodsInfo, tcGoods3);

        goodsInfo = null;
        try {
            goodsInfo = goodsList.get(3);
        } catch (Exception e) {
        }
        bindGoods(goodsInfo, tcGoods4);
    }

    /**
     * Creates layout params when the view has none, then forces width and height to the same size.
     */
    private void setSquareSize(View view, int size) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (layoutParams == null) {
            layoutParams = new ViewGroup.LayoutParams(size, size);
        }
        layoutParams.width = size;
        layoutParams.height = size;
        view.setLayoutParams(layoutParams);
    }

    /**
     * Same as setSquareSize, except the height is always wrap_content.
     */
    private void setFixedWidth(View view, int width) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (layoutParams == null) {
            layoutParams = new ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        layoutParams.width = width;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        view.setLayoutParams(layoutParams);
    }

    /**
     * A null goods item hides the cell and removes its click listener, so a recycled cell cannot
     * open the goods item it showed before.
     */
    private void bindGoods(final GoodsInfo goodsInfo, View goodsView) {
        if (goodsInfo == null) {
            goodsView.setVisibility(View.INVISIBLE);
            goodsView.setOnClickListener(null);
            return;
        } else {
            goodsView.setVisibility(View.VISIBLE);
        }

        final ImageView ivIcon = goodsView.findViewById(R.id.ivIcon);
        // Reapplied on every bind so each goods image is imageSize square.
        setSquareSize(ivIcon, imageSize);

        TextView tvTitle = goodsView.findViewById(R.id.tvTitle);
        // The placeholder goes first so a recycled cell without a cover does not keep the
        // previous goods' image.
        ivIcon.setImageResource(R.mipmap.default_error);
        if (!StringUtils.isEmpty(goodsInfo.getCover())) {
            ImageLoader.getInstance().displayImage(StringUtils.trimOrEmpty(goodsInfo.getCover()), ivIcon);
        }
        tvTitle.setText(StringUtils.trimOrEmpty(goodsInfo.getTitle()));
        // The listener captures this bind's goodsInfo, and the next bind of the cell replaces it.
        goodsView.setOnClickListener(view -> onGoodsClick(goodsInfo, view));
    }

    private void onGoodsClick(GoodsInfo goodsInfo, View view) {
        // mContext comes from the base adapter.
        GoodsDetailActivity.start(mContext, goodsInfo.getContent_id());
    }

    /**
     * Holds one page index and requests that page when the paging base subscribes to it.
     */
    public class TopicPageLoader implements PageRequest<TopicList> {
        private int pageIndex;

        public TopicPageLoader(int pageIndex) {
            this.pageIndex = pageIndex;
        }

        @Override
        public void subscribe(ResponseSubscriber<TopicList> subscriber) {
            // The subscriber receives the page result; the presenter adds the request to its
            // disposables.
            presenter.loadTopicList(pageIndex, subscriber);
        }
    }
}
