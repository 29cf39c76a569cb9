/*
 * Splash screen that binds the loading presenter to its layout, asks it for carousel data and
 * starts its countdown, then shows the first carousel cover once that image has loaded. From then
 * on the presenter drives everything: the countdown ending, or the skip control, leads to the
 * permission request and the main screen. The back key is swallowed, so the splash cannot be left
 * early.
 */
package com.galvodor.ui.loading;

import android.graphics.Bitmap;
import android.view.View;

import com.galvodor.R;
import com.galvodor.base.BasePresenter;
import com.galvodor.base.MVPActivity;
import com.galvodor.databinding.LoadingBinding;
import com.galvodor.model.bean.CarouselInfo;
import com.galvodor.util.StringUtils;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.util.List;

public class LoadingActivity extends MVPActivity implements LoadingContract.LoadingView {
    //----------------------------------------------------------------------------------------------
    //------------------------------------------new presenter ----------------------------------------------
    //----------------------------------------------------------------------------------------------
    @Override
    protected BasePresenter createPresenter() {
        return createLoadingPresenter();
    }
    /**
     * The presenter component supplies the LoadingPresenter, and initViews and onClick cast
     * presenter back to that type.
     */
    protected LoadingPresenter createLoadingPresenter(){return appComponent.getPresenterComponent().createLoading();}

    //----------------------------------------------------------------------------------------------
    //------------------------------------------初始化activity View----------------------------------------------
    //----------------------------------------------------------------------------------------------
    @Override
    protected void initViews() {
        ((LoadingBinding) binding).setViewModel((LoadingPresenter) presenter);
        ((LoadingPresenter) presenter).loadCarousel();
        ((LoadingPresenter) presenter).startCountdown();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_loading;
    }

    @Override
    public void showCarousel(List<CarouselInfo> carousels) {
        // A null or empty list shows nothing, and only the first entry is ever used.
        if (carousels == null || carousels.size() <= 0) return;
        CarouselInfo info = carousels.get(0);
        // An entry without a cover leaves the splash as it is.
        if (info == null || StringUtils.isEmpty(info.getCover())) return;
        // The content layout becomes visible only after the cover has actually loaded; start,
        // failure and cancel leave its visibility untouched.
        ImageLoader.getInstance().displayImage(
                StringUtils.trimOrEmpty(info.getCover()), ((LoadingBinding) binding).logoView, new ImageLoadingListener() {
                    @Override
                    public void onLoadingStarted(String imageUri, View view) {

                    }

                    @Override
                    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {

                    }

                    @Override
                    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                        ((LoadingBinding) binding).contentLayout.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onLoadingCancelled(String imageUri, View view) {

                    }
                });
    }


    @Override
    public void onClick(View view) {
        super.onClick(view);
        // Only the skip control is handled here, and every other click goes only to the base
        // class.
        if (view.getId() == R.id.tvSkip)
            ((LoadingPresenter) presenter).skip();
    }

    /**
     * Leaving out super ignores the back key, so the splash ends only through the countdown or
     * skip.
     */
    @Override
    public void onBackPressed() {
    }
}
