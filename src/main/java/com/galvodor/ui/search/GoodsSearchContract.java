/*
 * Contract for the goods search tab: a view that adds nothing to BaseView and a presenter whose
 * attach hook does nothing.
 */
package com.galvodor.ui.search;

import com.galvodor.base.BasePresenter;
import com.galvodor.base.BaseView;

public interface GoodsSearchContract {

    interface GoodsSearchView extends BaseView {

    }

    abstract class Presenter extends BasePresenter<GoodsSearchView> {

        @Override
        public void onViewAttached() {

        }


    }
}
