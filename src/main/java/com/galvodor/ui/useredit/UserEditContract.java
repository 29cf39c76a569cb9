/*
 * Declares what the profile edit presenter calls on its view, namely filling the form from an
 * account token and showing a new avatar, plus an empty view-attach hook.
 */
package com.galvodor.ui.useredit;

import android.net.Uri;

import com.galvodor.base.BasePresenter;
import com.galvodor.base.BaseView;
import com.galvodor.ui.login.AccountToken;

public interface UserEditContract {

    interface UserEditView extends BaseView {
        /**
         * Receives null when no user is logged in.
         */
        void showUserInfo(AccountToken token);

        /**
         * Called only after an upload succeeds, with the local Uri of the picked image.
         */
        void showAvatar(Uri avatarUri);

    }

    abstract class UserEditBasePresenter extends BasePresenter<UserEditView> {
        @Override
        public void onViewAttached() {
        }
    }
}
