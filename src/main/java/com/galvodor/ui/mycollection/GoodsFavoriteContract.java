/*
 * Declares the saved-goods view, which adds nothing to BaseView, and a presenter base whose
 * view-attached hook is empty.
 */
package com.galvodor.ui.mycollection;

import com.galvodor.base.BasePresenter;
import com.galvodor.base.BaseView;

public interface GoodsFavoriteContract {

    interface GoodsFavoriteView extends BaseView {
    }

    abstract class GoodsFavoriteBasePresenter extends BasePresenter<GoodsFavoriteView> {

        @Override
        public void onViewAttached() {
        }
    }
}
