/*
 * Defines the model library's view and presenter types; the view adds nothing to BaseView, and the
 * presenter does nothing when its view attaches.
 */
package com.galvodor.ui.modellib;

import com.galvodor.base.BasePresenter;
import com.galvodor.base.BaseView;

/**
 * Contract between the ModellibView and presenter.
 */

public interface ModellibContract {

    interface ModellibView extends BaseView {

    }

    abstract class ModellibPresenter extends BasePresenter<ModellibContract.ModellibView> {

        @Override
        public void onViewAttached() {
        }
    }

}
