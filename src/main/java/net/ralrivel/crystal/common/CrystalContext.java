/*
 * Keeps one shared instance, created by getInstance, that holds the login record, the current
 * student and the device-level flags and settings. init must run before any method that reads or
 * writes preferences, because mPreferences and mContext stay null until then. Only setCurrentUser
 * and setLoginInfo check for that: before init they change the in-memory field and nothing else.
 * The policy methods pass a version through the shared field mPendingPersionalVersion, so
 * isPersionalUpdate has to be called before setPersionalAlready(true) for the agreed version to be
 * saved. logout and saveAccountInfo work on the same User rows that getLastLoggedAccount reads
 * back.
 */
package net.ralrivel.crystal.common;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Date;
import java.util.List;

import net.ralrivel.aedu.utils.LogUtils;
import net.ralrivel.crystal.dao.UserDao;
import net.ralrivel.crystal.db.DaoSessionProvider;
import net.ralrivel.crystal.db.entities.User;
import net.ralrivel.crystal.modules.login.vo.LoginVO;
import net.ralrivel.crystal.modules.mine.dict.StateEnum;
import net.ralrivel.crystal.modules.mine.entity.MineStudentEntity;

/**
 * 应用上下文：登录信息、当前用户、协议弹窗状态和本机设置。
 * 登录信息用 Java 序列化存到文件，当前用户以 JSON 存在 SharedPreferences，
 * 登录过的帐号和密码存在数据库 User 表。init 之后才能读写持久化的内容。
 */
public class CrystalContext {

    /**
     * Name of the private preferences file that every KEY_ constant below is stored in.
     */
    private static final String SP_NAME = "net.ralrivel.crystal.context";
    /**
     * Bare file name; getLoginInfoFile resolves it inside the app's internal files directory.
     */
    private static final String LOGIN_INFO_FILE = "login_info";

    private static final String KEY_CURRENT_USER = "current_user";
    private static final String KEY_PERSIONAL_VERSION = "persional_version";
    private static final String KEY_PERSIONAL_ALREADY = "persional_already";
    private static final String KEY_PERSIONAL_UPDATE = "persional_update";
    private static final String KEY_PROTECT_EYE_MODE_STATE = "protect_eye_mode_state";
    private static final String KEY_TIMING_REST_STATE = "timing_rest_state";
    private static final String KEY_TIMING_REST_TIME_TYPE = "timing_rest_time_type";
    private static final String KEY_PHONE_BINDING = "phone_binding";
    private static final String KEY_PLAY_VIDEO_IN_WIFI_ONLY = "play_video_in_wifi_only";
    private static final String KEY_FIRST_LAUNCH = "first_launch";
    /**
     * The student id is appended to this prefix, one flag per student, so "s1" gives
     * "first_login_to_main_s1"; with no id the key is the prefix alone.
     */
    private static final String KEY_FIRST_LOGIN_TO_MAIN_PREFIX = "first_login_to_main_";

    /**
     * volatile so that a thread reading it outside the lock in getInstance sees a fully
     * constructed object.
     */
    private static volatile CrystalContext sInstance;

    /**
     * Only the application context is ever assigned (see init), so the singleton holds no
     * activity.
     */
    @SuppressLint("StaticFieldLeak")
    private Context mContext;
    private SharedPreferences mPreferences;
    private final Gson mGson = new Gson();

    /**
     * In-memory copies loaded by init and replaced by the setters; the getters return them without
     * touching disk.
     */
    private LoginVO mLoginInfo;
    private MineStudentEntity mCurrentUser;
    /**
     * 最近一次 isPersionalUpdate 收到的协议版本，用户同意后记为已同意的版本。
     */
    private String mPendingPersionalVersion;

    /**
     * Private, so getInstance is the only way to obtain the object.
     */
    private CrystalContext() {
    }

    public static CrystalContext getInstance() {
        // Double-checked locking: the outer check skips the lock once the instance exists, and the
        // inner check stops two threads that both passed the outer one from each creating an
        // instance.
        if (sInstance == null) {
            synchronized (CrystalContext.class) {
                if (sInstance == null) {
                    sInstance = new CrystalContext();
                }
            }
        }
        return sInstance;
    }

    /**
     * 读取保存的登录信息和当前用户，需在 Application 中调用。
     */
    public void init(Context context) {
        // Takes the application context so the long-lived singleton does not keep the caller, such
        // as an Activity, alive.
        mContext = context.getApplicationContext();
        mPreferences = mContext.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        // Reads and deserializes the file on the calling thread; a missing or unreadable file
        // leaves the login info null.
        mLoginInfo = readLoginInfo();
        String userJson = mPreferences.getString(KEY_CURRENT_USER, null);
        // A missing key means nobody was logged in; otherwise the stored Gson JSON is parsed back
        // into the entity.
        mCurrentUser = userJson == null ? null : mGson.fromJson(userJson, MineStudentEntity.class);
    }

    Context getApplicationContext() {
        return mContext;
    }

