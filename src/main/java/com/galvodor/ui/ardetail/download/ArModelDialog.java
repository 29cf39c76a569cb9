/*
 * A non-cancelable dialog for downloading and choosing the AR model of a detail item. Picking a
 * color selects the first AR file of the item whose category matches that color. It then shows one
 * of three layouts: no model, download, or use when the file is already on disk. A download
 * subscribes to progress events and then runs a permission-gated download to the path that
 * ArModelFiles derives from the URL. Progress shows in the bar and text, and a full-size event
 * switches to the use layout. Use hands the file to the listener and closes; cancel and close stop
 * a running download.
 */
package com.galvodor.ui.ardetail.download;

import android.Manifest;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.galvodor.App;
import com.galvodor.R;
import com.galvodor.model.bean.ArFileInfo;
import com.galvodor.model.bean.cate.ColorInfo;
import com.galvodor.rxdownload.RxDownloader;
import com.galvodor.rxdownload.entity.DownloadEvent;
import com.galvodor.rxdownload.entity.DownloadStatus;
import com.galvodor.ui.ardetail.ArDetailItem;
import com.galvodor.ui.view.CircleArColorView;
import com.galvodor.ui.view.dialog.BaseDialog;
import com.galvodor.util.Logger;
import com.galvodor.util.StorageUtils;
import com.galvodor.util.StringUtils;
import com.galvodor.util.ToastUtils;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.io.File;
import java.util.List;

import rx.Subscriber;
import rx.Subscription;
import rx.functions.Action1;

public class ArModelDialog extends BaseDialog implements CircleArColorView.OnColorClickListener {

    private TextView tvDownTip;
    private TextView tvCurValue;
    private ProgressBar pbProgress;
    private CircleArColorView circleArColorView;
    private TextView tvSizeName;
    private ImageView ivImage;
    private TextView tvTitle;
    private View lyDownload;
    private View lyUse;
    private View lyNoModel;
    private ArDetailItem detailItem;
    private Handler handler = new Handler();
    private DownloadCompleteListener listener;
    /**
     * True from beginDownload until the download completes, fails or is cancelled; it blocks a
     * second start, makes Close cancel first and locks the color picker.
     */
    private boolean downloading = false;
    /**
     * Reset at each download start so the switch to the use layout happens once per download.
     */
    private boolean downloadCompleted = false;

    public boolean isDownloading() {
        return downloading;
    }

    /**
     * Color clicks are off while downloading, so the selected file cannot change mid-download;
     * getArUrl therefore gives the same URL to progress and to cancel.
     */
    public void setDownloading(boolean downloading) {
        this.downloading = downloading;
        circleArColorView.setClickEnabled(!this.downloading);
    }

    public interface DownloadCompleteListener {

        void downComplete(File modelFile);

    }

    public ArModelDialog(Context context, ArDetailItem item, DownloadCompleteListener listener) {
        super(context, R.style.MyDialog);
        this.detailItem = item;
        this.listener = listener;
        // With cancel off and onBackPressed doing nothing, the dialog closes only through its
        // buttons.
        setCancelable(false);
    }

