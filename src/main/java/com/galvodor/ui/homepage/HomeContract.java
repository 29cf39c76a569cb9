/*
 * Contract for the home page: the presenter hands carousel entries to the view. The base presenter
 * does nothing when the view attaches, so loads start from the fragment's refresh and the
 * adapter's paging.
 */
package com.galvodor.ui.homepage;

import com.galvodor.base.BasePresenter;
import com.galvodor.base.BaseView;
import com.galvodor.model.bean.CarouselInfo;

import java.util.List;

/**
 * 首页
 **/

public interface HomeContract {

    interface HomeView extends BaseView {

        void showCarousel(List<CarouselInfo> carousel);

    }

    public abstract class HomePresenterBase extends BasePresenter<HomeView> {

        @Override
        public void onViewAttached() {}
    }
}
