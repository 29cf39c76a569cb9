/*
 * Loads one goods item for the view's id and keeps the last successful response in
 * goodsInfoObject. Each user action first checks that object and its content_info, and shows a
 * toast and returns if either is missing. loadData drives the view's loading, content and empty
 * states. toggleFavorite sends the new state, updates the button, then re-fetches quietly through
 * refreshGoodsInfo, which re-renders without a loading state and ignores failures. Every request
 * is added to disposables.
 */
package com.galvodor.ui.goodsdetail;

import android.view.View;

import com.galvodor.api.ResponseSubscriber;
import com.galvodor.model.bean.GoodsInfo;
import com.galvodor.model.bean.GoodsInfoObject;
import com.galvodor.photopicker.PhotoActivity;
import com.galvodor.util.ShareUtils;
import com.galvodor.util.StringUtils;
import com.galvodor.util.UrlUtils;

import java.util.ArrayList;

public class GoodsDetailPresenter extends
        GoodsDetailContract.DetailPresenterBase {

    /**
     * Null until the first successful load; a failed refresh leaves the last good response in
     * place.
     */
    private GoodsInfoObject goodsInfoObject = null;

    @Override
    public void onViewAttached() {

    }

    @Override
    public void loadData() {
        String id = view.getGoodsId();
        view.showLoadingState();
        disposables.add(appComponent.getShopApi()
                .getGoodsInfo(StringUtils.toIntOrZero(id), new ResponseSubscriber<GoodsInfoObject>() {
                    @Override
                    public void onSuccess(GoodsInfoObject data) {
                        // A null response shows the empty state. On data, showGoodsInfo runs
                        // before setupScrollListener so the cover has its square size before its
                        // height is measured.
                        if (data != null) {
                            goodsInfoObject = data;
                            view.showGoodsInfo(data);
                            view.setupScrollListener();
                            view.showContentState();
                            return;
                        }
                        view.showEmptyState();
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        view.showMessage(message);
                    }
                }));
    }

    public void previewCover() {
        if (goodsInfoObject == null) {
            view.showToast("好物信息加载有误！");
            return;
        }
        GoodsInfo info = goodsInfoObject.getContent_info();
        if (info == null) {
            view.showToast("好物详情数据加载有误！");
            return;
        }
        ArrayList<String> photoList = new ArrayList<>();
        // The viewer gets a one-item list holding only the cover, opened at index 0.
        photoList.add(info.getCover());
        PhotoActivity.start(context, photoList, 0);
    }

    /**
     * Runs when the coupon label is tapped and opens the item's shop_url.
     */
    public void openShopUrl() {
        if (goodsInfoObject == null) {
            view.showToast("好物信息加载有误！");
            return;
        }
        GoodsInfo info = goodsInfoObject.getContent_info();
        if (info == null) {
            view.showToast("好物详情数据加载有误！");
            return;
        }
        UrlUtils.openUrl(context, info.getShop_url());
    }

    /**
     * like is the requested new state, not the current one.
     */
    public void toggleFavorite(final boolean like) {
        if (goodsInfoObject == null) {
            view.showToast("好物信息加载有误！");
            return;
        }
        GoodsInfo info = goodsInfoObject.getContent_info();
        if (info == null) {
            view.showToast("好物详情数据加载有误！");
            return;
        }
        view.showLoading();
        disposables.add(appComponent.getShopApi()
                .toggleTypedFavorite(StringUtils.toIntOrZero(info.getContent_id()), like ? 1 : 0,
                        new ResponseSubscriber<Void>() {
                            @Override
                            public void onSuccess(Void data) {
                                view.hideLoading();
                                // The button is redrawn from the requested state at once; the
                                // refresh that follows brings the new like count and user list.
                                view.updateLikeButton(like);
                                refreshGoodsInfo();
                            }

                            @Override
                            public void onFailure(int code, String message) {
                                view.hideLoading();
                                view.showToast(StringUtils.trimOrEmpty(message));
                            }
                        }));
    }

    public void share(View v) {
        if (goodsInfoObject == null) {
            view.showToast("好物信息加载有误！");
            return;
        }
        GoodsInfo info = goodsInfoObject.getContent_info();
        if (info == null) {
            view.showToast("好物详情数据加载有误！");
            return;
        }
        // Shares the item's title, description, share_url and cover image.
        ShareUtils.shareWithDetails(view.getActivity(), v, info.getTitle(),
                info.getDescription(), info.getShare_url(), info.getCover());
    }

    public void buyNow() {
        if (goodsInfoObject == null) {
            view.showToast("好物信息加载有误！");
            return;
        }
        GoodsInfo info = goodsInfoObject.getContent_info();
        if (info == null) {
            view.showToast("好物详情数据加载有误！");
            return;
        }
        // Buying is refused with a toast when the item has no shop_url.
        if (StringUtils.isEmpty(info.getShop_url())) {
            view.showToast("购买地址信息为空！");
            return;
        }
        UrlUtils.openUrl(context, info.getShop_url());
    }

    /**
     * Re-fetches and re-renders without any loading state; on failure the current screen is simply
     * kept.
     */
    public void refreshGoodsInfo() {
        String id = view.getGoodsId();
        disposables.add(appComponent.getShopApi()
                .getGoodsInfo(StringUtils.toIntOrZero(id), new ResponseSubscriber<GoodsInfoObject>() {
                    @Override
                    public void onSuccess(GoodsInfoObject data) {
                        if (data != null) {
                            goodsInfoObject = data;
                            view.showGoodsInfo(data);
                            view.setupScrollListener();
                            view.showContentState();
                        }
                    }

                    @Override
                    public void onFailure(int code, String message) {

                    }
                }));
    }
}
