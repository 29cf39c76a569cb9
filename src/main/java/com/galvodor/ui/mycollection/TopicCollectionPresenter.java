/*
 * Requests one page of the topic collection list from the shop API and keeps the returned
 * subscription in disposables.
 */
package com.galvodor.ui.mycollection;

import com.galvodor.api.ResponseSubscriber;
import com.galvodor.model.bean.TopicList;

// 我收藏的话题
public class TopicCollectionPresenter extends TopicCollectionContract.TopicCollectionBasePresenter {

    public void loadTopics(Integer page, ResponseSubscriber<TopicList> subscriber){
        disposables.add(appComponent.getShopApi().getTopicCollectList(page, subscriber));
    }
}
