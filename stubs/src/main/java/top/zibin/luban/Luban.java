// Stand-in for the Luban image compression library (top.zibin.luban), written from this app's calls.
package top.zibin.luban;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Image "compression". This stand-in does not re-encode the image: it copies the file into the
 * app's cache folder (luban_disk_cache) on a worker thread and hands the copy to the listener.
 * Usage: Luban.with(context).load(file).setCompressListener(listener).launch().
 */
public class Luban {

    private static final String CACHE_DIR = "luban_disk_cache";

    private final Context mContext;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private File mFile;
    private OnCompressListener mListener;

    private Luban(Context context) {
        mContext = context.getApplicationContext();
    }

    public static Luban with(Context context) {
        return new Luban(context);
    }

    public Luban load(File file) {
        mFile = file;
        return this;
    }

    public Luban setCompressListener(OnCompressListener listener) {
        mListener = listener;
        return this;
    }

    /**
     * Starts the work; onStart is called right away, then onSuccess or onError.
     */
    public void launch() {
        final File source = mFile;
        final OnCompressListener listener = mListener;
        if (listener != null) {
            // onStart runs here, on the caller's thread, before launch returns; the library
            // instead sends it through its main-thread handler from the worker.
            listener.onStart();
        }
        // Each launch starts its own thread, so runs can overlap, whereas the library queues every
        // run on one serial executor.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    final File result = copyToCache(source);
                    post(new Runnable() {
                        @Override
                        public void run() {
                            if (listener != null) {
                                listener.onSuccess(result);
                            }
                        }
                    });
                } catch (final IOException | RuntimeException e) {
                    post(new Runnable() {
                        @Override
                        public void run() {
                            if (listener != null) {
                                listener.onError(e);
                            }
                        }
                    });
                }
            }
        }, "Luban").start();
    }

    private File copyToCache(File source) throws IOException {
        if (source == null || !source.isFile()) {
            throw new IOException("no image file: " + source);
        }
        File dir = new File(mContext.getCacheDir(), CACHE_DIR);
        // another compression may create the folder at the same moment: only a folder still missing fails
        if (!dir.mkdirs() && !dir.isDirectory()) {
            throw new IOException("cannot create " + dir);
        }
        String name = source.getName();
        int dot = name.lastIndexOf('.');
        String suffix = dot >= 0 ? name.substring(dot) : ".jpg";
        File target = File.createTempFile("luban", suffix, dir);
        InputStream in = new FileInputStream(source);
        try {
            OutputStream out = new FileOutputStream(target);
            try {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
            } finally {
                out.close();
            }
        } finally {
            in.close();
        }
        return target;
    }

    private void post(Runnable runnable) {
        mHandler.post(runnable);
    }
}
