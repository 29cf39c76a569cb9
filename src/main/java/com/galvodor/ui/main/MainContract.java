/*
 * Defines the main screen's MVP pair: a view with no methods of its own, and a presenter whose
 * attach hook does nothing.
 */
package com.galvodor.ui.main;

import com.galvodor.base.BasePresenter;
import com.galvodor.base.BaseView;

public interface MainContract {
    interface MainView extends BaseView {
    }
    abstract class AbstractMainPresenter extends BasePresenter<MainView> {

        @Override
        public void onViewAttached() {

        }
    }
}
