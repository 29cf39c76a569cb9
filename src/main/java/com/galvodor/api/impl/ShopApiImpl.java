/*
 * Maps each ShopApi call onto one ApiService request. The resulting Observable is composed with
 * the transformer from SchedulerTransformers.getIoToMainTransformer(), subscribed by the caller's
 * ResponseSubscriber, and the Subscription is returned for cancellation. Ten of the fifteen
 * methods first read the auth token from the AccountManager singleton with the application context
 * and pass it as the first service argument. Home index, carousel, furniture info, hot words and
 * topic list are sent without a token. The two toggle methods pick between a collect and a cancel
 * request from an integer flag.
 */
package com.galvodor.api.impl;

import com.galvodor.App;
import com.galvodor.api.ApiService;
import com.galvodor.api.ResponseSubscriber;
import com.galvodor.api.SchedulerTransformers;
import com.galvodor.api2.ShopApi;
import com.galvodor.model.bean.CarouselList;
import com.galvodor.model.bean.CategoryList;
import com.galvodor.model.bean.FavoriteList;
import com.galvodor.model.bean.FurnitureInfoObject;
import com.galvodor.model.bean.FurnitureList;
import com.galvodor.model.bean.GoodsInfoObject;
import com.galvodor.model.bean.GoodsList;
import com.galvodor.model.bean.HomeIndex;
import com.galvodor.model.bean.TopicInfoObject;
import com.galvodor.model.bean.TopicList;
import com.galvodor.model.bean.WordList;
import com.galvodor.ui.login.AccountManager;
import com.galvodor.util.StringUtils;

import rx.Subscription;

public class ShopApiImpl implements ShopApi {

    /**
     * Set only by the constructor and used by every request method; a null service throws
     * NullPointerException at the first request rather than at construction.
     */
    ApiService service;

    public ShopApiImpl(ApiService service) {
        this.service = service;
    }

    @Override
    public Subscription getHomeIndex(ResponseSubscriber<HomeIndex> listener) {
        return service.homeIndex()
                .compose(SchedulerTransformers.getIoToMainTransformer())
                .subscribe(listener);
    }

    @Override
    public Subscription getCarouselList(Integer type, ResponseSubscriber<CarouselList> listener) {
        return service.carouselList(type)
                .compose(SchedulerTransformers.getIoToMainTransformer())
                .subscribe(listener);
    }

    @Override
    public Subscription getFurnitureList(Integer categoryId, Integer topType, Integer sort, String searchKey, Integer page, ResponseSubscriber<FurnitureList> listener) {
        // The token is read on every call and not cached here, so each request carries whatever
        // AccountManager returns at that moment.
        String uToken = AccountManager.getInstance().getAuthToken(App.getContext());
        return service.furnitureList(uToken, categoryId, topType, sort, searchKey, page)
                .compose(SchedulerTransformers.getIoToMainTransformer())
                .subscribe(listener);
    }

    @Override
    public Subscription getFurnitureInfo(Integer id, ResponseSubscriber<FurnitureInfoObject> listener) {
        return service.furnitureInfo(id)
                .compose(SchedulerTransformers.getIoToMainTransformer())
                .subscribe(listener);
    }

    @Override
    public Subscription toggleFavorite(Integer contentId, Integer isFavorite, ResponseSubscriber<Void> listener) {
        String uToken = AccountManager.getInstance().getAuthToken(App.getContext());
        // The parenthesised conditional chooses one Observable first, so compose and subscribe
        // apply to whichever branch was taken. Only a toIntOrZero result of exactly 1 sends
        // userContentCollect; any other result, such as 0 or 2, sends cancelContentCollect. For
        // example, isFavorite = 1 collects content 7, and isFavorite = 0 cancels it.
        return (StringUtils.toIntOrZero(isFavorite) == 1
                ? service.userContentCollect(uToken, contentId)
                : service.cancelContentCollect(uToken, contentId))
                .compose(SchedulerTransformers.getIoToMainTransformer())
                .subscribe(listener);
    }

