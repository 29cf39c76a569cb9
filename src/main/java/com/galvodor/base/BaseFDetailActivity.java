/*
 * Detail screen base that runs the same start-up as BaseDetailActivity with its own layout and
 * BaseFDetailBinding. The presenter handles the title bar clicks, LoadingView retries reload the
 * data, and the subclass's content is placed inside the LoadingView. The presenter then switches
 * between the loading, empty, message and content states through the DetailView methods.
 */
package com.galvodor.base;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;

import com.galvodor.R;
import com.galvodor.databinding.BaseFDetailBinding;
import com.galvodor.ui.view.LoadingView;
import com.galvodor.util.StringUtils;

/**
 * Same flow as BaseDetailActivity, but with the title bar binding from BaseFDetailBinding, which
 * has a second function button.
 */
public abstract class BaseFDetailActivity<P extends DetailPresenter, C extends ViewDataBinding> extends MVPActivity<P, BaseFDetailBinding> implements DetailView {

    public C contentBinding;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_base_f_detail;
    }

    @Override
    protected void initViews() {
        // Setting the presenter as handler works because it was created in initPresenter, which
        // DataBindingActivity calls before initViews.
        binding.setHandler(presenter);

        bindLoadingListener();

        // Content is added before loadData, so contentBinding is ready before any data request
        // starts.
        inflateContentView();

        presenter.loadData();
    }

    private void bindLoadingListener() {
        // No-network, empty and message clicks all lead to the same reload.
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
     * With a layout id of zero or less, no content view is added and contentBinding stays null.
     */
    private void inflateContentView() {
        int layoutId = getContentLayoutId();
        if (layoutId > 0) {
            // The view has no parent at inflation; the LoadingView adopts it, and the subclass
            // sees it in onViewInflated only after binding.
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
        // The text goes through StringUtils.trimOrEmpty before being shown.
        binding.loading.showMessage(StringUtils.trimOrEmpty(msg));
    }

    @Override
    public void showContentState() {
        binding.loading.showContent();
    }
}
