/*
 * Pairs a view interface that adds no methods with an abstract presenter base whose onViewAttached
 * does nothing.
 */
package com.galvodor.ui.myfavorite;

import com.galvodor.base.BasePresenter;
import com.galvodor.base.BaseView;

public interface MyFavoriteContract {

    interface MyFavoriteView extends BaseView{

    }

    abstract class MyFavoriteBasePresenter extends BasePresenter<MyFavoriteView> {

        @Override
        public void onViewAttached() {

        }


    }


}
