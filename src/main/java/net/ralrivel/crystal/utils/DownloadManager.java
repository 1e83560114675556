/*
 * Downloads a file from a url into the app's download folder, with at most one running download
 * per url, and reports back on the main thread. startDownload first stops any download already
 * running for the same url and chooses the target file. It then runs download on an io thread
 * inside an Observable. The Observable's events are moved to the main thread through
 * mMainScheduler and passed on to the listener. mDownloads maps each url to the Disposable of its
 * running download so that stopDownload can dispose it; the entry is put in onSubscribe and
 * removed again on error or completion. Data is written to a temporary file first and renamed to
 * the final name only once the whole body has arrived.
 */
package net.ralrivel.crystal.utils;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.Observer;
import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import zlc.season.rxdownload2.entity.DownloadStatus;

/**
 * 文件下载（用于新版本apk的下载）。下载在io线程进行，回调都在主线程。
 * 同一个地址同时只有一个下载，可以按地址停止。
 */
public class DownloadManager {

    private static final int BUFFER_SIZE = 8 * 1024;
    /**
     * 下载中的文件后缀，下载完成后去掉
     */
    private static final String TEMP_SUFFIX = ".download";
    private static final String DEFAULT_FILE_NAME = "update.apk";

    /**
     * Shared by every instance and created lazily in getClient, which is synchronized because
     * download calls it from io threads.
     */
    private static OkHttpClient sClient;

    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    /**
     * Wraps the main-thread Handler as an RxJava Scheduler, so observeOn delivers every listener
     * callback on the main looper.
     */
    private final Scheduler mMainScheduler = Schedulers.from(command -> mMainHandler.post(command));
    /**
     * 下载地址 -> 进行中的下载
     */
    private final Map<String, Disposable> mDownloads = new HashMap<>();

    public DownloadManager(Context context) {
        // Nothing is kept: the download folder comes from the context given to startDownload.
    }

    /**
     * 下载监听，所有方法都在主线程回调
     */
    public interface DownloadListener {
        /**
         * 开始下载
         *
         * @param disposable 可用来取消这次下载
         */
        void onStart(Disposable disposable);

        /**
         * 下载进度，只在文件大小已知时回调
         */
        void onProgress(DownloadStatus downloadStatus);

        /**
         * 下载完成
         *
         * @param file 下载好的文件
         */
        void onSuccess(File file);

        /**
         * 下载失败
         */
        void onFailure(Throwable t);
    }

