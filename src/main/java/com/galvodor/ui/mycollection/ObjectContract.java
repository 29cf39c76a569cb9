package com.galvodor.ui.mycollection;

import com.galvodor.base.BasePresenter;
import com.galvodor.base.BaseView;

/**
 * Presenter base whose view adds nothing to BaseView.
 */
public interface ObjectContract {

    interface ObjectView extends BaseView {
    }

    abstract class ObjectBasePresenter extends BasePresenter<ObjectView> {

        @Override
        public void onViewAttached() {
        }
    }
}
