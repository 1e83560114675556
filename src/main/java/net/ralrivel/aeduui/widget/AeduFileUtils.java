/*
 * Resolves working directories and files for the app, either under the internal cache or under
 * external storage in a folder named after the package, and reports free space in megabytes.
 * getFile chooses the location by device manufacturer through getCacheDir or getSDcardDir, each of
 * which falls back to the internal cache when its directory cannot be made, and returns an emptied
 * file. The free-space checks compare a requested size in megabytes with both the internal files
 * directory and external storage.
 */
package net.ralrivel.aeduui.widget;

import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.io.IOException;

/**
 * Use this classes method to get the file for the different type.
 */
public class AeduFileUtils {
    private final static String TAG = "";

    /**
     * Used as the subdirectory whenever a caller passes a null or empty name.
     */
    private final static String defaultDirName = "temporary_files";

    /**
     * Set to the last cache directory getCacheDir confirmed exists; mTemporaryDirPath does the
     * same for getSDcardDir.
     */
    private static String mCacheDirPath;

    private static String mTemporaryDirPath;

    private final static String FACUTURERSPECIALNAME = "ZTE";


    /**
     * 尽量改用getFile方法
     * Get the cache directory of app
     *
     * @param context
     */
    public static File getCacheDir(Context context, String subDir) {
        subDir = TextUtils.isEmpty(subDir) ? defaultDirName : subDir;
        File cacheDirPath = context.getCacheDir();
        File dirFile = new File(cacheDirPath, "/" + subDir + "/");
        // mkdirs may fail, so existence is checked again; on failure the default subdirectory path
        // is returned without being created.
        if (!dirFile.exists()) {
            dirFile.mkdirs();
        }
        if (dirFile.exists()) {
            mCacheDirPath = dirFile.getPath();
            return dirFile;
        }
        return new File(context.getCacheDir(), "/" + defaultDirName + "/");
    }

    /**
     * 尽量改用getFile方法
     * Get the SDCard path + packageName
     *
     * @param context
     */
    public static File getSDcardDir(Context context, String subDir) {
        File sdcardPath = getSDCard();
        subDir = TextUtils.isEmpty(subDir) ? defaultDirName : subDir;
        File dirPath;
        // With external storage not mounted, the internal cache directory is used instead.
        if (sdcardPath == null) {
            dirPath = getCacheDir(context, subDir);
        } else {
            // Layout is the external storage root, then the package name, then subDir.
            File dirFile = new File(sdcardPath, context.getPackageName());
            if (!dirFile.exists()) {
                dirFile.mkdirs();
            }
            dirPath = new File(dirFile, "/" + subDir + "/");
            if (!dirPath.exists()) {
                dirPath.mkdirs();
            }
        }
        if (dirPath.exists()) {
            mTemporaryDirPath = dirPath.getPath();
            return dirPath;
        }
        return getCacheDir(context, subDir);
    }


