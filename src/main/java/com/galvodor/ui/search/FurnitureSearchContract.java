package com.galvodor.ui.search;

import com.galvodor.base.BasePresenter;

/**
 * Presenter base with an untyped view, since the furniture list never calls back into a view.
 */
public interface FurnitureSearchContract {



    abstract class Presenter extends BasePresenter<Object> {

        @Override
        public void onViewAttached() {

        }

    }
}
