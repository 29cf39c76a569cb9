/*
 * Pairs a topic list view that adds nothing to BaseView with a base presenter whose view-attach
 * hook does nothing.
 */
package com.galvodor.ui.topiclist;

import com.galvodor.base.BasePresenter;
import com.galvodor.base.BaseView;

public interface TopicListContract {
    interface TopicListView extends BaseView {

    }

    abstract class TopicListBasePresenter extends BasePresenter<TopicListView> {
        @Override
        public void onViewAttached() {
        }
    }
}
