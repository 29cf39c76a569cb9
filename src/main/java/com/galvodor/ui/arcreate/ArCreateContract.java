/*
 * Pairs a view interface that adds nothing to BaseView with an abstract presenter base whose
 * view-attach hook does nothing.
 */
package com.galvodor.ui.arcreate;

import com.galvodor.base.BasePresenter;
import com.galvodor.base.BaseView;

public interface ArCreateContract {

    interface ArCreateView extends BaseView {

    }

    abstract class ArCreatePresenterBase extends BasePresenter<ArCreateView> {


        @Override
        public void onViewAttached() {

        }
    }

}