    // ------------------------------------------------------------------ 登录信息

    public LoginVO getLoginInfo() {
        return mLoginInfo;
    }

    /**
     * 保存登录信息（含 KEY_SESSIONID），null 表示清除。
     */
    public void setLoginInfo(LoginVO loginInfo) {
        // Memory is updated first; writeLoginInfo returns early when init has not run, so in that
        // case only this field changes.
        mLoginInfo = loginInfo;
        writeLoginInfo(loginInfo);
    }

    public MineStudentEntity getCurrentUser() {
        return mCurrentUser;
    }

    public void setCurrentUser(MineStudentEntity currentUser) {
        mCurrentUser = currentUser;
        // Before init there is no preferences object, so only the field is set.
        if (mPreferences != null) {
            if (currentUser == null) {
                // apply commits asynchronously; the field above already holds the new value for
                // immediate reads.
                mPreferences.edit().remove(KEY_CURRENT_USER).apply();
            } else {
                mPreferences.edit().putString(KEY_CURRENT_USER, mGson.toJson(currentUser)).apply();
            }
        }
    }

    /**
     * 退出登录：清除登录信息和当前用户，保留最近登录的帐号，但不保留任何密码。
     */
    public void logout() {
        // Clears the file, the current-user key and the phone-binding flag, then blanks each
        // stored password. The User rows stay, so getLastLoggedAccount still returns the last
        // account name, with a null password.
        setLoginInfo(null);
        setCurrentUser(null);
        setIsPhoneBinding(false);
        UserDao userDao = DaoSessionProvider.getDaoSession().getUserDao();
        List<User> users = userDao.loadAll();
        for (User user : users) {
            user.setPassword(null);
        }
        // Writes all the modified rows back in one transaction.
        userDao.updateInTx(users);
    }

    /**
     * 记住登录成功的帐号和密码。
     */
    public void saveAccountInfo(String userName, String password) {
        UserDao userDao = DaoSessionProvider.getDaoSession().getUserDao();
        // Looks up an existing row by user name so a repeated login updates that row instead of
        // adding a second one.
        User user = userDao.queryBuilder().where(UserDao.Properties.UserName.eq(userName)).unique();
        if (user == null) {
            user = new User();
            user.setUserName(userName);
        }
        user.setPassword(password);
        // This timestamp is the sort key getLastLoggedAccount uses to pick the newest account.
        user.setLastLoginTime(new Date());
        userDao.insertOrReplace(user);
    }

    /**
     * @return 最近登录的 {帐号, 密码}，没有时返回 null
     */
    public String[] getLastLoggedAccount() {
        // Sorts by last login time, newest first, and keeps one row.
        List<User> users = DaoSessionProvider.getDaoSession().getUserDao().queryBuilder()
                .orderDesc(UserDao.Properties.LastLoginTime).limit(1).list();
        if (users.isEmpty()) {
            return null;
        }
        User user = users.get(0);
        // The password element can be null, for example after logout.
        return new String[]{user.getUserName(), user.getPassword()};
    }

    // ------------------------------------------------------------------ 隐私协议

    /**
     * 与已同意的协议版本比较：之前同意过且版本不同返回 true（需要重新弹出更新后的协议）。
     * 从未同意过时返回 false，由 isAlreadyShowed 决定是否弹出。
     */
    public boolean isPersionalUpdate(String versionVal) {
        // Remembered so that a later setPersionalAlready(true) can record this version as the
        // agreed one.
        mPendingPersionalVersion = versionVal;
        String agreedVersion = mPreferences.getString(KEY_PERSIONAL_VERSION, null);
        // Example: agreed "2" with incoming "3" gives true; agreed "2" with incoming "2" gives
        // false; nothing agreed yet gives false for any input.
        boolean update = agreedVersion != null && !agreedVersion.equals(versionVal);
        // Persisted so that isUpdate can report the result later without the version.
        mPreferences.edit().putBoolean(KEY_PERSIONAL_UPDATE, update).apply();
        return update;
    }

    /**
     * @return 已同意的协议版本，从未同意过为 null
     */
    public String getPersionalVersion() {
        return mPreferences.getString(KEY_PERSIONAL_VERSION, null);
    }

    /**
     * @return 本次弹出的是否为更新后的协议
     */
    public boolean isUpdate() {
        return mPreferences.getBoolean(KEY_PERSIONAL_UPDATE, false);
    }

    /**
     * @return 用户是否已同意过协议
     */
    public boolean isAlreadyShowed() {
        return mPreferences.getBoolean(KEY_PERSIONAL_ALREADY, false);
    }

    /**
     * 记录用户是否同意协议；同意时把本次的协议版本记为已同意的版本。
     */
    public void setPersionalAlready(boolean already) {
        // With already false only this flag is written; the stored version and the update flag are
        // left as they were.
        SharedPreferences.Editor editor = mPreferences.edit().putBoolean(KEY_PERSIONAL_ALREADY, already);
        if (already) {
            // When isPersionalUpdate has not been called in this process, the previously agreed
            // version is kept.
            if (mPendingPersionalVersion != null) {
                editor.putString(KEY_PERSIONAL_VERSION, mPendingPersionalVersion);
            }
            // Agreeing resets the flag, so isUpdate returns false until a newer version is
            // compared.
            editor.putBoolean(KEY_PERSIONAL_UPDATE, false);
        }
        editor.apply();
    }

