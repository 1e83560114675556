/*
 * Opens the system installer for a downloaded apk file. It uses a FileProvider content uri from
 * Android N on and a plain file uri before that.
 */
package net.ralrivel.crystal.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;

import java.io.File;

/**
 * 安装下载好的apk
 */
public class Installer {

    private static final String MIME_TYPE_APK = "application/vnd.android.package-archive";

    /**
     * 打开系统安装界面安装apk
     *
     * @param context 上下文
     * @param apkPath apk文件的绝对路径
     */
    public static void install(Context context, String apkPath) {
        File apkFile = new File(apkPath);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // NEW_TASK lets this start from a non-Activity context such as the application context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri;
        // FileProvider.getUriForFile throws IllegalArgumentException if the file lies outside the
        // paths configured for that authority.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // From N on a file:// uri may not leave the app, so the apk is shared through the
            // app's FileProvider with a read grant for the installer.
            uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", apkFile);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(apkFile);
        }
        // The apk MIME type is what routes the view intent to the package installer.
        intent.setDataAndType(uri, MIME_TYPE_APK);
        context.startActivity(intent);
    }
}
