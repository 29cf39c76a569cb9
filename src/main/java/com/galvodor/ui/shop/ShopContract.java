/*
 * Contract for the shop screen: an empty view type and a presenter base with an empty attach hook.
 */
package com.galvodor.ui.shop;

import com.galvodor.base.BasePresenter;
import com.galvodor.base.BaseView;

public interface ShopContract {


    interface ShopView extends BaseView {

    }

    abstract class Presenter extends BasePresenter<ShopView> {

        @Override
        public void onViewAttached() {

        }

    }
}