    // ------------------------------------------------------------------ 首次标记

    /**
     * 应用安装后第一次调用返回 true，之后返回 false。
     */
    public boolean isFirstLaunch() {
        // The key is absent on a fresh install, so the default true is returned once; writing
        // false makes every later call return false.
        boolean first = mPreferences.getBoolean(KEY_FIRST_LAUNCH, true);
        if (first) {
            mPreferences.edit().putBoolean(KEY_FIRST_LAUNCH, false).apply();
        }
        return first;
    }

    /**
     * 当前登录学生第一次调用返回 true（尚未进入过首页），之后返回 false。
     */
    public boolean isFirstLoginToMain() {
        // Falls back to an empty id when there is no login, no student or a blank id, so all such
        // cases share one flag.
        String studentId = "";
        if (mLoginInfo != null && mLoginInfo.getStudent() != null && !TextUtils.isEmpty(mLoginInfo.getStudent().getId())) {
            studentId = mLoginInfo.getStudent().getId();
        }
        String key = KEY_FIRST_LOGIN_TO_MAIN_PREFIX + studentId;
        boolean first = mPreferences.getBoolean(key, true);
        if (first) {
            mPreferences.edit().putBoolean(key, false).apply();
        }
        return first;
    }

    // ------------------------------------------------------------------ 本机设置

    public int getProtectEyeModeState() {
        // Unset means StateEnum.Off's value; the same default applies to the timing-rest state.
        return mPreferences.getInt(KEY_PROTECT_EYE_MODE_STATE, StateEnum.Off.getValue());
    }

    public void setProtectEyeModeState(int state) {
        mPreferences.edit().putInt(KEY_PROTECT_EYE_MODE_STATE, state).apply();
    }

    public int getTimingRestState() {
        return mPreferences.getInt(KEY_TIMING_REST_STATE, StateEnum.Off.getValue());
    }

    public void setTimingRestState(int state) {
        mPreferences.edit().putInt(KEY_TIMING_REST_STATE, state).apply();
    }

    /**
     * @return 定时休息的时长类型（TimeTypeEnum 的值），未设置时为 0
     */
    public int getTimingRestTimeType() {
        return mPreferences.getInt(KEY_TIMING_REST_TIME_TYPE, 0);
    }

    public void setTimingRestTimeType(int timeType) {
        mPreferences.edit().putInt(KEY_TIMING_REST_TIME_TYPE, timeType).apply();
    }

    public boolean isPhoneBinding() {
        return mPreferences.getBoolean(KEY_PHONE_BINDING, false);
    }

    public void setIsPhoneBinding(boolean phoneBinding) {
        mPreferences.edit().putBoolean(KEY_PHONE_BINDING, phoneBinding).apply();
    }

    public boolean getPlayVideoInWifiOnly() {
        return mPreferences.getBoolean(KEY_PLAY_VIDEO_IN_WIFI_ONLY, false);
    }

    public void setPlayVideoInWifiOnly(boolean playVideoInWifiOnly) {
        mPreferences.edit().putBoolean(KEY_PLAY_VIDEO_IN_WIFI_ONLY, playVideoInWifiOnly).apply();
    }

    // ------------------------------------------------------------------ 登录信息文件

    private File getLoginInfoFile() {
        // Internal app storage, resolved from mContext, which is why the file helpers need init
        // first.
        return new File(mContext.getFilesDir(), LOGIN_INFO_FILE);
    }

    private LoginVO readLoginInfo() {
        File file = getLoginInfoFile();
        // No file is treated the same as being logged out.
        if (!file.exists()) {
            return null;
        }
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
            // Any failure, including an I/O error, a missing class or a wrong type in the file, is
            // logged and gives null, so a corrupt file reads as logged out.
            return (LoginVO) in.readObject();
        } catch (Exception e) {
            LogUtils.e("CrystalContext", "read login info failed: " + e.getMessage());
            return null;
        }
    }

    private void writeLoginInfo(LoginVO loginInfo) {
        // Without init there is no files directory to resolve.
        if (mContext == null) {
            return;
        }
        File file = getLoginInfoFile();
        if (loginInfo == null) {
            // Clearing the login deletes the file; the result of delete is not checked.
            file.delete();
            return;
        }
        // FileOutputStream truncates the old file, and try-with-resources closes the stream even
        // when writeObject throws.
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file))) {
            out.writeObject(loginInfo);
        } catch (Exception e) {
            // A failed write is only logged; mLoginInfo already holds the new value for the rest
            // of this process.
            LogUtils.e("CrystalContext", "write login info failed: " + e.getMessage());
        }
    }
}
