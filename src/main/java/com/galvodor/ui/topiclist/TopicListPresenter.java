package com.galvodor.ui.topiclist;

import com.galvodor.api.ResponseSubscriber;
import com.galvodor.model.bean.TopicList;

/**
 * 专题列表Presenter
 */

public class TopicListPresenter extends TopicListContract.TopicListBasePresenter {

    /**
     * The request is added to disposables so it is handled together with the presenter's other
     * requests.
     */
    public void loadTopicList(Integer page, ResponseSubscriber<TopicList> subscriber) {
        disposables.add(appComponent.getShopApi().getTopicList(page, subscriber));
    }
}
