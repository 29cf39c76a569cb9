/*
 * Loads the stored account token into the form, uploads a picked avatar and saves the profile.
 * uploadAvatar keeps the picture id from the upload response. saveUserInfo sends that id as the
 * image id along with the form values. After a successful save the returned user info becomes the
 * new login token and the view is finished. Every request is added to disposables, and only the
 * latest avatar upload is kept subscribed.
 */
package com.galvodor.ui.useredit;

import android.net.Uri;

import com.galvodor.R;
import com.galvodor.api.ResponseSubscriber;
import com.galvodor.model.bean.Pic;
import com.galvodor.model.bean.PicObject;
import com.galvodor.model.bean.UserInfo;
import com.galvodor.model.bean.UserInfoObject;
import com.galvodor.ui.login.AccountManager;
import com.galvodor.ui.login.AccountToken;
import com.galvodor.util.StringUtils;

import java.io.File;
import java.net.URI;
import java.net.URISyntaxException;

public class UserEditPresenter extends UserEditContract.UserEditBasePresenter {
    /**
     * Latest upload handle. It is unsubscribed before a new upload starts so that an earlier
     * response cannot overwrite picId or the avatar.
     */
    private rx.Subscription subscription = null;
    /**
     * Stays null until an upload succeeds, and also when the response carries no picture info.
     */
    private String picId = null;

    public void loadUserInfo() {
        if (AccountManager.getInstance().isLoggedIn(context)) {
            AccountToken accountToken = AccountManager.getInstance().getToken();
            view.showUserInfo(accountToken);
        } else {
            // When no user is logged in, the view receives null and keeps its fields.
            view.showUserInfo(null);
        }
    }

    public void uploadAvatar(final Uri uri) {
        if (uri == null) {
            view.showToast(context.getString(R.string.avatar_upload_failed));
            return;
        }
        String authToken = AccountManager.getInstance().getAuthToken(context);
        try {
            // File(URI) accepts only an absolute file: URI; a string that cannot be parsed as a
            // URI lands in the catch below and is only logged, with no toast.
            final File file = new File(new URI(uri.toString()));
            if (!file.exists()) {
                view.showToast(context.getString(R.string.avatar_file_noexit));
                return;
            }
            if (subscription != null) {
                subscription.unsubscribe();
            }
            // The loading state is shown only after the file checks pass, and both callbacks hide
            // it.
            view.showLoading();
            subscription = appComponent.getUserApi().uploadPic(authToken, file, new ResponseSubscriber<PicObject>() {
                @Override
                public void onSuccess(PicObject data) {
                    view.hideLoading();
                    Pic upInfo = null;
                    if (data != null) {
                        upInfo = data.getUp_info();
                    }
                    picId = upInfo != null ? upInfo.getPic_id() : null;
                    // Shows the local image once the server has accepted it.
                    view.showAvatar(uri);
                }

                @Override
                public void onFailure(int errorCode, String error) {
                    view.hideLoading();
                    view.showToast(StringUtils.trimOrEmpty(error));
                }
            });

            // Also tracked in disposables, alongside the single-upload handle above.
            disposables.add(subscription);
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }
    }

    public void saveUserInfo(String nickname, String sex, String birthday, String sign) {
        String authToken = AccountManager.getInstance().getAuthToken(context);
        Integer imgId = null;
        try {
            // A null or non-numeric picId leaves imgId null, so no image id is sent; "12" becomes
            // 12.
            imgId = Integer.parseInt(StringUtils.trimOrEmpty(picId));
        } catch (Exception e) {
        }

        view.showLoading();
        disposables.add(appComponent.getUserApi().updateUserInfo(authToken, imgId, nickname, sex, birthday, sign, new ResponseSubscriber<UserInfoObject>() {
            @Override
            public void onSuccess(UserInfoObject data) {
                view.hideLoading();
                UserInfo userInfo = null;
                if (data != null) {
                    userInfo = data.getUser_info();
                }
                onUserInfoSaved(userInfo);
            }

            @Override
            public void onFailure(int errorCode, String error) {
                view.hideLoading();
                view.showToast(StringUtils.trimOrEmpty(error));
            }
        }));
    }

    public void onUserInfoSaved(UserInfo userInfo) {
        if (userInfo == null) {
            // The save succeeded but returned no user info, so the stored token is left unchanged
            // and the view stays open.
            view.showToast("保存成功，返回用户信息有误！");
        } else {
            // Replaces the stored token, so a later loadUserInfo shows the saved values.
            AccountManager.getInstance().loginWithToken(context, AccountToken.fromUserInfo(userInfo));
            finishView();
        }
    }
}
