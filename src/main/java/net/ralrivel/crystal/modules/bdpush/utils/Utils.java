/*
 * Reads one application meta-data entry from the manifest through PackageManager and returns it as
 * a string. It returns null when the context or key is null, when the package lookup fails, or
 * when the entry is absent.
 */
package net.ralrivel.crystal.modules.bdpush.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * 推送相关工具
 */
public class Utils {

    /**
     * 读取AndroidManifest.xml中application下的meta-data值，例如推送的api_key
     *
     * @param context 上下文
     * @param metaKey meta-data的name
     * @return meta-data的value，没有时为null
     */
    public static String getMetaValue(Context context, String metaKey) {
        if (context == null || metaKey == null) {
            return null;
        }
        try {
            ApplicationInfo ai = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = ai.metaData;
            if (metaData != null) {
                Object value = metaData.get(metaKey);
                // Non-string entries such as integers come back in their String.valueOf form, so
                // 42 becomes "42".
                return value == null ? null : String.valueOf(value);
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }
}
