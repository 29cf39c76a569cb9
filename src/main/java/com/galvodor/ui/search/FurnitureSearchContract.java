package com.galvodor.ui.search;

import com.galvodor.base.BasePresenter;

/**
 * Presenter base for the furniture tab, whose view (SearchModelContract.View2) adds nothing to
 * BaseView, since the furniture list never calls back into a view.
 */
public interface FurnitureSearchContract {



    abstract class Presenter extends BasePresenter<SearchModelContract.View2> {

        @Override
        public void onViewAttached() {

        }

    }
}
