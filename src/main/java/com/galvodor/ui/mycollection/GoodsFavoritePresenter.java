/*
 * Requests one page of saved goods from the shop API for the caller's subscriber and keeps the
 * returned disposable in disposables.
 */
package com.galvodor.ui.mycollection;

import com.galvodor.api.ResponseSubscriber;
import com.galvodor.model.bean.FavoriteList;

public class GoodsFavoritePresenter extends GoodsFavoriteContract.GoodsFavoriteBasePresenter {

    public void loadFavorites(Integer pageIndex, ResponseSubscriber<FavoriteList> callback) {
        // The first filter argument is always null.
        disposables.add(appComponent.getShopApi().getFavoriteList(null, pageIndex, callback));
    }
}
