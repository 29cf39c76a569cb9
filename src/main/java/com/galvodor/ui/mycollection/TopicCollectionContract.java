/*
 * Declares the saved-topic view and its presenter base; the base overrides the view-attached hook
 * with an empty body.
 */
package com.galvodor.ui.mycollection;

import com.galvodor.base.BasePresenter;
import com.galvodor.base.BaseView;

/**
 * Presenter base whose view adds nothing to BaseView.
 */
public interface TopicCollectionContract {

    interface TopicCollectionView extends BaseView {
    }

    abstract class TopicCollectionBasePresenter extends BasePresenter<TopicCollectionView> {

        @Override
        public void onViewAttached() {
        }
    }
}
