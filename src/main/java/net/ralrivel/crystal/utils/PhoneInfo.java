/*
 * Collects device, SIM, app-version, screen and network details through static helpers. Most
 * methods take a Context and query a system service, Build fields or the package manager directly.
 * getIMEI instead reads the Context saved by init, so init has to run first. getUUID keeps a
 * random identifier in SharedPreferences so that later calls return the same value, and
 * getScreenPixel wraps display metrics in the nested PhoneScreen value class. A failed lookup
 * returns null, an empty string or a caller-supplied default, depending on the method.
 */
package net.ralrivel.crystal.utils;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.util.Log;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;
import java.util.Random;
import java.util.UUID;

/**
 * 该类用于获取手机设备型号，操作系统信息以及客户端版本信息
 */

public class PhoneInfo {

    public static String FACUTURERNAME = "ZTE";
    private static int CODE_FOR_READ_PHONE_STATE = 1001;
    /**
     * Set only by init and read by getIMEI; it stays null until init is called.
     */
    private static Context context;

    public static void init(Context applicationContext){
        context = applicationContext;
    }


    private static String getRandomImei(){
        StringBuffer imeiStr = new StringBuffer("");
        Random r = new Random();
        for (int i = 0; i < 15; i++) {
            // nextInt() % 10 lies in -9..9 because the remainder keeps the sign, so Math.abs maps
            // it to one digit 0..9; for example -37 % 10 is -7, which becomes 7.
            imeiStr.append(Math.abs(r.nextInt() % 10));
        }
        return imeiStr.toString();
    }

    /**
     * 获取IMSI
     *
     * @param context
     * @param defaultValue
     * @return IMSI，获取不到时返回defaultValue
     */

    public static String getIMSI(Context context, String defaultValue) {
        String subscriberId = ((TelephonyManager) context
                .getSystemService(Context.TELEPHONY_SERVICE)).getSubscriberId();
        // An absent or an empty subscriber ID both fall back to the caller's defaultValue.
        if (subscriberId == null || subscriberId.equals("")) {
            return defaultValue;
        }
        return subscriberId;
    }

    /**
     * 获取IMEI
     */
    public static String getIMEI() {
        final TelephonyManager telephonyManager = (TelephonyManager) context
                .getSystemService(Context.TELEPHONY_SERVICE);
        // The random value is used only when the telephony service is unavailable; otherwise
        // whatever getDeviceId returns, including null, is passed through.
        if (telephonyManager != null) {
            return telephonyManager.getDeviceId();
        }

        return getRandomImei();
    }

    /**
     * 获取移动运营商
     *
     * @param context
     * @return
     */
    public static String getMobileOps(Context context) {
        TelephonyManager tm = (TelephonyManager) context
                .getSystemService(Context.TELEPHONY_SERVICE);
        String mobile = tm.getSimOperator();
        // Maps a few fixed MCC+MNC codes to display names; any other code, and a null code, end in
        // the null return below.
        if (mobile != null) {
            if (mobile.equals("46000") || mobile.equals("46002")
                    || mobile.equals("46007")) {
                return "中国移动";
            } else if (mobile.equals("46001")) {
                return "中国联通";
            } else if (mobile.equals("46003")) {
                return "中国电信";
            }

        }
        return null;

    }

    /**
     * 获取手机型号
     *
     * @param context
     * @return
     */
    public static String getModel(Context context) {

        return Build.MODEL;

    }

    /**
     * 获取系统版本
     *
     * @param context
     * @return
     */
    public static String getFrimware(Context context) {

        return Build.VERSION.RELEASE;

    }

    /**
     * 获取手机型号
     *
     * @return
     */
    public static String getMobileModel() {
        String model = "";
        try {
            // Reads the MODEL field by reflection; any failure leaves the empty string as the
            // result.
            model = (String) Build.class.getField("MODEL").get(new Build());
        } catch (Exception e) {
        }
        return model;
    }

    /**
     * 获取手机生产厂商
     *
     * @return
     */
    public static String getMobileFacturer() {
        return Build.MANUFACTURER;
    }

