/*
 * Feeds the similar-goods grid from a single FurnitureInfoObject response. Each SameListPageLoader
 * converts the stored string id to an int. It then adapts the presenter's FurnitureInfoObject
 * callback into the List<GoodsInfo> subscriber the base adapter supplies, forwarding either the
 * goods list or the failure. convertData copies that list, and checkLastPage returns true, so one
 * response ends paging. convert fills item_goods_same rows with name, shop name and price.
 */
package com.galvodor.ui.goodssamelist;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.galvodor.R;
import com.galvodor.api.ResponseSubscriber;
import com.galvodor.base.BaseLoadQuickAdapter;
import com.galvodor.model.bean.FurnitureInfoObject;
import com.galvodor.model.bean.GoodsInfo;
import com.galvodor.util.DisplayUtils;
import com.galvodor.util.StringUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class GoodsSameListAdapter  extends BaseLoadQuickAdapter<GoodsInfo, List<GoodsInfo>> {

    private GoodsSameListPresenter presenter;

    private String goodsId;

    private int itemWidth;

    public GoodsSameListAdapter(Context context, GoodsSameListPresenter presenter, String goodsId) {
        super(R.layout.item_goods_same, null);
        this.presenter = presenter;
        this.goodsId = goodsId;

        // Subtracts four times x20 rather than two, so cells are narrower than in the goods list:
        // a 1080 px screen with x20 of 20 px gives (1080 - 80) / 2 = 500.
        itemWidth = (DisplayUtils.getScreenWidth(context) - (int) (context.getResources().getDimension(R.dimen.x20) * 4)) / 2;
    }

    @Override
    public PageRequest requestPage(int page) {
        return new SameListPageLoader(page);
    }

    public class SameListPageLoader implements PageRequest<List<GoodsInfo>> {

        private int page;

        public SameListPageLoader(int page) {
            this.page = page;
        }

        @Override
        public void subscribe(ResponseSubscriber<List<GoodsInfo>> subscriber) {
            // The string id is converted here; a missing or non-numeric id becomes 0.
            Integer intId = StringUtils.toIntOrZero(goodsId);
            presenter.loadGoodsSameList(intId, page,
                    new ResponseSubscriber<FurnitureInfoObject>() {
                @Override
                public void onSuccess(FurnitureInfoObject data) {
                    // A null body becomes a failure with code -1 and a fixed message, so the base
                    // adapter takes its failure path instead of receiving null.
                    if (data == null) {
                        subscriber.onFailure(-1, "没有数据");
                        return;
                    }
                    // getGoods_list may itself be null; copyList then yields an empty list.
                    subscriber.onSuccess(data.getGoods_list());
                }

                @Override
                public void onFailure(int code, String message) {
                    subscriber.onFailure(code, message);
                }
            });
        }
    }

    @Override
    public List<GoodsInfo> convertData(List<GoodsInfo> data) {
        return copyList(data);
    }

    @Override
    public boolean parseLastPage(List<GoodsInfo> data) {
        return checkLastPage(data);
    }

    /**
     * Returns true for any input, marking each response as the last page.
     */
    public boolean checkLastPage(List<GoodsInfo> data) {
        return true;
    }

    /**
     * Returns a new list, empty for null input, so the adapter is never handed null.
     */
    public List<GoodsInfo> copyList(List<GoodsInfo> data) {
        List<GoodsInfo> list = new ArrayList<>();
        for (int i = 0; data != null && i < data.size(); i++) {
            list.add(data.get(i));
        }
        return list;
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, GoodsInfo item) {
        ImageView ivIcon = viewHolder.getView(R.id.ivIcon);
        setSquareSize(ivIcon, itemWidth);
        // The default image is set first so a recycled row does not keep showing the previous
        // item's cover while the new one loads.
        ivIcon.setImageResource(R.mipmap.default_error);
        ImageLoader.getInstance()
                .displayImage(StringUtils.trimOrEmpty(item.getCover()), ivIcon);

        TextView tvTitle = viewHolder.getView(R.id.tvTitle);
        tvTitle.setText(StringUtils.trimOrEmpty(item.getName()));

        TextView tvContent = viewHolder.getView(R.id.tvContent);
        tvContent.setText(StringUtils.trimOrEmpty(item.getShop_name()));

        TextView tvPrice = viewHolder.getView(R.id.tvPrice);
        tvPrice.setText(String.format(mContext.getString(R.string.money_unit), StringUtils.trimOrEmpty(item.getMoney())));
    }

    private void setSquareSize(View view, int size) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params == null) {
            params = new ViewGroup.LayoutParams(size, size);
        }
        params.width = size;
        params.height = size;
        view.setLayoutParams(params);
    }
}
