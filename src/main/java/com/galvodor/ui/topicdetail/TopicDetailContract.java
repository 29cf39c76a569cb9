/*
 * Declares the operations the topic detail presenter calls on its view. It also provides an
 * abstract presenter base whose onViewAttached does nothing, so the concrete presenter only has to
 * supply loading and actions.
 */
package com.galvodor.ui.topicdetail;

import android.app.Activity;

import com.galvodor.base.DetailPresenter;
import com.galvodor.base.DetailView;
import com.galvodor.model.bean.TopicInfoObject;

public interface TopicDetailContract {

    interface TopicDetailView extends DetailView {

        void showTopicDetail(TopicInfoObject topicInfoObject);

        void setFavorite(boolean favorite);

        String getTopicId();

        void observeLayout();

        Activity getActivity();

    }

    abstract class Presenter extends DetailPresenter<TopicDetailView> {

        @Override
        public void onViewAttached() {

        }
    }
}
