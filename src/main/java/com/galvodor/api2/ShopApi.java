/*
 * Declares the shop requests: home index, carousels, furniture and goods lists and details,
 * categories, hot words, favorites and topics. Each request reports to a ResponseSubscriber and
 * returns an rx Subscription the caller can unsubscribe from. ShopApiImpl reads the auth token
 * itself, so no method here takes one.
 */
package com.galvodor.api2;

import com.galvodor.api.ResponseSubscriber;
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

import rx.Subscription;

public interface ShopApi {
    Subscription getHomeIndex(ResponseSubscriber<HomeIndex> listener);

    Subscription getCarouselList(Integer type, ResponseSubscriber<CarouselList> listener);

    /**
     * isFavorite selects the action: 1 adds the favorite and any other value removes it.
     */
    Subscription toggleFavorite(Integer contentId, Integer isFavorite, ResponseSubscriber<Void> listener);

    /**
     * categoryId, topType, sort, searchKey and page are forwarded unchanged, together with the
     * stored auth token.
     */
    Subscription getFurnitureList(Integer categoryId, Integer topType, Integer sort, String searchKey, Integer page, ResponseSubscriber<FurnitureList> listener);

    Subscription getFavoriteList(String type, Integer page, ResponseSubscriber<FavoriteList> listener);

    Subscription getWordList(ResponseSubscriber<WordList> listener);

    Subscription getFurnitureInfo(Integer id, ResponseSubscriber<FurnitureInfoObject> listener);

    /**
     * Applies the same 1-or-other rule as toggleFavorite, but against a separate favorite
     * endpoint.
     */
    Subscription toggleTypedFavorite(Integer id, Integer isFavorite, ResponseSubscriber<Void> listener);

    Subscription getGoodsList(Integer categoryId, Integer topType, Integer sort, String searchKey, Integer page, ResponseSubscriber<GoodsList> listener);

    /**
     * The parameter is named id here but typeId in ShopApiImpl; both are forwarded as the category
     * type.
     */
    Subscription getCategoryList(Integer id, ResponseSubscriber<CategoryList> listener);

    /**
     * status reaches the server unchanged, so the caller chooses the value rather than a
     * 1-or-other rule.
     */
    Subscription setTopicCollect(Integer topicId, Integer status, ResponseSubscriber<Void> listener);

    Subscription getGoodsInfo(Integer id, ResponseSubscriber<GoodsInfoObject> listener);

    Subscription getTopicList(Integer page, ResponseSubscriber<TopicList> listener);

    Subscription getTopicInfo(Integer id, ResponseSubscriber<TopicInfoObject> listener);

    Subscription getTopicCollectList(Integer page, ResponseSubscriber<TopicList> listener);
}
