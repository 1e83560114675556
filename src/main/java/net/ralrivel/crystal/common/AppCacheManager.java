/*
 * Keeps a process-wide list of registered cache paths, measures their total size recursively and
 * empties them while reporting progress. The singleton guards the list with its own lock:
 * registering, measuring and clearing are all synchronized, so a clear finishes before another
 * registration or size query runs. clearCache measures first, then deletes file by file, lowering
 * a running remaining-size counter that it passes to the listener on the calling thread.
 */
package net.ralrivel.crystal.common;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 应用缓存管理：登记缓存目录（或文件），统计大小并清理。
 */
public class AppCacheManager {

    /**
     * 清理进度回调，在调用 clearCache 的线程上依次回调。
     */
    public interface ICacheClearListener {
        /**
         * @param totalSize 清理前的总大小（字节）
         */
        void onStart(long totalSize);

        /**
         * @param totalSize   清理前的总大小（字节）
         * @param currentSize 剩余大小（字节）
         */
        void onClear(long totalSize, long currentSize);

        void onComplete();
    }

    /**
     * Declared volatile so the double-checked lock in getInstance publishes a fully built instance
     * to other threads.
     */
    private static volatile AppCacheManager sInstance;

    private final List<String> mCacheFiles = new ArrayList<>();

    private AppCacheManager() {
    }

    public static AppCacheManager getInstance() {
        if (sInstance == null) {
            synchronized (AppCacheManager.class) {
                if (sInstance == null) {
                    sInstance = new AppCacheManager();
                }
            }
        }
        return sInstance;
    }

    /**
     * 登记一个缓存目录或文件，重复登记只算一次。
     */
    public synchronized void addCacheFile(String path) {
        // Null paths are ignored and duplicates are caught only by string equality, so the same
        // directory written two different ways is counted twice.
        if (path != null && !mCacheFiles.contains(path)) {
            mCacheFiles.add(path);
        }
    }

    /**
     * @return 所有登记的缓存的总大小（字节）
     */
    public synchronized long getCacheSize() {
        long size = 0;
        for (String path : mCacheFiles) {
            size += sizeOf(new File(path));
        }
        return size;
    }

    /**
     * 删除登记目录下的全部内容（目录本身保留），每删掉一个文件回调一次 onClear。
     */
    public synchronized void clearCache(ICacheClearListener listener) {
        long totalSize = getCacheSize();
        // A one-element array lets the recursive delete calls lower one shared counter. Example: a
        // directory holding files of 100 and 200 bytes gives onStart(300), then onClear(300, 200)
        // and onClear(300, 0), or the reverse, depending on listFiles order.
        long[] currentSize = {totalSize};
        if (listener != null) {
            listener.onStart(totalSize);
        }
        for (String path : mCacheFiles) {
            File file = new File(path);
            if (file.isDirectory()) {
                File[] children = file.listFiles();
                if (children != null) {
                    for (File child : children) {
                        delete(child, totalSize, currentSize, listener);
                    }
                }
            } else {
                delete(file, totalSize, currentSize, listener);
            }
        }
        if (listener != null) {
            listener.onComplete();
        }
    }

    private void delete(File file, long totalSize, long[] currentSize, ICacheClearListener listener) {
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    delete(child, totalSize, currentSize, listener);
                }
            }
            // Subdirectories are removed after their contents and never fire onClear; only deleted
            // regular files lower the counter.
            file.delete();
        } else if (file.exists()) {
            long length = file.length();
            // The length is read before deleting because a deleted file reports 0. A file that
            // fails to delete keeps its size in the remaining count, so the last onClear can
            // report more than 0.
            if (file.delete()) {
                currentSize[0] -= length;
                if (listener != null) {
                    listener.onClear(totalSize, currentSize[0]);
                }
            }
        }
    }

    private static long sizeOf(File file) {
        if (file.isDirectory()) {
            long size = 0;
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    size += sizeOf(child);
                }
            }
            return size;
        }
        return file.exists() ? file.length() : 0;
    }
}
