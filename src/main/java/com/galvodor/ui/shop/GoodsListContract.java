package com.galvodor.ui.shop;

import com.galvodor.base.BasePresenter;
import com.galvodor.base.BaseView;

/**
 * Contract for goods list tabs; the presenter is bound to the shop view type.
 */
public interface GoodsListContract {


    interface View2 extends BaseView {

    }

    abstract class Presenter extends BasePresenter<ShopContract.View2> {

        @Override
        public void onViewAttached() {

        }

    }
}
