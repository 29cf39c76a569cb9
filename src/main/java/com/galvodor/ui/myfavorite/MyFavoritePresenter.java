package com.galvodor.ui.myfavorite;

import com.galvodor.api.ResponseSubscriber;
import com.galvodor.model.bean.FavoriteList;

// 我的喜欢
public class MyFavoritePresenter extends MyFavoriteContract.MyFavoriteBasePresenter {

    public void loadFavorites(Integer page, ResponseSubscriber<FavoriteList> subscriber) {
        // The first argument is passed as null on purpose.
        disposables.add(appComponent.getShopApi().getFavoriteList(null, page, subscriber));
    }

}
