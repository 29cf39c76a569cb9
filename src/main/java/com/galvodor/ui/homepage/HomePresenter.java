/*
 * Makes the home page network calls through the shop API and adds each returned disposable to the
 * inherited disposables. loadIndex and loadGoods pass the caller's subscriber straight through.
 * loadCarousel handles its own result and reports it to the view.
 */
package com.galvodor.ui.homepage;

import com.galvodor.api.ResponseSubscriber;
import com.galvodor.model.bean.CarouselList;
import com.galvodor.model.bean.GoodsList;
import com.galvodor.model.bean.HomeIndex;

/**
 * 首页
 **/

public class HomePresenter extends HomeContract.HomePresenterBase {

    public void loadIndex(ResponseSubscriber<HomeIndex> subscriber) {
        disposables.add(appComponent.getShopApi().getHomeIndex(subscriber));
    }

    public void loadCarousel() {
        disposables.add(appComponent.getShopApi().getCarouselList(5, new ResponseSubscriber<CarouselList>() {
            @Override
            public void onSuccess(CarouselList carouselList) {
                // A null result is ignored, so the banner keeps whatever it showed before.
                if(carouselList != null)
                    view.showCarousel(carouselList.getCarousel_list());
            }
            @Override
            public void onFailure(int code, String msg) {
                // Failures reach the user only as a toast with the server message.
                view.showToast(msg);
            }
        }));
    }

    public void loadGoods(Integer page, ResponseSubscriber<GoodsList> subscriber) {
        // Only the page number and subscriber are supplied; the four leading arguments are passed
        // as null.
        disposables.add(appComponent.getShopApi().getGoodsList(null, null, null, null,
                page, subscriber));
    }
}
