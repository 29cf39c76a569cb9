/*
 * Records the AR scene view into a timestamped mp4 in the app's videos directory. configure picks
 * the video size, codec, bit rate and frame rate from a camcorder profile. toggleRecording either
 * starts a MediaRecorder with a surface input and mirrors the scene into that surface, or stops
 * the mirroring and releases the recorder. setSceneView must come before the first toggle.
 * configure must also come before it for its settings to be used. The recording flag, recorder and
 * encoder surface are shared state, and only the start and stop steps change them.
 */
package com.galvodor.ui.ardetail;

import android.content.res.Configuration;
import android.media.CamcorderProfile;
import android.media.MediaRecorder;
import android.util.Log;
import android.view.Surface;

import com.galvodor.util.StorageUtils;
import com.google.ar.sceneform.SceneView;

import java.io.File;
import java.io.IOException;

/**
 * Records what the AR scene view shows into an mp4 file: the scene is mirrored into the surface of
 * a MediaRecorder while recording runs.
 */
public class ArHelper {
    private static final String TAG = "ArHelper";
    /**
     * Tried in this order when the requested quality is missing; the first one the device has is
     * used.
     */
    private static final int[] FALLBACK_QUALITY_LEVELS = {
            CamcorderProfile.QUALITY_HIGH,
            CamcorderProfile.QUALITY_2160P,
            CamcorderProfile.QUALITY_1080P,
            CamcorderProfile.QUALITY_720P,
            CamcorderProfile.QUALITY_480P
    };

    private SceneView sceneView;
    private MediaRecorder mediaRecorder;
    private Surface encoderSurface;
    private File recordedFile;
    private boolean recording;

    /**
     * Defaults used when configure is never called or finds no profile: 1280x720 H.264 at
     * 10,000,000 bits per second and 30 frames per second.
     */
    private int bitRate = 10000000;
    private int frameRate = 30;
    private int videoWidth = 1280;
    private int videoHeight = 720;
    private int videoCodec = MediaRecorder.VideoEncoder.H264;

    public void setSceneView(SceneView sceneView) {
        this.sceneView = sceneView;
    }

    /**
     * Takes the size, rate and codec of the wanted camcorder quality, or of the best one the
     * device has; portrait swaps width and height.
     */
    public void configure(int quality, int orientation) {
        // Example: asking for QUALITY_2160P on a device without it takes the QUALITY_HIGH profile,
        // because the fallback loop checks QUALITY_HIGH first.
        CamcorderProfile profile = null;
        if (CamcorderProfile.hasProfile(quality)) {
            profile = CamcorderProfile.get(quality);
        } else {
            for (int level : FALLBACK_QUALITY_LEVELS) {
                if (CamcorderProfile.hasProfile(level)) {
                    profile = CamcorderProfile.get(level);
                    break;
                }
            }
        }
        // With no matching profile at all, the earlier size, codec and rates stay as they were.
        if (profile != null) {
            videoWidth = profile.videoFrameWidth;
            videoHeight = profile.videoFrameHeight;
            videoCodec = profile.videoCodec;
            bitRate = profile.videoBitRate;
            frameRate = profile.videoFrameRate;
        }
        // Example: a 1920x1080 profile in portrait becomes 1080x1920, so the frame matches the
        // upright view.
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            int width = videoWidth;
            videoWidth = videoHeight;
            videoHeight = width;
        }
    }

    public boolean isRecording() {
        return recording;
    }

    /**
     * Starts or stops recording and returns the new state: true while recording.
     */
    public boolean toggleRecording() {
        if (recording) {
            stopRecording();
        } else {
            startRecording();
        }
        // Returns the state after the attempt, so a start that fails returns false.
        return recording;
    }

    public File getRecordedFile() {
        return recordedFile;
    }

    private void startRecording() {
        // The millisecond timestamp in the name keeps successive recordings from overwriting each
        // other.
        File directory = new File(StorageUtils.getAppDirectory(sceneView.getContext(), "videos"));
        recordedFile = new File(directory, "video_" + System.currentTimeMillis() + ".mp4");
        try {
            mediaRecorder = new MediaRecorder();
            // MediaRecorder needs this call order: the video source before the output format, and
            // the output settings before prepare and start.
            mediaRecorder.setVideoSource(MediaRecorder.VideoSource.SURFACE);
            mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            mediaRecorder.setOutputFile(recordedFile.getAbsolutePath());
            mediaRecorder.setVideoEncodingBitRate(bitRate);
            mediaRecorder.setVideoFrameRate(frameRate);
            mediaRecorder.setVideoSize(videoWidth, videoHeight);
            mediaRecorder.setVideoEncoder(videoCodec);
            mediaRecorder.prepare();
            mediaRecorder.start();
        } catch (IOException | RuntimeException e) {
            Log.e(TAG, "Could not start recording", e);
            mediaRecorder.release();
            mediaRecorder = null;
            return;
        }
        // The encoder's input surface is fetched after prepare. Mirroring the scene into it at the
        // full video size is what feeds frames to the file.
        encoderSurface = mediaRecorder.getSurface();
        sceneView.startMirroringToSurface(encoderSurface, 0, 0, videoWidth, videoHeight);
        recording = true;
    }

    private void stopRecording() {
        recording = false;
        // Mirroring stops before the recorder does, so the scene stops drawing into a surface that
        // is being torn down.
        if (encoderSurface != null) {
            sceneView.stopMirroringToSurface(encoderSurface);
            encoderSurface = null;
        }
        try {
            // stop throws a RuntimeException when no frames were written; the error is logged and
            // the recorder is still released below.
            mediaRecorder.stop();
        } catch (RuntimeException e) {
            Log.e(TAG, "Recording stopped without data", e);
        }
        mediaRecorder.release();
        mediaRecorder = null;
    }
}
