/*
 * Home tab. A two-column goods grid is driven by RefreshHelper and HomeAdapter, with a stack of
 * header views above it. On refresh, the presenter loads the carousel separately and returns it
 * through showCarousel. The adapter loads goods pages, and after page 1 finishes, onLoadFinished
 * copies the section data the adapter cached into the matching header views. Taps on goods,
 * carousel entries and model items open detail screens, and the search view opens search.
 */
package com.galvodor.ui.homepage;

import android.support.v7.widget.GridLayoutManager;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galvodor.R;
import com.galvodor.base.MVPFragment;
import com.galvodor.databinding.HomePageBaseBinding;
import com.galvodor.model.bean.CarouselInfo;
import com.galvodor.model.bean.FurnitureInfo;
import com.galvodor.model.bean.GoodsInfo;
import com.galvodor.model.bean.HomeIndex;
import com.galvodor.model.bean.TopicInfo;
import com.galvodor.ui.furnituredetail.FurnitureDetailActivity;
import com.galvodor.ui.goodsdetail.GoodsDetailActivity;
import com.galvodor.ui.search.SearchActivity;
import com.galvodor.ui.view.HomeFurnituresView;
import com.galvodor.ui.view.HomeGoodsListView;
import com.galvodor.ui.view.HomeGoodsTitleView;
import com.galvodor.ui.view.HomeModelView;
import com.galvodor.ui.view.HomeTopicView;
import com.galvodor.ui.view.HomeTypesView;
import com.galvodor.ui.view.banner.HomeBanner;
import com.galvodor.ui.view.refresh.RefreshHelper;
import com.galvodor.util.StringUtils;

import java.util.List;

public class HomePageFragment extends MVPFragment<HomePresenter, HomePageBaseBinding>
        implements BaseQuickAdapter.OnItemClickListener, HomeContract.HomeView, HomeModelView.OnModelClickListener,
        RefreshHelper.OnRefreshListener {

    private RefreshHelper refreshHelper;
    private HomeAdapter adapter;
    private HomeBanner banner;
    private HomeBannerAdapter bannerAdapter;
    private HomeTypesView typesView;
    private HomeModelView modelView;
    private HomeFurnituresView furnituresView;
    private HomeTopicView topicView;
    private HomeGoodsListView goodsListView;
    private HomeGoodsTitleView goodsTitleView;

    @Override
    protected HomePresenter createPresenter() {
        return appComponent.getPresenterComponent().createHomepage();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_homepage;
    }

    private HomeBanner createBanner() {
        return new HomeBanner(getActivity());
    }

    private HomeTypesView createTypesView() {
        return new HomeTypesView(getActivity());
    }

    private HomeModelView createModelView() {
        HomeModelView modelView = new HomeModelView(getActivity());
        modelView.setModelClickListener(this);
        return modelView;
    }

    private HomeFurnituresView createFurnituresView() {
        return new HomeFurnituresView(getActivity());
    }

    private HomeTopicView createTopicView() {
        return new HomeTopicView(getActivity());
    }

    private HomeGoodsListView createGoodsListView() {
        return new HomeGoodsListView(getActivity());
    }

    private HomeGoodsTitleView createGoodsTitleView() {
        return new HomeGoodsTitleView(getActivity());
    }

    @Override
    protected void initViews() {
        binding.setViewModel(presenter);
        binding.svSearch.setEnabled(false);
        refreshHelper = new RefreshHelper(getContext());
        // The adapter gets the presenter because its page loader calls loadIndex and loadGoods on
        // it.
        adapter = new HomeAdapter(getContext(), presenter);

        banner = createBanner();
        bannerAdapter = new HomeBannerAdapter(getContext(), createBannerClickListener());
        banner.setAdapter(bannerAdapter);
        // Headers are added one after another, and this call order is the top-to-bottom order
        // above the goods grid.
        adapter.addHeaderView(banner);

        typesView = createTypesView();
        adapter.addHeaderView(typesView);

        modelView = createModelView();
        adapter.addHeaderView(modelView);

        furnituresView = createFurnituresView();
        adapter.addHeaderView(furnituresView);

        topicView = createTopicView();
        adapter.addHeaderView(topicView);

        goodsListView = createGoodsListView();
        adapter.addHeaderView(goodsListView);

        goodsTitleView = createGoodsTitleView();
        adapter.addHeaderView(goodsTitleView);

        // Two spans match HomeAdapter's column width, which is half the screen width minus
        // margins.
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2);
        refreshHelper.setLayoutManager(layoutManager);
        adapter.setOnItemClickListener(this);
        // Passing the fragment as listener connects its onRefresh and onLoadFinished to the
        // helper.
        refreshHelper.setAdapter(adapter, this);
        refreshHelper.attachTo(binding.llContent);
    }

    private HomeBannerAdapter.OnBannerClickListener createBannerClickListener() {
        return (CarouselInfo item) -> { onCarouselClicked(item); };
    }

    private void onCarouselClicked(CarouselInfo item) {
        // The carousel id is passed as the goods id when the detail screen opens.
        GoodsDetailActivity.start(getContext(), StringUtils.toSafeString(item.getCarousel_id()));
    }

    @Override
    public void onModelClick(FurnitureInfo item) {
        FurnitureDetailActivity.start(getContext(), StringUtils.toSafeString(item.getContent_id()));
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch(v.getId()) {
            case R.id.searchView:
                SearchActivity.start(getContext());
                break;
        }
    }

    @Override
    public void onRefresh() {
        // Only the carousel is requested here; the result arrives through showCarousel.
        presenter.loadCarousel();
    }

    @Override
    public void onLoadFinished(int page) {
        // Only page 1 carries section data. Each header is updated only when its value is
        // non-null, so a missing section leaves that header's previous content.
        if(page == 1) {
            List<FurnitureInfo> furnitures = adapter.getFurnitureList();
            if(furnitures != null)
                modelView.setData(furnitures);
            TopicInfo topic1 = adapter.getTopicPos1();
            if(topic1 != null)
                topicView.setTopic(topic1);
            TopicInfo topic2 = adapter.getTopicPos2();
            if(topic2 != null)
                goodsListView.setTopic(topic2);
            List<HomeIndex.TabListBean> tabs = adapter.getTabList();
            if(tabs != null)
                typesView.setTabList(tabs);
            List<HomeIndex.FurnitureBean> furnitureBeans = adapter.getFurnitureBeanList();
            if(furnitureBeans != null) {
                furnituresView.setFurnitureList(furnitureBeans);
            }
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // this.adapter is needed because the callback parameter has the same name as the field.
        HomeGoodsItem item = this.adapter.getItem(position);
        if(item != null) {
            GoodsInfo goodsInfo = item.goodsInfo;
            if(goodsInfo != null)
                GoodsDetailActivity.start(getContext(), goodsInfo.getContent_id());
        }
    }

    @Override
    public void showCarousel(List<CarouselInfo> carousel) {
        // A null or empty list hides the banner with GONE, removing its space. Otherwise the data
        // is set before auto-scrolling starts.
        if(carousel != null && carousel.size() > 0) {
            banner.setVisibility(View.VISIBLE);
            bannerAdapter.setData(carousel);
            banner.startAutoFling();
        } else {
            banner.setVisibility(View.GONE);
        }
    }
}
