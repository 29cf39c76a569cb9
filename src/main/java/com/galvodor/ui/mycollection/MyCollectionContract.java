/*
 * Declares the collection screen's view, which adds nothing to BaseView, and a presenter base
 * whose view-attached hook is empty.
 */
package com.galvodor.ui.mycollection;

import com.galvodor.base.BasePresenter;
import com.galvodor.base.BaseView;

public interface MyCollectionContract {

    interface MyCollectionView extends BaseView {
    }

    abstract class MyCollectionBasePresenter extends BasePresenter<MyCollectionView> {

        @Override
        public void onViewAttached() {
        }
    }
}
