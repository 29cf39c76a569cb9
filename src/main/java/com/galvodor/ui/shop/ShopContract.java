package com.galvodor.ui.shop;

import com.galvodor.base.BasePresenter;
import com.galvodor.base.BaseView;

/**
 * Contract with no view methods for the shop page.
 */
public interface ShopContract {


    interface View2 extends BaseView {

    }

    abstract class Presenter extends BasePresenter<View2> {

        @Override
        public void onViewAttached() {

        }

    }
}
