/*
 * Loads one page of shop goods for a sort type, with the keyword left null, keeping the request in
 * disposables.
 */
package com.galvodor.ui.shop;

import com.galvodor.api.ResponseSubscriber;
import com.galvodor.model.bean.GoodsList;

public class GoodsListPresenter extends GoodsListContract.Presenter {

    public void loadGoods(Integer page, Integer sortType, ResponseSubscriber<GoodsList> subscriber) {
        disposables.add(appComponent.getShopApi().getGoodsList(null, null, sortType, null, page, subscriber));
    }
}
