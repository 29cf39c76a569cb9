/*
 * Sets what the AR detail presenter may ask of its screen: the AR fragment, a switch between edit
 * and camera controls, and display of the model list. The abstract presenter base does nothing on
 * view attach.
 */
package com.galvodor.ui.ardetail;

import com.galvodor.base.BasePresenter;
import com.galvodor.base.BaseView;
import com.google.ar.sceneform.ux.WritingArFragment;

import java.util.List;

public interface ArDetailContract {

    interface ArDetailView extends BaseView {

        WritingArFragment getArFragment();

        void showEditControls();

        void showCameraControls();

        void showItems(List<ArModel> models);
    }

    abstract class ArDetailPresenterBase extends BasePresenter<ArDetailView> {


        @Override
        public void onViewAttached() {

        }
    }
}