    @Override
    public Subscription getCategoryList(Integer typeId, ResponseSubscriber<CategoryList> listener) {
        String uToken = AccountManager.getInstance().getAuthToken(App.getContext());
        // typeId is forwarded unchanged as the second argument after the token.
        return service.categoryIndex(uToken, typeId)
                .compose(SchedulerTransformers.getIoToMainTransformer())
                .subscribe(listener);
    }

    @Override
    public Subscription getWordList(ResponseSubscriber<WordList> listener) {
        return service.hotWordList()
                .compose(SchedulerTransformers.getIoToMainTransformer())
                .subscribe(listener);
    }

    @Override
    public Subscription getGoodsList(Integer categoryId, Integer topType, Integer sort, String searchKey, Integer page, ResponseSubscriber<GoodsList> listener) {
        String uToken = AccountManager.getInstance().getAuthToken(App.getContext());
        // Arguments are forwarded in the same order as in getFurnitureList; only the service call
        // and result type differ.
        return service.goodsList(uToken, categoryId, topType, sort, searchKey, page)
                .compose(SchedulerTransformers.getIoToMainTransformer())
                .subscribe(listener);
    }

    @Override
    public Subscription getGoodsInfo(Integer id, ResponseSubscriber<GoodsInfoObject> listener) {
        String uToken = AccountManager.getInstance().getAuthToken(App.getContext());
        return service.goodsInfo(uToken, id)
                .compose(SchedulerTransformers.getIoToMainTransformer())
                .subscribe(listener);
    }

    @Override
    public Subscription toggleTypedFavorite(Integer id, Integer isFavorite, ResponseSubscriber<Void> listener) {
        String uToken = AccountManager.getInstance().getAuthToken(App.getContext());
        // Uses the same rule as toggleFavorite: 1 calls userFavorite and anything else calls
        // cancelFavorite. Both branches pass the constant 4 as the third argument, so a change to
        // it must be made in both.
        return (StringUtils.toIntOrZero(isFavorite) == 1
                ? service.userFavorite(uToken, id, 4)
                : service.cancelFavorite(uToken, id, 4))
                .compose(SchedulerTransformers.getIoToMainTransformer())
                .subscribe(listener);
    }

    @Override
    public Subscription getFavoriteList(String type, Integer page, ResponseSubscriber<FavoriteList> listener) {
        String uToken = AccountManager.getInstance().getAuthToken(App.getContext());
        // type is a String here and is passed through as given, together with the page number.
        return service.favoriteList(uToken, type, page)
                .compose(SchedulerTransformers.getIoToMainTransformer())
                .subscribe(listener);
    }

    @Override
    public Subscription getTopicList(Integer page, ResponseSubscriber<TopicList> listener) {
        return service.topicList(page)
                .compose(SchedulerTransformers.getIoToMainTransformer())
                .subscribe(listener);
    }

    @Override
    public Subscription getTopicInfo(Integer id, ResponseSubscriber<TopicInfoObject> listener) {
        String uToken = AccountManager.getInstance().getAuthToken(App.getContext());
        // Unlike getTopicList, the detail request carries the user's token.
        return service.topicInfo(uToken, id)
                .compose(SchedulerTransformers.getIoToMainTransformer())
                .subscribe(listener);
    }

    @Override
    public Subscription setTopicCollect(Integer topicId, Integer status, ResponseSubscriber<Void> listener) {
        String uToken = AccountManager.getInstance().getAuthToken(App.getContext());
        // status is passed through unchanged, unlike the toggles, which branch on 1.
        return service.topicCollect(uToken, topicId, status)
                .compose(SchedulerTransformers.getIoToMainTransformer())
                .subscribe(listener);
    }

    @Override
    public Subscription getTopicCollectList(Integer page, ResponseSubscriber<TopicList> listener) {
        String uToken = AccountManager.getInstance().getAuthToken(App.getContext());
        // Lists the topics collected by the current user, so it needs the token; getTopicList does
        // not.
        return service.topicCollectList(uToken, page)
                .compose(SchedulerTransformers.getIoToMainTransformer())
                .subscribe(listener);
    }
}