    @Override
    protected View createContentView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.dialog_armodel_download, null);
    }

    @Override
    protected void bindViews(View view) {
        tvDownTip = view.findViewById(R.id.tvDownTip);
        tvCurValue = view.findViewById(R.id.tvCurValue);
        pbProgress = view.findViewById(R.id.pbDownUpdate);
        circleArColorView = view.findViewById(R.id.colors);
        tvSizeName = view.findViewById(R.id.tvSizeName);
        ivImage = view.findViewById(R.id.ivImage);
        tvTitle = view.findViewById(R.id.tvTitle);
        lyDownload = view.findViewById(R.id.lyDownload);
        lyUse = view.findViewById(R.id.lyUse);
        lyNoModel = view.findViewById(R.id.lyNoModel);
        // The tip text and the no-model layout show until a color is picked.
        showTipState();
        showNoModelLayout();
        circleArColorView.setItemClickListener(this);
        // When the category has no color list, the picker stays empty and only the no-model layout
        // is reachable.
        List<ColorInfo> colors = detailItem.getCategory().getColor();
        if (colors != null) {
            circleArColorView.setColors(colors);
        }
        tvSizeName.setText(detailItem.getSize());
        tvTitle.setText(detailItem.getTitle());
        ivImage.setImageResource(R.mipmap.default_error);
        List<String> picUrls = detailItem.getPicUrls();
        if (picUrls != null && picUrls.size() > 0) {
            // The default image stays when the list is empty; only the first URL is loaded.
            ImageLoader.getInstance().displayImage(StringUtils.trimOrEmpty(picUrls.get(0)), ivImage);
        }
        view.findViewById(R.id.btnCancel).setOnClickListener(this);
        view.findViewById(R.id.btnDownload).setOnClickListener(this);
        view.findViewById(R.id.btnClose).setOnClickListener(this);
        view.findViewById(R.id.btnUse).setOnClickListener(this);
        // Configured with one download thread and no auto-install before any download can start.
        downloader = RxDownloader
                .getInstance()
                .context(getContext())
                .autoInstall(false)
                .maxThread(1);
    }

    @Override
    public void onColorClick(ColorInfo colorInfo, View view) {
        // A null color id matches no file, so it ends in the no-model layout.
        String colorId = colorInfo.getCate_id();
        ArFileInfo arFileInfo = null;
        for (ArFileInfo fileInfo : detailItem.getArFiles()) {
            if (colorId != null && colorId.equals(fileInfo.getAr_cate_id())) {
                arFileInfo = fileInfo;
                break;
            }
        }
        if (arFileInfo != null) {
            // The chosen file becomes the item's current file, which getArUrl and useModel read
            // later.
            detailItem.setArFile(arFileInfo);
            String arUrl = arFileInfo.getAr_url();
            if (StringUtils.isEmpty(arUrl)) {
                showNoModelLayout();
            } else {
                File file = ArModelFiles.getArFile(arUrl);
                Logger.d("ArModelLoader", "arFile:" + file.getAbsolutePath() + ",arFile.exists():" + file.exists());
                // A file already at the URL's derived path skips the download step.
                if (file.exists()) {
                    showUseLayout();
                } else {
                    showDownloadLayout();
                }
            }
        } else {
            showNoModelLayout();
        }
    }

    // 下载管理者
    RxDownloader downloader;
    Subscription subscription;

    private void startDownload() {
        // Progress is observed on the io scheduler and delivered on the main thread, so the view
        // updates in the callbacks need no extra posting.
        subscription = downloader.observeDownload(getArUrl())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Clearing downloading lets the Download button start again and unlocks
                        // the color picker.
                        showTip("下载失败");
                        setDownloading(false);
                    }

                    @Override
                    public void onNext(Object o) {
                        onProgress((DownloadEvent) o);
                    }

                    public void onProgress(DownloadEvent event) {
                        updateProgress(event.getDownloadStatus());

                        // Completion is judged by size: 5242880 of 5242880 bytes counts as done,
                        // while a total of zero never does.
                        int progress = (int) event.getDownloadStatus().getDownloadSize();
                        int max = (int) event.getDownloadStatus().getTotalSize();
                        if (max > 0 && progress == max) {//下载成功
                            showTip("下载成功");
                            setDownloading(false);
                            // Several events can report a full size; the flag makes the switch to
                            // the use layout happen once per download.
                            if (!downloadCompleted) {
                                downloadCompleted = true;
                                // Posting defers the layout switch until after this event's
                                // handling ends.
                                handler.post(() -> onDownloadComplete());
                            }
                        }
                    }

                    private void onDownloadComplete() {
                        showUseLayout();
                    }
                });
    }

    private void showDownloadLayout() {
        lyDownload.setVisibility(View.VISIBLE);
        lyUse.setVisibility(View.GONE);
        lyNoModel.setVisibility(View.GONE);
    }

    private void showUseLayout() {
        lyDownload.setVisibility(View.GONE);
        lyUse.setVisibility(View.VISIBLE);
        lyNoModel.setVisibility(View.GONE);
    }

    private void showNoModelLayout() {
        lyDownload.setVisibility(View.GONE);
        lyUse.setVisibility(View.GONE);
        lyNoModel.setVisibility(View.VISIBLE);
    }

    /**
     * Copies the status into the bar and the text, with the long sizes cast to int.
     */
    private void updateProgress(DownloadStatus status) {
        pbProgress.setIndeterminate(status.indeterminate);
        pbProgress.setMax((int) status.getTotalSize());
        pbProgress.setProgress((int) status.getDownloadSize());
        tvCurValue.setText(status.getStatusText());
    }

    /**
     * A tap while a download runs is ignored. The progress subscription is made before the
     * permission-gated chain below is subscribed, so updates from the start of the download can
     * reach the views.
     */
    private void beginDownload() {
        if (isDownloading()) {
            return;
        }
        setDownloading(true);
        downloadCompleted = false;
        String arUrl = getArUrl();
        startDownload();
        // The name and directory match ArModelFiles.getArFile, so the finished file lies where
        // onColorClick and useModel look for it.
        String fileName = ArModelFiles.toFileName(arUrl);
        String downloadDirectory = StorageUtils.getDownloadDirectory(App.getInstance());
        //noinspection all
        RxPermissions.getInstance(getContext()).request(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE})
                .doOnNext(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean granted) {
                        // A denial is thrown here as an error, which ends the chain before the
                        // download transformer gets a granted value.
                        if (!granted) {
                            throw new RuntimeException("no permission"); //NON-NLS
                        }
                    }
                })
                .compose(downloader.downloadTransformer(arUrl, fileName, downloadDirectory))
                .subscribe(new Action1<Object>() {
                    @Override
                    public void call(Object o) {
                        // Each emission swaps the tip for the progress bar and text.
                        showProgressState();
                    }
                });
    }

    private String getArUrl() {
        return StringUtils.trimOrEmpty(detailItem.getArFile().getAr_url());
    }

    private void showTipState() {
        tvDownTip.setVisibility(View.VISIBLE);
        pbProgress.setVisibility(View.GONE);
        tvCurValue.setVisibility(View.GONE);
    }

    private void showTip(String tip) {
        tvDownTip.setText(tip);
        showTipState();
    }

    private void showProgressState() {
        tvDownTip.setVisibility(View.GONE);
        pbProgress.setVisibility(View.VISIBLE);
        tvCurValue.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.btnDownload:
                beginDownload();
                break;
            case R.id.btnUse:
                useModel();
                break;
            case R.id.btnCancel:
                cancelDownload();
                break;
            case R.id.btnClose:
                // Close cancels a running download before it dismisses.
                if (isDownloading()) {
                    cancelDownload();
                }
                dismiss();
                break;
        }
    }

    private void useModel() {
        if (listener != null) {
            // The path is derived from the current file's URL, as in onColorClick.
            File file = ArModelFiles.getArFile(detailItem.getArFile().getAr_url());
            listener.downComplete(file);
        }
        dismiss();
    }

    /**
     * While downloading, this ends the progress subscription, asks the downloader to cancel the
     * current URL and unlocks colors; when idle, Cancel just closes the dialog.
     */
    private void cancelDownload() {
        if (isDownloading()) {
            if (subscription != null) {
                if (!subscription.isUnsubscribed()) {
                    subscription.unsubscribe();
                }
            }
            downloader.cancelDownload(getArUrl()).subscribe();
            ToastUtils.showToastText(getContext(), "已取消下载!");
            setDownloading(false);
        } else {
            dismiss();
        }
    }

    @Override
    public void onBackPressed() {
        // 返回键不关闭对话框
    }
}
