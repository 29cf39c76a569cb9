/*
 * Declares the model list's view and presenter types; the view adds nothing to BaseView, and the
 * presenter does nothing when its view attaches.
 */
package com.galvodor.ui.modellist;

import com.galvodor.base.BasePresenter;
import com.galvodor.base.BaseView;

public interface ModellistContract {

    interface ModellistView extends BaseView {

    }

    abstract class ModellistPresenter extends BasePresenter<ModellistContract.ModellistView> {

        @Override
        public void onViewAttached() {
        }
    }

}
