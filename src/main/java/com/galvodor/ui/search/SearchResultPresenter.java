/*
 * Presenter for the search results screen offering both goods and furniture searches; each passes
 * keyword and page to the shop API and keeps the subscription in disposables for disposal.
 */
package com.galvodor.ui.search;

import com.galvodor.api.ResponseSubscriber;
import com.galvodor.model.bean.FurnitureList;
import com.galvodor.model.bean.GoodsList;

public class SearchResultPresenter extends GoodsSearchContract.Presenter {


    public void searchGoods(Integer page, String keyword, ResponseSubscriber<GoodsList> subscriber) {
        disposables.add(appComponent.getShopApi().getGoodsList(null, null, null, keyword, page, subscriber));
    }

    public void searchFurniture(String keyword, Integer page, ResponseSubscriber<FurnitureList> subscriber) {
        disposables.add(appComponent.getShopApi().getFurnitureList(null, null, null, keyword, page, subscriber));
    }
}
