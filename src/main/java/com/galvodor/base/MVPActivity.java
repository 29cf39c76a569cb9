/*
 * Adds a presenter to DataBindingActivity. initPresenter creates and initialises it, and attaches
 * it when the activity implements BaseView; onDestroy unsubscribes its work after the base
 * cleanup.
 */
package com.galvodor.base;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.galvodor.R;

/**
 * mvp架构
 */
public abstract class MVPActivity<P extends BasePresenter, B extends ViewDataBinding> extends DataBindingActivity<B> {

    public P presenter;


    @Override
    protected void initPresenter() {
        // createPresenter() 子类必须给出实现类
        presenter = createPresenter();

        // createPresenter may return null; the presenter then stays null and onDestroy skips
        // disposal.
        if (presenter != null) {
            // 初始化presenter内部变量
            presenter.init(this, appComponent);

            // 连接View层
            if (this instanceof BaseView) {
                //noinspection unchecked
                presenter.attachView((BaseView) this);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            // 清除presenter内部变量
            presenter.dispose();
        }
    }

    public void onClick(View view) {
        // Only the title bar back view is handled here: the keyboard is hidden, then the activity
        // finishes.
        if (view.getId() == R.id.layoutTopBack) {
            hideInputMethod(view);
            finish();
        }
    }

    /**
     * 子类实现该方法,返回具体的Presenter
     *
     * @return Presenter
     */
    protected abstract P createPresenter();
}
