/*
 * A compound capture button in which a short press reports a photo and a long press records video.
 * Each touch down schedules the long-press runnable. A release before 1000 ms cancels it and posts
 * the short press. Holding longer starts recording, which ticks a progress bar and arms a 15000 ms
 * cap. A release, a cancelled gesture or the cap stops recording, and each stop reports to the
 * listener. Every runnable runs on a main-thread handler created with the view, so state is only
 * touched from that thread.
 */
package com.galvodor.ui.ardetail.view;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.galvodor.R;

/**
 * AR拍摄按钮,短按拍照,长按录像
 */

public class ArRecordingView extends LinearLayout implements View.OnClickListener {

    private View btnRecording;
    private ImageView ivRecording;
    private TextView tvRecordingTip;
    private ProgressBar pbRecordingUpdate;
    //配置项:
    private int maxProgress = 100;//最大值
    private int progressStep = 2;//每次步进值
    /**
     * Starting at 2 and adding 2 every 300 ms, the bar reaches 100 after 49 delays, about 14.7 s,
     * just before the 15000 ms cap stops it.
     */
    private int tickDelay = 300;//每次步进的间隔
    private int progress = 0;//当前进度值

    private Handler handler = new Handler();

    // 每隔一段时间执行一次的操作
    private Runnable tickRunnable = () -> onTick();

    /**
     * Written on every down and up; the up handler reads it before overwriting, so it measures the
     * hold since the down.
     */
    private long pressTime; // 上一次触摸的时间
    private Handler longPressHandler = new Handler(); // 消息队列

    // 短操作
    private Runnable shortPressRunnable = () -> onShortPress();

    // 长操作
    private Runnable longPressRunnable = () -> onLongPress();

    // 录像达到最大时长
    private Runnable maxDurationRunnable = () -> onMaxDuration();

    private long longPressThreshold = 1000; // 长点击判断的时间门限(毫秒)
    private long maxDuration = 15000; // 最大录像时长(毫秒)

    private boolean recording = false; // 是否正在录像

    private RecordingListener listener;

    public void setRecordingListener(RecordingListener listener) {
        this.listener = listener;
    }

    public interface RecordingListener {
        void onShortPressed();

        void onRecordingStarted();

        void onRecordingStopped();
    }

    public ArRecordingView(Context context) {
        super(context);
        initView(context);
    }

    public ArRecordingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ArRecordingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_ar_recording, null);
        btnRecording = view.findViewById(R.id.btn_recording);
        btnRecording.setOnClickListener(this);
        ivRecording = view.findViewById(R.id.iv_recording);
        tvRecordingTip = view.findViewById(R.id.tv_recording_tip);
        pbRecordingUpdate = view.findViewById(R.id.pb_recording_update);
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        setupTouch();
        resetProgress();
        showProgress(false);
    }

    // 还原进度,基本设置
    private void resetProgress() {
        pbRecordingUpdate.setIndeterminate(false);
        pbRecordingUpdate.setProgress(progress);
        pbRecordingUpdate.setMax(maxProgress);
    }

    /**
     * 显示进度框
     * 有进度条,不会空转
     */
    public void showProgress(boolean show) {
        // The tip turns INVISIBLE and keeps its space, while the bar turns GONE when hidden.
        tvRecordingTip.setVisibility(show ? View.INVISIBLE : View.VISIBLE);
        pbRecordingUpdate.setVisibility(show ? View.VISIBLE : View.GONE);

    }

    // 推进一次进度,并安排下一次
    private void advanceProgress() {
        progress += progressStep;
        pbRecordingUpdate.setProgress(progress);
        // Each step schedules the next, so ticking goes on until stopTicking removes the pending
        // runnable.
        handler.postDelayed(tickRunnable, tickDelay);
    }

    private void stopTicking() {
        handler.removeCallbacks(tickRunnable);
    }

    // 每次步进值操作结束
    private void onTick() {
        advanceProgress();
    }

    // ActionUp时,按下时长小于门限
    private void onShortPress() {
        notifyShortPress();
    }

    // onAction后 delay,pressTime>longPressThreshold
    private void onLongPress() {
        startRecording();
    }

    // 录像达到最大时长
    private void onMaxDuration() {
        stopRecording();
    }

    // 长按,然后用户抬起
    private void stopRecordingOnRelease() {
        // Removing the pending cap keeps it from calling stopRecording a second time after the
        // release has already stopped recording.
        longPressHandler.removeCallbacks(maxDurationRunnable);
        stopRecording();
    }

    private void notifyShortPress() {
        if (listener != null) {
            listener.onShortPressed();
        }
    }

    // onLongPress() 调用
    private void startRecording() {
        recording = true;
        longPressHandler.postDelayed(maxDurationRunnable, maxDuration);
        showProgress(true);
        // Progress restarts at 0 and the first step runs at once, so the bar shows 2 when
        // recording begins.
        progress = 0;
        advanceProgress();
        if (listener != null) {
            listener.onRecordingStarted();
        }
    }

    private void stopRecording() {
        recording = false;
        showProgress(false);
        stopTicking();
        if (listener != null) {
            listener.onRecordingStopped();
        }
    }

    private void setupTouch() {
        btnRecording.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                long curTime = System.currentTimeMillis();
                long timeConsuming = curTime - pressTime; // 消耗的时间
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    // A down during recording is ignored, and the recording goes on until release
                    // or the cap.
                    if (recording) {
                        return false;
                    } else {
                        pressTime = curTime;
                        longPressHandler.postDelayed(longPressRunnable, longPressThreshold);
                    }
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    // 本次触摸结束
                    pressTime = curTime;
                    // Example: a release after 400 ms is under the 1000 ms threshold, so the long
                    // press is removed and the short press posted; after 1500 ms the long press
                    // has run and recording stops.
                    if (timeConsuming < longPressThreshold) {
                        recording = false;
                        longPressHandler.removeCallbacks(longPressRunnable);
                        longPressHandler.post(shortPressRunnable);
                    } else {
                        if (recording) {
                            stopRecordingOnRelease();
                        }
                    }
                } else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
                    // A cancelled press ends as a release does, but takes no photo.
                    longPressHandler.removeCallbacks(longPressRunnable);
                    if (recording) {
                        stopRecordingOnRelease();
                    }
                }
                // Returning false lets the button's own touch handling run too; its click listener
                // makes it clickable, so the rest of the gesture still reaches this listener.
                return false;
            }
        });
    }

    @Override
    public void onClick(View v) {
    }
}
