/*
 * Plays a video from a path in a full-screen dialog. Playback starts as soon as the views are
 * bound in onCreate, and a play button appears when playback ends or when no path is set. Pressing
 * the button plays again from the start. Save adds the path to the MediaStore video collection.
 */
package com.galvodor.ui.view.dialog;

import android.app.Activity;
import android.content.ContentValues;
import android.media.MediaPlayer;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.VideoView;

import com.galvodor.R;
import com.galvodor.util.DisplayUtils;
import com.galvodor.util.ToastUtils;

public class VideoPlayDialog extends BaseDialog {
    private Activity activity;
    private VideoView videoView;
    private MediaController mediaController;
    private String videoPath;
    /**
     * Set after the first save, so later saves only report the path.
     */
    private boolean saved = false;
    private ImageView playButton;

    public VideoPlayDialog(Activity activity, String path) {
        super(activity, R.style.ardetail_dialog_style);
        this.activity = activity;
        videoPath = path;
    }

    @Override
    public void show() {
        super.show();
        WindowManager.LayoutParams lParams = getWindow().getAttributes();
        lParams.width = DisplayUtils.getScreenWidth(getContext());
        lParams.height = DisplayUtils.getScreenHeight(getContext());
        getWindow().setAttributes(lParams);
    }

    @Override
    protected View createContentView(LayoutInflater layoutInflater) {
        return layoutInflater.inflate(R.layout.dialog_ardetail_record, null);
    }

    @Override
    protected void bindViews(View view) {
        videoView = view.findViewById(R.id.vvMp4);
        playButton = view.findViewById(R.id.ivPlay);
        playButton.setOnClickListener(this);
        // Sized before playback starts, so the video is laid out in the final frame.
        resizeVideo(videoView);
        mediaController = new MediaController(getContext());

        view.findViewById(R.id.ivExit).setOnClickListener(this);
        view.findViewById(R.id.btnSave).setOnClickListener(this);

        // Shows the play button again once playback ends, so the video can be replayed.
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                setPlayButtonVisible(true);
            }
        });

        playVideo();
    }

    private void playVideo() {
        // An empty or null path plays nothing, shows the play button and a toast.
        if (!TextUtils.isEmpty(videoPath)) {
            videoView.setVideoPath(videoPath);
            videoView.setMediaController(mediaController);
            // seekTo(0) makes a replay after completion start from the beginning.
            videoView.seekTo(0);
            videoView.requestFocus();
            videoView.start();
            // Hidden while playing, so the button only shows when there is something to start.
            setPlayButtonVisible(false);
        } else {
            setPlayButtonVisible(true);
            ToastUtils.showToastText(getContext(), "播放地址信息不存在！");
        }
    }

    private void setPlayButtonVisible(boolean visible) {
        playButton.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    private void resizeVideo(View view) {
        int scrWidth = DisplayUtils.getScreenWidth(getContext());
        int scrHeight = DisplayUtils.getScreenHeight(getContext());

        // 70% of screen width, with the height in the screen's aspect ratio: a 1080×1920 screen
        // gives 756×1344.
        int wantWidth = DisplayUtils.getScreenWidth(getContext()) * 7 / 10;
        int wantHeight = scrHeight * wantWidth / scrWidth;

        ViewGroup.LayoutParams lp = view.getLayoutParams();
        // A view that is not attached to a parent can have no layout params, so new ones are made.
        if (lp == null) {
            lp = new ViewGroup.LayoutParams(wantWidth, wantHeight);
        }
        lp.width = wantWidth;
        lp.height = wantHeight;
        view.setLayoutParams(lp);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        int id = view.getId();
        switch (id) {
            case R.id.btnSave:
                saveVideo();
                break;
            case R.id.ivExit:
                dismiss();
                break;
            case R.id.ivPlay:
                playVideo();
                break;
        }
    }

    private void saveVideo() {
        if (saved) {
            ToastUtils.showToastText(getContext(), "已保存至：" + videoPath);
            return;
        }
        // Adds a MediaStore row whose DATA column points at the existing file; nothing here copies
        // or moves the video.
        ContentValues contentValues = new ContentValues();
        contentValues.put(MediaStore.Video.Media.TITLE, "GALVODOR Video");
        contentValues.put(MediaStore.Video.Media.MIME_TYPE, "video/mp4");
        contentValues.put(MediaStore.Video.Media.DATA, videoPath);
        activity.getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, contentValues);
        ToastUtils.showToastText(getContext(), "保存至：" + videoPath);
        // Set after the insert call whatever the insert returned, so later presses take the early
        // return above.
        saved = true;
    }
}