    /**
     * 开始下载。该地址已在下载时先停止原来的下载。
     *
     * @param context  上下文
     * @param url      下载地址
     * @param listener 下载监听
     */
    public void startDownload(Context context, final String url, final DownloadListener listener) {
        // Runs first, so a second call for the same url disposes the earlier download before the
        // new one is registered under that key.
        stopDownload(url);
        // The name comes only from the url's last path segment, so the target path depends on the
        // url and the context's download folder alone.
        final File target = new File(getDownloadDir(context), getFileName(url));

        // Observable.create turns an IOException thrown by download into onError; progress and
        // completion are emitted from inside download.
        Observable.<DownloadStatus>create(emitter -> download(url, target, emitter))
                .subscribeOn(Schedulers.io())
                .observeOn(mMainScheduler)
                .subscribe(new Observer<DownloadStatus>() {
                    private Disposable mDisposable;

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Kept so that remove can compare it with what mDownloads holds when this
                        // download ends.
                        mDisposable = d;
                        mDownloads.put(url, d);
                        listener.onStart(d);
                    }

                    @Override
                    public void onNext(DownloadStatus downloadStatus) {
                        listener.onProgress(downloadStatus);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Drops the entry only if it still belongs to this download, so an entry
                        // registered by a later startDownload for the same url stays in place.
                        remove(url, mDisposable);
                        listener.onFailure(e);
                    }

                    @Override
                    public void onComplete() {
                        remove(url, mDisposable);
                        listener.onSuccess(target);
                    }
                });
    }

    /**
     * 停止下载，未完成的文件会被删除
     *
     * @param url 下载地址
     */
    public void stopDownload(String url) {
        // Disposing runs the cancellable registered in download, and download's finally block then
        // deletes the unfinished temporary file; an unknown url finds nothing and does nothing.
        Disposable disposable = mDownloads.remove(url);
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    private void remove(String url, Disposable disposable) {
        // Compares by identity, not equals, so only this exact download's own entry is cleared.
        if (mDownloads.get(url) == disposable) {
            mDownloads.remove(url);
        }
    }

    /**
     * 在io线程中执行：把url的内容写到target.download，完成后改名为target
     */
    private void download(String url, File target, ObservableEmitter<DownloadStatus> emitter) throws IOException {
        // For example, a target of update.apk is written as update.apk.download until the rename.
        File temp = new File(target.getPath() + TEMP_SUFFIX);
        Call call = getClient().newCall(new Request.Builder().url(url).build());
        // Disposing cancels the request, which makes a blocked read throw and ends the loop.
        emitter.setCancellable(call::cancel);

        // Set only after the rename succeeds; the finally block deletes the temporary file
        // whenever it is still false, which covers errors, the early return and cancellation.
        boolean completed = false;
        Response response = null;
        OutputStream out = null;
        try {
            response = call.execute();
            // Any non-2xx status fails the download before a file is opened.
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code() + " for " + url);
            }
            ResponseBody body = response.body();
            if (body == null) {
                throw new IOException("Empty body for " + url);
            }
            // contentLength is -1 when the server sends no length; in that case no progress is
            // emitted at all, which matches onProgress's contract.
            long totalSize = body.contentLength();
            long downloadSize = 0;
            // Starts at -1 so that the first chunk always produces a report, even at 0%.
            int lastPercent = -1;
            InputStream in = body.byteStream();
            out = new FileOutputStream(temp);
            byte[] buffer = new byte[BUFFER_SIZE];
            int read;
            while ((read = in.read(buffer)) != -1) {
                // Checked after each read so that a dispose between reads stops the loop; the
                // return skips onComplete and leaves the temporary file for the finally block to
                // delete.
                if (emitter.isDisposed()) {
                    return;
                }
                out.write(buffer, 0, read);
                downloadSize += read;
                if (totalSize > 0) {
                    // One report per whole percent, so the main thread is not flooded.
                    int percent = (int) (downloadSize * 100 / totalSize);
                    // For example, with totalSize 2,000,000 the first 8192 bytes give 0% and are
                    // reported once; later chunks stay silent until downloadSize reaches 20,000,
                    // which is 1%.
                    if (percent != lastPercent) {
                        lastPercent = percent;
                        emitter.onNext(new DownloadStatus(downloadSize, totalSize));
                    }
                }
            }
            out.flush();
            // Closed and nulled before the rename, so the file is complete on disk and the finally
            // block does not close it a second time.
            out.close();
            out = null;
            // An older file at the target path is removed first so the rename has a free
            // destination; if it cannot be deleted, the download fails rather than keeping the
            // stale file.
            if (target.exists() && !target.delete()) {
                throw new IOException("Cannot replace " + target);
            }
            if (!temp.renameTo(target)) {
                throw new IOException("Cannot rename " + temp + " to " + target);
            }
            completed = true;
            emitter.onComplete();
        } catch (IOException e) {
            // After dispose, the failure caused by call.cancel is dropped because nobody is
            // listening any more; otherwise it is rethrown and becomes onError.
            if (!emitter.isDisposed()) {
                throw e;
            }
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
            if (response != null) {
                response.close();
            }
            if (!completed) {
                temp.delete();
            }
        }
    }

    private static File getDownloadDir(Context context) {
        // getExternalFilesDir returns null when external storage is unavailable; the internal
        // fallback keeps the same subfolder name.
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (dir == null) {
            dir = new File(context.getFilesDir(), Environment.DIRECTORY_DOWNLOADS);
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    /**
     * 文件名取地址的最后一段，没有时用update.apk
     */
    private static String getFileName(String url) {
        // Only the path is used, so a query string does not end up in the name; a url with no path
        // segment yields null and falls back to update.apk.
        String name = Uri.parse(url).getLastPathSegment();
        return TextUtils.isEmpty(name) ? DEFAULT_FILE_NAME : name;
    }

    private static synchronized OkHttpClient getClient() {
        if (sClient == null) {
            sClient = new OkHttpClient();
        }
        return sClient;
    }
}
