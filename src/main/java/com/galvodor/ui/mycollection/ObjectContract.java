package com.galvodor.ui.mycollection;

import com.galvodor.base.BasePresenter;

/**
 * Presenter base whose view type is plain Object.
 */
public interface ObjectContract {

    abstract class ObjectBasePresenter extends BasePresenter<Object> {

        @Override
        public void onViewAttached() {
        }
    }
}
