/*
 * Shows the signed-in user's avatar and nickname and sends the profile buttons to settings,
 * profile editing, collections and history. The presenter reloads the account on every resume and
 * on every LoginResult event, then calls showUser with the token or with null. The fragment
 * registers on the event bus in onCreate and unregisters in onDestroy, so it receives events for
 * as long as it is created. Buttons that need an account either go through LoginChecker callbacks
 * or check AccountManager themselves and open LoginActivity when signed out.
 */
package com.galvodor.ui.mine;

import android.os.Bundle;
import android.view.View;

import com.galvodor.R;
import com.galvodor.base.MVPFragment;
import com.galvodor.databinding.MineBaseBinding;
import com.galvodor.ui.SettingActivity;
import com.galvodor.ui.history.HistoryActivity;
import com.galvodor.ui.login.AccountManager;
import com.galvodor.ui.login.AccountToken;
import com.galvodor.ui.login.LoginActivity;
import com.galvodor.ui.login.LoginChecker;
import com.galvodor.ui.login.LoginResult;
import com.galvodor.ui.mycollection.MyCollectionActivity;
import com.galvodor.ui.useredit.UserEditActivity;
import com.galvodor.util.EventBusUtils;
import com.galvodor.util.StringUtils;
import com.galvodor.util.ToastUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * mine
 */
public class MineFragment extends MVPFragment<MinePresenter, MineBaseBinding> implements MineContract.MineView {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    protected MinePresenter createPresenter() {
        return appComponent.getPresenterComponent().createMine();
    }

    @Override
    protected void initViews() {
        binding.setUser(presenter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on each resume picks up account changes made while the fragment was not
        // visible.
        presenter.loadAccount();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The subscription is tied to onCreate and onDestroy, so it lasts as long as the fragment
        // instance and not just its view.
        EventBusUtils.registerEventBus(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtils.unregisterEventBus(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainThread(LoginResult loginEvent) {
        // A login result triggers the same reload as onResume, so the header updates right after
        // sign-in.
        presenter.loadAccount();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);

        int id = v.getId();
        switch (id) {
            case R.id.layoutTopSetting:
                // Settings needs no account and opens directly.
                SettingActivity.start(getContext());
                break;
            case R.id.llUser: {
                // onSuccess forwards to onLoggedIn, so the editor opens whether the user was
                // already signed in or signs in now; cancelling does nothing.
                LoginChecker.checkLogin(getContext(), new LoginChecker.LoginCallback() {

                    @Override
                    public void onLoggedIn() {
                        UserEditActivity.start(getContext());
                    }

                    @Override
                    public void onSuccess() {
                        onLoggedIn();
                    }

                    @Override
                    public void onCancel() {

                    }
                });
            }
            break;
            case R.id.btnMyProfil: {
                // Same flow as llUser; both buttons open UserEditActivity.
                LoginChecker.checkLogin(getContext(), new LoginChecker.LoginCallback() {

                    @Override
                    public void onLoggedIn() {
                        UserEditActivity.start(getContext());
                    }

                    @Override
                    public void onSuccess() {
                        onLoggedIn();
                    }

                    @Override
                    public void onCancel() {

                    }
                });
            }
            break;
            case R.id.btnMyFavorite: {
                // Collections use the same login callback pattern, opening MyCollectionActivity.
                LoginChecker.checkLogin(getContext(), new LoginChecker.LoginCallback() {
                    @Override
                    public void onLoggedIn() {
                        MyCollectionActivity.start(getContext());
                    }

                    @Override
                    public void onSuccess() {
                        onLoggedIn();
                    }

                    @Override
                    public void onCancel() {

                    }
                });
            }
            break;
            case R.id.btnMyFollow: {
                // These buttons check the account directly. When signed in they show a toast; when
                // signed out they open LoginActivity, and nothing resumes the action afterwards.
                if (AccountManager.getInstance().isLoggedIn(getContext())) {
                    ToastUtils.showToastText(getContext(), "我的关注");
                } else {
                    LoginActivity.start(getContext());
                }
            }
            break;
            case R.id.btnMyFollower: {
                if (AccountManager.getInstance().isLoggedIn(getContext())) {
                    ToastUtils.showToastText(getContext(), "我的粉丝");
                } else {
                    LoginActivity.start(getContext());
                }
            }
            break;
            case R.id.btnMyHistory:
                // History uses the callback pattern, opening HistoryActivity.
                LoginChecker.checkLogin(getContext(), new LoginChecker.LoginCallback() {
                    @Override
                    public void onLoggedIn() {
                        HistoryActivity.start(getContext());
                    }

                    @Override
                    public void onSuccess() {
                        onLoggedIn();
                    }

                    @Override
                    public void onCancel() {

                    }
                });
                break;
            case R.id.btnMyFav: {
                if (AccountManager.getInstance().isLoggedIn(getContext())) {
                    ToastUtils.showToastText(getContext(), "我的收藏模型");
                } else {
                    LoginActivity.start(getContext());
                }
            }
            break;

        }
    }

    @Override
    public void showUser(AccountToken data) {
        // A null token means signed out: default avatar and the not-logged-in string. Otherwise an
        // empty avatar falls back to the default image, and the nickname passes through
        // trimOrEmpty.
        if (data != null) {
            if (!StringUtils.isEmpty(data.getAvatar())) {
                binding.ivAvatar.setImageUrl(StringUtils.trimOrEmpty(data.getAvatar()));
            } else {
                binding.ivAvatar.loadResourceImage(getContext(), R.mipmap.ic_default_circle_face);
            }
            binding.tvNickname.setText(StringUtils.trimOrEmpty(data.getNickname()));
        } else {
            binding.ivAvatar.loadResourceImage(getContext(), R.mipmap.ic_default_circle_face);
            binding.tvNickname.setText(R.string.user_unlogin);
        }
    }
}
