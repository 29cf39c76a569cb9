/*
 * Furniture search for the model results list: searchFurniture sends keyword and page to the shop
 * API and keeps the subscription in disposables.
 */
package com.galvodor.ui.search;

import com.galvodor.api.ResponseSubscriber;
import com.galvodor.model.bean.FurnitureList;

public class FurnitureSearchPresenter extends FurnitureSearchContract.Presenter {




    public void searchFurniture(String keyword, Integer page, ResponseSubscriber<FurnitureList> subscriber) {
        disposables.add(appComponent.getShopApi().getFurnitureList(null, null, null, keyword, page, subscriber));
    }
}
