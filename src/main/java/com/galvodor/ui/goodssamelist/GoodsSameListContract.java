/*
 * Declares the similar-goods screen's view and presenter base, whose onViewAttached is empty, so
 * attaching a view starts no work.
 */
package com.galvodor.ui.goodssamelist;

import com.galvodor.base.BasePresenter;
import com.galvodor.base.BaseView;

public interface GoodsSameListContract {

    interface  GoodsSameListView extends BaseView {

    }

    abstract class GoodsSameListPresenterBase extends BasePresenter<GoodsSameListView> {

        @Override
        public void onViewAttached() {

        }

    }
}
