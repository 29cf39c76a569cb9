package com.galvodor.ui.shop;

import com.galvodor.base.BasePresenter;
import com.galvodor.base.BaseView;

/**
 * Contract for goods list tabs.
 */
public interface GoodsListContract {


    interface View2 extends BaseView {

    }

    abstract class Presenter extends BasePresenter<GoodsListContract.View2> {

        @Override
        public void onViewAttached() {

        }

    }
}
