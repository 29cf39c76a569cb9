package com.galvodor.rxdownload;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.FileProvider;

import com.galvodor.rxdownload.entity.DownloadEvent;
import com.galvodor.rxdownload.entity.DownloadStatus;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import rx.Observable;
import rx.Scheduler;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subjects.ReplaySubject;

/**
 * Downloads files over HTTP into a folder. Progress of each URL is published as DownloadEvents
 * to whoever observes that URL; a download writes to a temporary file that gets its final name
 * only once complete.
 */
public class RxDownloader {
    /**
     * One shared instance; both maps are guarded by synchronizing on it.
     */
    private static final RxDownloader INSTANCE = new RxDownloader();

    private final OkHttpClient client = new OkHttpClient();
    /**
     * One replay subject per URL. An entry is removed when its download ends or is cancelled, so a
     * later observer of that URL gets a new, empty subject.
     */
    private final Map<String, ReplaySubject<DownloadEvent>> events = new HashMap<>();
    /**
     * The subscriber of each running download, kept so cancelDownload can unsubscribe it.
     */
    private final Map<String, Subscription> running = new HashMap<>();
    private Context context;
    private boolean autoInstall;
    /**
     * Schedulers.io until maxThread installs a fixed pool.
     */
    private Scheduler scheduler = Schedulers.io();
    private int maxThread;

    public static RxDownloader getInstance() {
        return INSTANCE;
    }

    public RxDownloader context(Context context) {
        this.context = context.getApplicationContext();
        return this;
    }

    /**
     * Whether a downloaded apk is handed to the package installer.
     */
    public RxDownloader autoInstall(boolean autoInstall) {
        this.autoInstall = autoInstall;
        return this;
    }

    /**
     * How many downloads may run at the same time.
     */
    public RxDownloader maxThread(int maxThread) {
        // A new pool is built only when the count changes. The scheduler is read when download()
        // is called, so running downloads keep the old one.
        if (maxThread != this.maxThread) {
            this.maxThread = maxThread;
            scheduler = Schedulers.from(Executors.newFixedThreadPool(maxThread));
        }
        return this;
    }

    /**
     * Progress of the URL's download; it completes when the file is saved and fails when the
     * download fails. An observer that comes after the end still gets the last status and the end.
     */
    public synchronized Observable<DownloadEvent> observeDownload(String url) {
        return subjectOf(url).asObservable();
    }

    /**
     * Starts the download once the upstream (a permission request) grants it. Failures, a denial
     * included, are reported to the observers of the URL, not to this stream.
     */
    public Observable.Transformer<Boolean, DownloadStatus> downloadTransformer(String url, String saveName, String saveDir) {
        // Order matters: each status is published before finish, and an error is passed to finish
        // and then swallowed, so the caller's stream completes empty instead of failing.
        return upstream -> upstream
                .flatMap(granted -> granted ? download(url, saveName, saveDir)
                        : Observable.<DownloadStatus>error(new SecurityException("Storage permission denied")))
                .doOnNext(status -> publish(url, status))
                .doOnCompleted(() -> finish(url, null))
                .onErrorResumeNext(e -> {
                    finish(url, e);
                    return Observable.empty();
                })
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Stops the URL's download and drops its partial file.
     */
    public Observable<String> cancelDownload(String url) {
        return Observable.fromCallable(() -> {
            Subscription subscription;
            // The maps are cleared under the lock but unsubscribe runs outside it. The transfer
            // loop sees the unsubscribe and the partial file is deleted.
            synchronized (this) {
                subscription = running.remove(url);
                events.remove(url);
            }
            if (subscription != null) {
                subscription.unsubscribe();
            }
            return url;
        });
    }

    private synchronized ReplaySubject<DownloadEvent> subjectOf(String url) {
        ReplaySubject<DownloadEvent> subject = events.get(url);
        if (subject == null) {
            // Size 1: a late observer gets only the latest status, not the whole history.
            subject = ReplaySubject.createWithSize(1);
            events.put(url, subject);
        }
        return subject;
    }

    private void publish(String url, DownloadStatus status) {
        subjectOf(url).onNext(new DownloadEvent(status));
    }

    private void finish(String url, Throwable error) {
        ReplaySubject<DownloadEvent> subject;
        // The subject is taken out under the lock, so it is ended at most once.
        synchronized (this) {
            running.remove(url);
            subject = events.remove(url);
        }
        if (subject == null) {
            return;
        }
        if (error != null) {
            subject.onError(error);
        } else {
            subject.onCompleted();
        }
    }

    private Observable<DownloadStatus> download(String url, String saveName, String saveDir) {
        return Observable.<DownloadStatus>unsafeCreate(subscriber -> {
            synchronized (this) {
                // Registered before any network work, so a cancel while connecting can still reach
                // it.
                running.put(url, subscriber);
            }
            File target = new File(saveDir, saveName);
            File partial = new File(saveDir, saveName + ".part");
            try {
                transfer(url, partial, subscriber);
                // A cancelled transfer is neither renamed nor completed.
                if (subscriber.isUnsubscribed()) {
                    partial.delete();
                    return;
                }
                // A failed rename is reported like a network failure, and the partial file is
                // removed.
                if (!partial.renameTo(target)) {
                    throw new IOException("Cannot save " + target);
                }
                // The suffix check is case-sensitive: "app.APK" is not installed.
                if (autoInstall && saveName.endsWith(".apk")) {
                    install(target);
                }
                subscriber.onCompleted();
            } catch (IOException e) {
                partial.delete();
                subscriber.onError(e);
            }
        }).subscribeOn(scheduler);
    }

    private void transfer(String url, File partial, Subscriber<? super DownloadStatus> subscriber) throws IOException {
        // The result of mkdirs is ignored; a failure surfaces when the output stream is opened.
        partial.getParentFile().mkdirs();
        try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                throw new IOException("HTTP " + response.code());
            }
            // contentLength is -1 when unknown. The reported total is then 0 with indeterminate
            // set: after three full reads, (true, 24576, 0).
            long total = body.contentLength();
            long received = 0;
            subscriber.onNext(new DownloadStatus(total < 0, 0, Math.max(total, 0)));
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(partial)) {
                byte[] buffer = new byte[8192];
                int n;
                // Checked before each read, so a cancel stops the copy after at most one more
                // buffer.
                while (!subscriber.isUnsubscribed() && (n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                    received += n;
                    subscriber.onNext(new DownloadStatus(total < 0, received, Math.max(total, 0)));
                }
            }
            if (!subscriber.isUnsubscribed()) {
                // The last report gives the real size, so a download of unknown length ends full.
                subscriber.onNext(new DownloadStatus(false, received, received));
            }
        }
    }

    private void install(File apk) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The authority must match the provider declared in the manifest.
        intent.setDataAndType(FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", apk),
                "application/vnd.android.package-archive");
        // NEW_TASK is needed because the context is the application context, not an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(intent);
    }
}
