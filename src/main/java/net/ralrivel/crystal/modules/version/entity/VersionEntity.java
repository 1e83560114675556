/*
 * Describes the newest app version on the server: a numeric code used for comparison, a display
 * name, the APK download address and a size text for the update dialog, all read-only through
 * getters.
 */
package net.ralrivel.crystal.modules.version.entity;

/**
 * 服务器上的最新版本
 */
public class VersionEntity {

    /**
     * 版本号，与BuildConfig.VERSION_CODE比较，更大时提示更新
     */
    private int versionCode;

    /**
     * 版本名称，例如3.2.2
     */
    private String mobileVersion;

    /**
     * apk下载地址
     */
    private String mobileVersionUrl;

    /**
     * apk大小的文字，例如12.5M，更新弹窗中显示
     */
    private String mobileVersionSize;

    public int getVersionCode() {
        return versionCode;
    }

    public String getMobileVersion() {
        return mobileVersion;
    }

    public String getMobileVersionUrl() {
        return mobileVersionUrl;
    }

    public String getMobileVersionSize() {
        return mobileVersionSize;
    }
}
