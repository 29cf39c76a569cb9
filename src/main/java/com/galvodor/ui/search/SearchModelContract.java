/*
 * Contract for the furniture results tab: a marker view type and a presenter base with an empty
 * attach hook.
 */
package com.galvodor.ui.search;

import com.galvodor.base.BasePresenter;
import com.galvodor.base.BaseView;

public interface SearchModelContract {


    interface ModelResultView extends BaseView {

    }

    abstract class Presenter extends BasePresenter<ModelResultView> {

        @Override
        public void onViewAttached() {

        }


    }
}
