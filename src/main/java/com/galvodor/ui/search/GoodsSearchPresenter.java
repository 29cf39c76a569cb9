/*
 * Goods search presenter built on SearchModelContract.Presenter; searchGoods sends page and
 * keyword to the shop goods list API and keeps the subscription for disposal.
 */
package com.galvodor.ui.search;

import com.galvodor.api.ResponseSubscriber;
import com.galvodor.model.bean.GoodsList;

public class GoodsSearchPresenter extends SearchModelContract.Presenter {


    public void searchGoods(Integer page, String keyword, ResponseSubscriber<GoodsList> subscriber) {
        disposables.add(appComponent.getShopApi().getGoodsList(null, null, null, keyword, page, subscriber));
    }
}
