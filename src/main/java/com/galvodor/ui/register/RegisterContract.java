/*
 * Declares the two calls the register presenter uses to set the code button's text and its enabled
 * look, plus a presenter base with an empty onViewAttached.
 */
package com.galvodor.ui.register;

import com.galvodor.base.BasePresenter;
import com.galvodor.base.BaseView;

public interface RegisterContract {

    interface RegisterView extends BaseView{

        void showCountdownText(String text);

        void setButtonEnabled(boolean enabled);

    }

    abstract class RegisterBasePresenter extends BasePresenter<RegisterView> {

        @Override
        public void onViewAttached() {

        }


    }


}
