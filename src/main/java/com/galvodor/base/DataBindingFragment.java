/*
 * Fragment base that inflates a data-binding layout and builds the presenter and the views each
 * time its view is created. It also offers keyboard, loading dialog and toast helpers, which work
 * through the host activity. appComponent is read in onCreate, which runs before onCreateView, so
 * initPresenter can already pass it on.
 */
package com.galvodor.base;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v7.app.AppCompatDelegate;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import com.galvodor.App;
import com.galvodor.AppComponent;
import com.galvodor.ui.view.LoadingDialog;
import com.galvodor.util.StringUtils;
import com.galvodor.util.ToastUtils;
import com.trello.rxlifecycle2.components.support.RxFragment;

/**
 * Fragment 基类
 */
public abstract class DataBindingFragment<B extends ViewDataBinding> extends RxFragment {

    static {
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    /**
     * Reassigned on every onCreateView.
     */
    public B binding;

    private LoadingDialog loadingDialog;

    protected AppComponent appComponent;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 获取AppComponent
        appComponent = App.get(getActivity()).getAppComponent();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The supplied inflater and container are not used; the layout is inflated without a
        // parent and bound. The presenter is then created before initViews runs.
        View contentView = getLayoutInflater().inflate(getLayoutId(), null, false);
        binding = DataBindingUtil.bind(contentView);
        initPresenter();
        initViews();
        return contentView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Requests end with the view (MVPFragment), so none of them would hide the dialog later.
        hideLoading();
    }


    /**
     * Fragment 的 布局资源Id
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
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            // When no view has focus or the fragment is detached, the exception is swallowed and
            // the call does nothing.
            imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getApplicationWindowToken(), 0);
        } catch (Exception e) {
        }
    }

    /**
     * 隐藏键盘
     */
    public void hideInputMethod(View view) {
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * 显示loading
     */
    public void showLoading() {
        if (loadingDialog == null) {
            // Uses the host activity as the context; the dialog is created once and then reused.
            loadingDialog = new LoadingDialog(getActivity());
        }
        loadingDialog.show();
    }

    /**
     * 隐藏loading
     */
    public void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }


    /**
     * showToast
     */
    public void showToast(String msg) {
        ToastUtils.showToastText(getActivity(), StringUtils.trimOrEmpty(msg));
    }

    /**
     * 结束View
     */
    public void finish() {
        // Finishes the whole host activity, not just this fragment.
        getActivity().finish();
    }

}
