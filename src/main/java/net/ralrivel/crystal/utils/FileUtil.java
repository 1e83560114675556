/*
 * Returns app-private cache and temp directories. Each prefers external storage, falls back to
 * internal storage when the external call returns null, and creates the folder if it is missing.
 */
package net.ralrivel.crystal.utils;

import android.content.Context;

import java.io.File;

/**
 * 应用文件目录
 */
public class FileUtil {

    /**
     * 缓存目录：优先外部存储上的应用缓存目录，不可用时用内部缓存目录。
     */
    public static File getCacheDir(Context context) {
        File dir = context.getExternalCacheDir();
        if (dir == null) {
            dir = context.getCacheDir();
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    /**
     * 临时文件目录：优先外部存储上的应用目录 temp，不可用时用内部文件目录下的 temp。
     */
    public static File getTemporaryDir(Context context) {
        File dir = context.getExternalFilesDir("temp");
        if (dir == null) {
            // Uses the same temp subfolder name as the external case, so callers get a folder
            // named temp either way.
            dir = new File(context.getFilesDir(), "temp");
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }
}
