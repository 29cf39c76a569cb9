/*
 * Loads one page of goods through the shop API with every filter argument null, adding the request
 * to disposables.
 */
package com.galvodor.ui.goodslist;

import com.galvodor.api.ResponseSubscriber;
import com.galvodor.model.bean.GoodsList;

public class GoodsListPresenter extends GoodsListContract.GoodsListPresenterBase {

    public void loadGoodsList(Integer pageNum, ResponseSubscriber<GoodsList> subscriber) {
        disposables.add(appComponent.getShopApi().getGoodsList(null, null, null,
                null, pageNum, subscriber));
    }
}
