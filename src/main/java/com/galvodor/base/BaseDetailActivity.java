/*
 * Base for detail screens: a title bar layout wraps a LoadingView, and each subclass's own content
 * layout is inflated into it. On creation the presenter becomes the binding's handler, the
 * LoadingView's retry clicks are wired, the content view is added, and the first load starts.
 * After that, the presenter chooses which state the LoadingView shows by calling the DetailView
 * methods at the bottom.
 */
package com.galvodor.base;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;

import com.galvodor.R;
import com.galvodor.databinding.BaseDetailBinding;
import com.galvodor.ui.view.LoadingView;
import com.galvodor.util.StringUtils;

/**
 * Detail screen base: the title bar binding sits in binding, the subclass's own content layout
 * in contentBinding.
 */
public abstract class BaseDetailActivity<P extends DetailPresenter, C extends ViewDataBinding> extends MVPActivity<P, BaseDetailBinding> implements DetailView {

    public C contentBinding;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_base_detail;
    }

    @Override
    protected void initViews() {
        // The presenter already exists here because DataBindingActivity runs initPresenter before
        // initViews.
        binding.setHandler(presenter);

        bindLoadingListener();

        // The content is inflated before loadData, so contentBinding is set by the time the
        // presenter starts loading.
        inflateContentView();

        presenter.loadData();
    }

    private void bindLoadingListener() {
        // Each retry path (no network, empty, or a message click) simply reloads through the
        // presenter.
        binding.loading.setLoadingListener(new LoadingView.LoadingListener() {
            @Override
            public void onNoNetworkClick() {
                presenter.loadData();
            }

            @Override
            public void onEmptyClick() {
                presenter.loadData();
            }

            @Override
            public void onMessageClick(String msg) {
                presenter.loadData();
            }
        });
    }

    /**
     * A layout id of zero or less means no content view, and contentBinding then stays null.
     */
    private void inflateContentView() {
        int layoutId = getContentLayoutId();
        if (layoutId > 0) {
            // The view is inflated without a parent; LoadingView.addContentView places it, and
            // onViewInflated runs only after it is bound and added.
            View child = LayoutInflater.from(this).inflate(layoutId, null);
            contentBinding = DataBindingUtil.bind(child);
            binding.loading.addContentView(child);
            onViewInflated(child);
        }
    }

    protected abstract int getContentLayoutId();

    protected abstract void onViewInflated(View root);

    @Override
    public void showLoadingState() {
        binding.loading.showLoading();
    }

    @Override
    public void showEmptyState() {
        binding.loading.showEmpty();
    }

    @Override
    public void showMessage(String msg) {
        // The message passes through StringUtils.trimOrEmpty before the LoadingView shows it.
        binding.loading.showMessage(StringUtils.trimOrEmpty(msg));
    }

    @Override
    public void showContentState() {
        binding.loading.showContent();
    }
}
