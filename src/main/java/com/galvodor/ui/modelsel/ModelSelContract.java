/*
 * Declares the model picker's view, which adds nothing to BaseView, and a presenter base whose
 * view-attached hook is empty.
 */
package com.galvodor.ui.modelsel;

import com.galvodor.base.BasePresenter;
import com.galvodor.base.BaseView;

public interface ModelSelContract {

    interface ModelSelView extends BaseView {
    }

    abstract class ModelSelBasePresenter extends BasePresenter<ModelSelView> {

        @Override
        public void onViewAttached() {
        }
    }
}