    /**
     * get file
     *
     * @param context
     * @param dir
     * @param fileName
     */
    public static File getFile(Context context, String dir, String fileName) {
        File dirFile = null;
        String FACUTURERNAME = Build.MANUFACTURER;
        // Devices whose manufacturer matches FACUTURERSPECIALNAME, ignoring case, use the internal
        // cache; all others use external storage with its cache fallback.
        if (FACUTURERNAME.equalsIgnoreCase(FACUTURERSPECIALNAME)) {
            Log.e(TAG, "=FACUTURERNAME=" + "中兴手机" + "=");
            dirFile = getCacheDir(context, dir);
        } else {
            Log.e(TAG, "=FACUTURERNAME=" + "其他手机" + "=");
            dirFile = getSDcardDir(context, dir);
        }
        File file = new File(dirFile, fileName);
        // An existing file is deleted and created again so the caller gets an empty file; a failed
        // create is only logged and the File is returned anyway.
        if (file.exists()) {
            file.delete();
            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
                Log.e(TAG, "=File created is error=" + e.getMessage());
            }
        } else {
            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
                Log.e(TAG, "=File created is error=" + e.getMessage());
            }
        }
        return file;
    }

    /**
     * Get the SDCard directory
     *
     * @return the SDCard directory if mounted, else null
     */
    public static File getSDCard() {
        if (isSDCardAvailable()) {
            return Environment.getExternalStorageDirectory();
        } else {
            return null;
        }
    }

    /**
     * Is have SDCard
     *
     * @return true if have else no
     */
    public static boolean isSDCardAvailable() {
        String sdState = Environment.getExternalStorageState();

        return Environment.MEDIA_MOUNTED.equals(sdState);
    }

    /**
     * 判断SD卡与path路径存储空间是否充足
     *
     * @param size
     */
    public static boolean isEnoughFreeAvailable(Context context, long size) {
        // Both the internal files directory and external storage must have at least size megabytes
        // free; equal counts as enough.
        return isFileDirsAvailable(context, size) && isSDCardFreeAvailable(size);
    }

    public static boolean isSDCardFreeAvailable(long size) {
        boolean enoughSpace = true;
        String sdState = Environment.getExternalStorageState();
        // An unmounted card counts as not having enough space.
        if (sdState.equals(Environment.MEDIA_MOUNTED)) {
            //can read and write
            Long sdFreeSpace = Long.valueOf(getSDFreeSize());
            if (sdFreeSpace.compareTo(size) < 0) {
                enoughSpace = false;
            }
        } else {
            enoughSpace = false;
        }

        return enoughSpace;
    }

    public static boolean isFileDirsAvailable(Context context, long size) {
        boolean enoughSpace = true;
        Long dirsFreeSpace = Long.valueOf(getDirsFreeSize(context));

        // compareTo below zero means the free space is smaller than the request.
        if (dirsFreeSpace.compareTo(size) < 0) {
            enoughSpace = false;
        }

        return enoughSpace;
    }

    /**
     * 获取SD卡的可用存储空间
     */
    public static long getSDFreeSize() {
        StatFs sf = new StatFs(Environment.getExternalStorageDirectory().getPath());

        long blockSize, freeBlocks;
        // The long getters exist from API 18; older versions use the int getters, whose values are
        // widened to long before multiplying so the product cannot overflow an int.
        if (Build.VERSION.SDK_INT >= 18) {
            blockSize = sf.getBlockSizeLong();    //获取文件系统分区的单个存储单位大小
            freeBlocks = sf.getFreeBlocksLong();    //空闲的存储单位数
        } else {
            blockSize = sf.getBlockSize();    //获取文件系统分区的单个存储单位大小
            freeBlocks = sf.getFreeBlocks();    //空闲的存储单位数
        }
        // Example: 4096-byte blocks with 262144 free give 1073741824 bytes, which is 1024 MB;
        // integer division drops any partial megabyte.
        return (blockSize * freeBlocks) / 1024 / 1024; // 单位转换为MB
    }

    /**
     * 获取指定path的可用存储空间
     */
    public static long getDirsFreeSize(Context context) {
        // Measures the partition holding the app's internal files directory, not external storage.
        File dirsPath = context.getFilesDir();
        StatFs sf = new StatFs(dirsPath.getPath());

        long blockSize, freeBlocks;
        if (Build.VERSION.SDK_INT >= 18) {
            blockSize = sf.getBlockSizeLong();    //获取文件系统分区的单个存储单位大小
            freeBlocks = sf.getFreeBlocksLong();    //空闲的存储单位数
        } else {
            blockSize = sf.getBlockSize();    //获取文件系统分区的单个存储单位大小
            freeBlocks = sf.getFreeBlocks();    //空闲的存储单位数
        }
        return (blockSize * freeBlocks) / 1024 / 1024; // 单位转换为MB
    }
}
