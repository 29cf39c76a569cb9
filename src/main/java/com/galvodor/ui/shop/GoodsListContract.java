/*
 * Contract for a goods list tab: a view type with no extra methods and a presenter base whose
 * attach hook does nothing.
 */
package com.galvodor.ui.shop;

import com.galvodor.base.BasePresenter;
import com.galvodor.base.BaseView;

/**
 * Contract for goods list tabs.
 */
public interface GoodsListContract {


    interface GoodsListView extends BaseView {

    }

    abstract class Presenter extends BasePresenter<GoodsListContract.GoodsListView> {

        @Override
        public void onViewAttached() {

        }

    }
}
