/*
 * Defines what the login presenter may change on screen, namely the get-code button's text and
 * look, plus a presenter base with an empty attach hook.
 */
package com.galvodor.ui.login;

import com.galvodor.base.BasePresenter;
import com.galvodor.base.BaseView;

public interface LoginContract {
    interface LoginView extends BaseView {
        void setButtonText(String text);
        void setButtonEnabled(boolean enabled);
    }

    abstract class LoginBasePresenter extends BasePresenter<LoginView> {
        @Override
        public void onViewAttached() {
        }
    }
}
