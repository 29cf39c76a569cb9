/*
 * Drives the home goods grid and caches the home page's section data. Page 1 asks the presenter
 * for the full home index; later pages ask only for a goods list, which is wrapped in a HomeIndex.
 * On page 1, convertData stores topics, carousel, tabs, furniture and publish lists in fields that
 * the fragment reads through getters once loading finishes. On every page it turns goods into
 * HomeGoodsItem rows. parseLastPage ends paging when a later page returns fewer than 30 goods.
 */
package com.galvodor.ui.homepage;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.galvodor.R;
import com.galvodor.api.ResponseSubscriber;
import com.galvodor.base.BaseLoadQuickAdapter;
import com.galvodor.model.bean.CarouselInfo;
import com.galvodor.model.bean.FurnitureInfo;
import com.galvodor.model.bean.GoodsInfo;
import com.galvodor.model.bean.GoodsList;
import com.galvodor.model.bean.HomeIndex;
import com.galvodor.model.bean.TopicInfo;
import com.galvodor.model.response.HomeIndexResponse;
import com.galvodor.ui.view.UserFavoriteView;
import com.galvodor.util.DisplayUtils;
import com.galvodor.util.StringUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class HomeAdapter extends BaseLoadQuickAdapter<HomeGoodsItem, HomeIndex> {

    /**
     * Section data from the most recent first-page HomeIndex, replaced on each first-page load.
     */
    private TopicInfo topicPos1, topicPos2;
    private HomePresenter presenter;
    private List<CarouselInfo> carouselList;
    private List<HomeIndex.TabListBean> tabList;
    private List<FurnitureInfo> furnitureList;
    private List<HomeIndex.PublishListBean> publishList;
    private List<HomeIndex.FurnitureBean> furnitureBeanList;
    /**
     * Pixel width of one grid column, also used as the height of each goods image.
     */
    private int columnWidth;

    public HomeAdapter(Context context, HomePresenter presenter) {
        super(R.layout.item_home, null);
        this.presenter = presenter;
        int screenWidth = DisplayUtils.getScreenWidth(context);
        int itemMargin = (int) (context.getResources().getDimension(R.dimen.x20) * 2);
        // For example, a 1080 px screen with a 20 px x20 dimension gives (1080 - 40) / 2 = 520 px
        // per column.
        columnWidth = (screenWidth - itemMargin) / 2;
    }

    @Override
    public PageRequest requestPage(int page) {
        return new HomeAdapterLoader(page);
    }

    @Override
    public List<HomeGoodsItem> convertData(HomeIndex homeIndex) {
        List<HomeGoodsItem> goodsItems = new ArrayList<>();
        if(homeIndex != null) {
            List<GoodsInfo> goodsInfos = homeIndex.getGoods_list();
            // Sections are stored only for page 1 or lower. Each setter runs even when the index
            // value is null, so a missing section replaces the earlier one with null.
            if(getPage() <= 1) {
                setTopicPos1(homeIndex.getTopic_pos_1());
                setTopicPos2(homeIndex.getTopic_pos_2());
                setCarouselList(homeIndex.getCarousel_list());
                setTabList(homeIndex.getTab_list());
                setFurnitureList(homeIndex.getContent_list());
                setPublishList(homeIndex.getPublish_list());
                setFurnitureBeanList(homeIndex.getFurniture_list());
            }
            // A null goods list gives an empty row list rather than an error; a null homeIndex
            // also returns an empty list.
            for(int i = 0; goodsInfos != null && i < goodsInfos.size(); i++)
                goodsItems.add(HomeGoodsItem.fromGoods(goodsInfos.get(i)));
        }
        return goodsItems;
    }

    @Override
    public boolean parseLastPage(HomeIndex homeIndex) {
        // The first page never ends paging, however many goods it holds.
        if(getPage() <= 1)
            return false;
        List<GoodsInfo> goodsInfos = homeIndex.getGoods_list();
        if(goodsInfos != null)
            return goodsInfos.size() >= 30 ? false : true;
        return false;
    }


    @Override
    protected void convert(BaseViewHolder helper, HomeGoodsItem item) {
        GoodsInfo goodsInfo = item.goodsInfo;
        ImageView ivIcon = helper.getView(R.id.ivIcon);
        setSquareSize(ivIcon, columnWidth);
        // The placeholder is set first so a recycled row doesn't show the previous goods picture
        // while the new cover loads.
        ivIcon.setImageResource(R.mipmap.default_error);
        ImageLoader.getInstance().displayImage(StringUtils.trimOrEmpty(goodsInfo.getCover()), ivIcon);
        TextView tvTitle = helper.getView(R.id.tvTitle);
        tvTitle.setText(StringUtils.trimOrEmpty(goodsInfo.getTitle()));
        TextView tvContent = helper.getView(R.id.tvContent);
        tvContent.setText(StringUtils.trimOrEmpty(goodsInfo.getDescription()));
        UserFavoriteView uFav = helper.getView(R.id.uFav);
        uFav.setUserFavorites(goodsInfo.getUser_favorite_list());
        TextView tvPrice = helper.getView(R.id.tvPrice);
        tvPrice.setText(String.format(mContext.getString(R.string.money_unit),
                StringUtils.trimOrEmpty(goodsInfo.getMoney())));
        TextView tvLike = helper.getView(R.id.tvLike);
        // The favorite count is parsed to decide visibility, but the raw string is what gets
        // shown.
        int likeNum = StringUtils.toIntOrZero(goodsInfo.getFavorite_num());
        if(likeNum > 0) {
            tvLike.setVisibility(View.VISIBLE);
            tvLike.setText(String.format(mContext.getString(R.string.like_num), StringUtils.toSafeString(goodsInfo.getFavorite_num())));
        } else {
            // INVISIBLE rather than GONE keeps the label's space, so cards without likes keep the
            // same layout height.
            tvLike.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Makes the view square at the given width, creating layout params when the view has none.
     */
    private void setSquareSize(View view, int width) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if(params == null)
            params = new ViewGroup.LayoutParams(width, width);
        params.width = width;
        params.height = width;
        view.setLayoutParams(params);
    }

    public void setCarouselList(List<CarouselInfo> carouselList) {
        this.carouselList = carouselList;
    }

    public List<HomeIndex.TabListBean> getTabList() {
        return tabList;
    }

    public void setTabList(List<HomeIndex.TabListBean> tabList) {
        this.tabList = tabList;
    }

    public List<FurnitureInfo> getFurnitureList() {
        return furnitureList;
    }

    public void setFurnitureList(List<FurnitureInfo> furnitureList) {
        this.furnitureList = furnitureList;
    }

    public void setPublishList(List<HomeIndex.PublishListBean> publishList) {
        this.publishList = publishList;
    }

    public TopicInfo getTopicPos1() {
        return topicPos1;
    }

    public void setTopicPos1(TopicInfo topicPos1) {
        this.topicPos1 = topicPos1;
    }

    public TopicInfo getTopicPos2() {
        return topicPos2;
    }

    public void setTopicPos2(TopicInfo topicPos2) {
        this.topicPos2 = topicPos2;
    }

    public List<HomeIndex.FurnitureBean> getFurnitureBeanList() {
        return furnitureBeanList;
    }

    public void setFurnitureBeanList(List<HomeIndex.FurnitureBean> furnitureBeanList) {
        this.furnitureBeanList = furnitureBeanList;
    }

    /**
     * Chooses the request by page number and delivers both kinds of result as a HomeIndex.
     */
    public class HomeAdapterLoader implements PageRequest<HomeIndex> {

        private int page;

        public HomeAdapterLoader(int page) {
            this.page = page;
        }

        @Override
        public void subscribe(final ResponseSubscriber<HomeIndex> subscriber) {
            // Page 1 or lower fetches the whole home index, including the section data that
            // convertData caches.
            if(page <= 1) {
                presenter.loadIndex(subscriber);
            } else {
                // The goods list is wrapped in a HomeIndex so both paths reach convertData and
                // parseLastPage in the same shape.
                presenter.loadGoods(page, new ResponseSubscriber<GoodsList>() {
                    @Override
                    public void onSuccess(GoodsList goodsList) {
                        HomeIndexResponse response = new HomeIndexResponse();
                        HomeIndex data = new HomeIndex();
                        data.setGoods_list(goodsList.getContent_list());
                        response.setData(data);
                        subscriber.handleResponse(response);
                    }
                    @Override
                    public void onFailure(int code, String msg) {
                        // Only the message reaches the subscriber; the error code is dropped.
                        subscriber.onError(new Throwable(msg));
                    }
                });
            }
        }
    }

}
