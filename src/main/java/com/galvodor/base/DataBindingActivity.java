/*
 * Activity base that inflates a data-binding layout and then sets up the presenter and the views,
 * in a fixed order. It keeps the activity on ActivityStack and the event bus while it lives,
 * reports resume and pause to MobclickAgent, and offers keyboard, loading dialog and toast
 * helpers. Subclasses supply the layout and views, and can hook in before creation, for component
 * injection and for presenter setup.
 */
package com.galvodor.base;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v7.app.AppCompatDelegate;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;

import com.galvodor.App;
import com.galvodor.AppComponent;
import com.galvodor.ui.ActivityStack;
import com.galvodor.ui.login.LoginResult;
import com.galvodor.ui.view.LoadingDialog;
import com.galvodor.util.EventBusUtils;
import com.galvodor.util.StringUtils;
import com.galvodor.util.ToastUtils;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @desc DataBinding 基础Activity
 */
public abstract class DataBindingActivity<B extends ViewDataBinding> extends RxAppCompatActivity {

    static {
        // Lets AppCompat load vector drawable resources; this runs once, when the class is loaded,
        // before any instance exists.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    /**
     * Created on the first showLoading and reused afterwards.
     */
    private LoadingDialog loadingDialog;

    /**
     * Stays null until onCreate has inflated the layout.
     */
    public B binding;

    protected AppComponent appComponent;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // 设置没有标题
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // These hooks run before super.onCreate and before appComponent and binding are set, so
        // they cannot use either.
        beforeCreate();
        checkSdkVersion();
        super.onCreate(savedInstanceState);

        // 获取AppComponent
        appComponent = App.get(this).getAppComponent();
        // Injection happens before the layout and presenter are built, so injected fields are
        // ready for initPresenter and initViews.
        injectComponent(appComponent);

        // A layout id of zero or less throws, so every subclass must return a real layout.
        if (getLayoutId() > 0) {
            // The layout is inflated without a parent, bound, and then handed to setContentView as
            // the whole content.
            View contentView = getLayoutInflater().inflate(getLayoutId(), null, false);
            binding = DataBindingUtil.bind(contentView);
            setContentView(contentView);
        } else {
            throw new IllegalArgumentException("You must return a contentView layout resource Id");
        }
        // The presenter comes first so initViews can use it, as the detail activities do.
        initPresenter();
        initViews();

        // The activity is registered only after setup finishes; onDestroy undoes both
        // registrations.
        ActivityStack.push(this);
        EventBusUtils.registerEventBus(this);
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed before the activity's window goes away.
        super.onDestroy();
        hideKeyboard();
        hideLoading();
        ActivityStack.remove(this);
        EventBusUtils.unregisterEventBus(this);
    }

    @Override
    protected void onResume() {
        MobclickAgent.onResume(this);//统计app时间
        super.onResume();
    }

    @Override
    protected void onPause() {
        MobclickAgent.onPause(this);//统计app时间
        super.onPause();
    }

    /**
     * 在onCreate 之前调用
     */
    protected void beforeCreate() {
    }

    protected void injectComponent(AppComponent appComponent) {
    }

    protected void checkSdkVersion() {
    }

    /**
     * Activity 的 布局资源Id
     */
    protected abstract int getLayoutId();

    /**
     * 初始化视图
     */
    protected abstract void initViews();

    /**
     * 初始化mvp
     */
    protected void initPresenter() {
    }

    /**
     * 隐藏键盘
     */
    public void hideKeyboard() {
        try {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            // When nothing has focus, getCurrentFocus returns null, and the resulting exception is
            // swallowed, so the call does nothing.
            imm.hideSoftInputFromWindow(getCurrentFocus().getApplicationWindowToken(), 0);
        } catch (Exception e) {
        }
    }

    /**
     * 隐藏键盘
     */
    public void hideInputMethod(View view) {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * 显示loading
     */
    public void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        loadingDialog.show();
    }

    /**
     * 隐藏loading
     */
    public void hideLoading() {
        // Does nothing if the dialog was never shown.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }


    /**
     * showToast
     */
    public void showToast(String msg) {
        // The message is passed through StringUtils.trimOrEmpty before the toast.
        ToastUtils.showToastText(this, StringUtils.trimOrEmpty(msg));
    }

    /**
     * 结束View
     */
    @Override
    public void finish() {
        super.finish();
    }

    /**
     * Empty handler that EventBus calls on the main thread; subclasses override it to react to a
     * LoginResult.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEvent(LoginResult event) {
    }

}