    /**
     * 获取版本号
     *
     * @param context
     * @param pkgName
     * @return
     */

    public static String getVersionCode(Context context, String pkgName) {
        PackageInfo info = null;
        try {
            info = context.getPackageManager().getPackageInfo(pkgName, 0);


        } catch (PackageManager.NameNotFoundException e) {
            Log.e("here", e.toString());
            // A package that is not installed yields null rather than a version string.
            return null;
        }
        // Concatenation turns the integer code into its decimal text, e.g. 12 becomes "12".
        return "" + info.versionCode;
    }

    /**
     * 获取设备唯一序列号，该序列号在第一次调用时产生，
     * 并储存到手机的SharedPreferences中，
     * 除非手机里面的SharedPreferences被清空，否则不会变化
     *
     * @param context
     * @return 设备唯一识别码，随机产生的UUID。
     */
    public static String getUUID(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("deviceUUID",
                Context.MODE_PRIVATE);
        // "0" is the default when nothing is stored, so it marks a missing ID alongside null and
        // the empty string.
        String deviceUUID = prefs.getString("deviceUUID", "0");
        if (deviceUUID == null || deviceUUID.equals("0")
                || deviceUUID.length() == 0) {
            String uuid = UUID.randomUUID().toString();
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString("deviceUUID", uuid);
            // commit writes synchronously, so the new ID is stored before it is returned and a
            // later call reads the same value.
            editor.commit();
            deviceUUID = uuid;
        }
        return deviceUUID;
    }

    /**
     * 双卡运营商获取，未实现，始终返回null
     *
     * @return
     */
    private static String getShuangKa() {
        String providersName = null;
        return providersName;
    }

    /**
     * 获取sim卡运营商代码(MCC+MNC)
     *
     * @return
     */
    private String getSimOperator(Context context) {
        TelephonyManager telManager = (TelephonyManager) context
                .getSystemService(Context.TELEPHONY_SERVICE);
        return telManager.getSimOperator();
    }


    /**
     * 获取屏幕像素信息
     *
     * @param activity
     * @return
     */
    public static PhoneScreen getScreenPixel(Activity activity) {
        DisplayMetrics dm = new DisplayMetrics();
        // Fills dm from the activity's default display; width and height are in pixels, density is
        // the scale factor and densityDpi the dots-per-inch value.
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenWidth = dm.widthPixels;
        int screenHeight = dm.heightPixels;
        float density = dm.density;
        int densityDpi = dm.densityDpi;
        return new PhoneScreen(screenWidth, screenHeight, density, densityDpi);
    }

    /**
     * 屏幕像素信息
     */

    public static class PhoneScreen {
        int height;
        int width;
        float density;
        int densityDpi;

        public PhoneScreen(int width, int height, float density, int densityDpi) {
            this.width = width;
            this.height = height;
            this.density = density;
            this.densityDpi = densityDpi;
        }

        private int getDensityDpi() {
            return densityDpi;
        }


        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }

        public float getDensity() {
            return density;
        }
    }

    /**
     * 获取本地ip地址
     *
     * @return
     */
    public static String getLocalIpAddress() {
        try {
            // Walks every interface and each of its addresses in enumeration order and returns the
            // first IPv4 address that is not loopback, so with several active networks whichever
            // comes first wins.
            for (Enumeration<NetworkInterface> en = NetworkInterface
                    .getNetworkInterfaces(); en.hasMoreElements(); ) {
                NetworkInterface intf = en.nextElement();
                for (Enumeration<InetAddress> enumIpAddr = intf
                        .getInetAddresses(); enumIpAddr.hasMoreElements(); ) {
                    InetAddress inetAddress = enumIpAddr.nextElement();
                    if (!inetAddress.isLoopbackAddress()
                            && inetAddress instanceof Inet4Address) {
                        return inetAddress.getHostAddress();
                    }
                }
            }
        } catch (SocketException ex) {
            // On a socket error it logs and falls through to the null return, the same result as
            // finding no matching address.
            Log.e("here", ex.toString());
        }
        return null;
    }
}
