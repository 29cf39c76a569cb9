/*
 * Drives the splash by fetching carousel entries for the view and running a three-second
 * countdown. When the countdown ends, or an earlier skip comes in, it requests the phone-state and
 * camera permissions, then opens the main screen and finishes the splash. The countdownTimer field
 * is the state these paths share: it is non-null only while a countdown is pending, which is how
 * skip and dispose know whether the timer still has to be cancelled.
 */
package com.galvodor.ui.loading;

import android.Manifest;
import android.content.Intent;
import android.os.CountDownTimer;

import com.galvodor.api.ResponseSubscriber;
import com.galvodor.model.bean.CarouselList;
import com.galvodor.ui.main.MainActivity;
import com.tbruyelle.rxpermissions.RxPermissions;

public class LoadingPresenter extends LoadingContract.LoadingBasePresenter {
    private CountDownTimer countDownTimer = null;

    public void loadCarousel() {
        disposables.add(appComponent.getShopApi().getCarouselList(4, new ResponseSubscriber<CarouselList>() {
            @Override
            public void onSuccess(CarouselList result) {
                // A null result shows nothing, and a failure only shows the server message as a
                // toast.
                if (result != null)
                    view.showCarousel(result.getCarousel_list());
            }

            @Override
            public void onFailure(int code, String msg) {
                view.showToast(msg);
            }
        }));
    }

    public void startCountdown() {
        // Runs 3000 ms in 1000 ms steps; the ticks do nothing, so only onFinish matters.
        countDownTimer = new CountDownTimer(3000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                // Cleared before the request, so a skip arriving afterwards finds no timer and
                // returns.
                countDownTimer = null;
                requestPermissions();
            }
        };
        countDownTimer.start();
    }

    public void skip() {
        // Cancelling stops onFinish from requesting permissions a second time after a skip; with
        // no timer left (skipped already, or the countdown ended) the main screen is on its way.
        if (countDownTimer == null)
            return;
        countDownTimer.cancel();
        countDownTimer = null;
        requestPermissions();
    }

    @Override
    public void dispose() {
        super.dispose();
        // A splash destroyed before the countdown ends starts nothing.
        if (countDownTimer != null)
            countDownTimer.cancel();
    }

    private void requestPermissions() {
        RxPermissions.getInstance(context).request(
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.CAMERA
        ).subscribe(result -> {
            startMainActivity(result);
        });
    }

    /**
     * Opens the main screen and finishes the splash once the permission dialog has answered.
     */
    private void startMainActivity(Boolean result) {
        context.startActivity(new Intent(context, MainActivity.class));
        finishView();
    }
}
