/*
 * Pairs the splash view, which only has to show carousel entries, with an abstract presenter base
 * whose attach hook does nothing.
 */
package com.galvodor.ui.loading;

import com.galvodor.base.BasePresenter;
import com.galvodor.base.BaseView;
import com.galvodor.model.bean.CarouselInfo;

import java.util.List;

public interface LoadingContract {
    interface LoadingView extends BaseView {
        void showCarousel(List<CarouselInfo> carousels);
    }

    abstract class LoadingBasePresenter extends BasePresenter<LoadingView> {


        @Override
        public void onViewAttached() {
        }
    }
}
