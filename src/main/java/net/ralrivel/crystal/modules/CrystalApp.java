/*
 * Application subclass that, when the process starts, publishes itself as a static singleton and
 * then sets up logging, resources, the default font, crash capture, Retrofit, the database
 * session, the X5 web core, one-tap login and the eye-protection helper, in that order. Setup that
 * belongs only to the main process, toasts and CrystalContext, runs in the onCreateMainProcess
 * override. It also pins the font scale to 1 by overriding getResources, so the system font size
 * setting does not resize the app's text.
 */
package net.ralrivel.crystal.modules;

import android.content.res.Configuration;
import android.content.res.Resources;

import com.geetest.onelogin.OneLoginHelper;
import com.squareup.retrofit2.CrystalRetrofitFactory;
import com.tencent.smtt.sdk.QbSdk;

import net.ralrivel.aedu.AeduApplication;
import net.ralrivel.aedu.utils.LogUtils;
import net.ralrivel.crystal.R;
import net.ralrivel.crystal.common.CrystalContext;
import net.ralrivel.crystal.common.Res;
import net.ralrivel.crystal.db.DaoSessionProvider;
import net.ralrivel.crystal.modules.mine.manager.ProtectEyeSettingHelper;
import net.ralrivel.crystal.utils.CrashHandler;
import net.ralrivel.crystal.utils.LogcatFileManager;
import net.ralrivel.crystal.utils.ToastUtil;

import uk.co.chrisjenx.calligraphy.CalligraphyConfig;

public class CrystalApp extends AeduApplication {
    /**
     * Set at the start of onCreate; getInstance returns null before that assignment.
     */
    private static CrystalApp mInstance;

    public static CrystalApp getInstance() {
        return mInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned right after super.onCreate, so getInstance is non-null for every step that
        // follows in this method.
        mInstance = this;
        LogUtils.setDebugEnabled(true);
        Res.init(this);
        LogcatFileManager.getInstance().startLogcatManager(this);
        //使用 calligraphy包统一默认字体
        CalligraphyConfig.initDefault(new CalligraphyConfig.Builder()
                .setDefaultFontPath("fonts/pingfang-SC-Regular.ttf")
                .setFontAttrId(R.attr.fontPath)
                .build());
        //错误采集配置
        CrashHandler.getInstance().init(getApplicationContext());
        CrystalRetrofitFactory.init(this);
        DaoSessionProvider.init(this);

        // The callback only logs whether the X5 core loaded; a false result is written to the log
        // and nothing else happens.
        QbSdk.PreInitCallback pre = new QbSdk.PreInitCallback() {

            @Override
            public void onViewInitFinished(boolean b) {
                // x5內核初始化完成的回调，为true表示x5内核加载成功，否则表示x5内核加载失败
                LogUtils.d("app", " onViewInitFinished is " + b);
            }

            @Override
            public void onCoreInitFinished() {
            }
        };

        QbSdk.initX5Environment(this.getApplicationContext(), pre);
        QbSdk.setTbsLogClient(null);

        OneLoginHelper.with().init(this);
        OneLoginHelper.with().setLogEnable(true);
        OneLoginHelper.with().register("YOUR_ONELOGIN_APP_ID");

        ProtectEyeSettingHelper.getInstance().register(this);
    }

    @Override
    protected void onCreateMainProcess() {
        super.onCreateMainProcess();
        ToastUtil.init(this);
        //初始化 AppContext
        CrystalContext.getInstance().init(this);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        if (newConfig.fontScale != 1) {
            // Called only for its side effect: getResources below resets fontScale to 1 on the
            // app's resources before the base class handles the change.
            getResources(); // 恢复默认字体大小
        }
        super.onConfigurationChanged(newConfig);

    }

    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        // Example: a system font size of 1.3 gives fontScale 1.3, which is overwritten with 1 and
        // pushed back through updateConfiguration, so text keeps its default size; the check runs
        // on every call, so a later change is undone on the next lookup.
        if (res != null && res.getConfiguration().fontScale != 1) { // 非默认值
            Configuration newConfig = res.getConfiguration();
            newConfig.fontScale = 1;  // 设置默认
            res.updateConfiguration(newConfig, res.getDisplayMetrics());
        }
        return res;
    }
}
