/*
 * Feeds the history grid. Each page request creates a HistoryPageLoader, which reads the page
 * through the presenter on the calling thread. The loader wraps the result in a HistoryResponse
 * for the subscriber. An empty page ends paging, and convertData passes each page through
 * unchanged. Rows are bound as square-image cards sized to one grid column.
 */
package com.galvodor.ui.history;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.galvodor.R;
import com.galvodor.api.ResponseSubscriber;
import com.galvodor.base.BaseLoadQuickAdapter;
import com.galvodor.model.bean.history.History;
import com.galvodor.model.response.HistoryResponse;
import com.galvodor.util.DisplayUtils;
import com.galvodor.util.StringUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * 浏览记录
 */
public class HistoryAdapter extends BaseLoadQuickAdapter<History, List<History>> {

    private HistoryPresenter presenter;
    /**
     * Pixel width of one grid column, fixed at construction and used as both sides of each row's
     * image.
     */
    private int columnWidth;

    public HistoryAdapter(Context context, HistoryPresenter presenter) {
        // Passing null data starts the adapter with no rows, so every row arrives through page
        // requests.
        super(R.layout.item_history, null);
        this.presenter = presenter;
        int screenWidth = DisplayUtils.getScreenWidth(context);
        int itemMargin = (int) (context.getResources().getDimension(R.dimen.x20) * 2);
        // For example, a 1080 px screen with an x20 dimension of 20 px gives a margin of 40 and a
        // column of (1080 - 40) / 2 = 520. Integer division drops any odd pixel.
        columnWidth = (screenWidth - itemMargin) / 2;
    }

    @Override
    public PageRequest requestPage(int page) {
        return new HistoryPageLoader(page);
    }

    @Override
    public boolean parseLastPage(List<History> histories) {
        // Only a null or empty page counts as last, so after a full page one more request is made,
        // and its empty result stops paging.
        return isListEmpty(histories);
    }

    @Override
    public List convertData(List<History> histories) {
        return filterHistories(histories);
    }

    public boolean isListEmpty(List<History> histories) {
        return histories == null || histories.size() <= 0;
    }

    public List<History> filterHistories(List<History> histories) {
        // Returns the same list instance, so convertData hands fetched rows to the adapter as they
        // are.
        return histories;
    }

    @Override
    protected void convert(BaseViewHolder helper, History item) {
        bindHistory(helper, item);
    }

    protected void bindHistory(BaseViewHolder helper, History item) {
        ImageView ivIcon = helper.getView(R.id.ivIcon);
        setSquareSize(ivIcon, columnWidth);
        // The placeholder is set before loading so that a recycled view doesn't keep the previous
        // row's picture while the new cover loads or if it fails.
        ivIcon.setImageResource(R.mipmap.default_error);
        ImageLoader.getInstance().displayImage(StringUtils.trimOrEmpty(item.getCover()), ivIcon);
        TextView tvTitle = helper.getView(R.id.tvTitle);
        tvTitle.setText(StringUtils.trimOrEmpty(item.getTitle()));
        TextView tvContent = helper.getView(R.id.tvContent);
        tvContent.setText(StringUtils.trimOrEmpty(item.getDescription()));
        TextView tvPrice = helper.getView(R.id.tvPrice);
        // The money value is inserted into the money_unit format string from resources.
        tvPrice.setText(String.format(mContext.getString(R.string.money_unit),
                StringUtils.trimOrEmpty(item.getMoney())));
    }

    /**
     * Makes the view square at the given width, creating layout params when the view has none yet.
     */
    private void setSquareSize(View view, int width) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if(params == null)
            params = new ViewGroup.LayoutParams(width, width);
        params.width = width;
        params.height = width;
        view.setLayoutParams(params);
    }

    public class HistoryPageLoader implements PageRequest<List<History>> {

        private int page;

        public HistoryPageLoader(int page) {
            this.page = page;
        }

        @Override
        public void subscribe(ResponseSubscriber<List<History>> subscriber) {
            try {
                // The repository read runs synchronously inside subscribe, on whatever thread the
                // base adapter calls it from.
                List<History> histories = presenter.fetchHistories(page);
                HistoryResponse response = new HistoryResponse();
                response.setData(histories);
                subscriber.handleResponse(response);
            } catch(Exception ex) {
                // Any exception is reported with one fixed message, so the original cause is not
                // passed to the subscriber.
                subscriber.onError(new Throwable("获取数据有误"));
            }
        }
    }
}
