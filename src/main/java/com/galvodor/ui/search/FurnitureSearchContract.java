package com.galvodor.ui.search;

import com.galvodor.base.BasePresenter;

/**
 * Presenter base for the furniture tab, whose view (SearchModelContract.ModelResultView) adds
 * nothing to BaseView, since the furniture list never calls back into a view.
 */
public interface FurnitureSearchContract {



    abstract class Presenter extends BasePresenter<SearchModelContract.ModelResultView> {

        @Override
        public void onViewAttached() {

        }

    }
}
