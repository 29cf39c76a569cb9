/*
 * Declares the goods list's view and presenter base; the base presenter does nothing when a view
 * attaches.
 */
package com.galvodor.ui.goodslist;

import com.galvodor.base.BasePresenter;
import com.galvodor.base.BaseView;

public interface GoodsListContract {

    interface  GoodsListView extends BaseView {

    }

    abstract class GoodsListPresenterBase extends BasePresenter<GoodsListView> {

        @Override
        public void onViewAttached() {

        }

    }
}
