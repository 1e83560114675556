/*
 * Builds two shared Retrofit instances, one for the interface address and one for the upload
 * address, and keeps them in static fields. Both share one Gson with a fixed date format and one
 * executor that posts callbacks to the main looper. Only the interface client carries
 * SessionInterceptor, which reads the current login on every request. The upload client is a plain
 * OkHttpClient, so upload calls send no session cookie. init may be called directly; otherwise the
 * first getter call runs it.
 */
package com.squareup.retrofit2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.util.concurrent.Executor;

import net.ralrivel.crystal.common.CrystalContext;
import net.ralrivel.crystal.http.HttpConfig;
import net.ralrivel.crystal.modules.login.vo.LoginVO;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 创建接口用的 Retrofit。
 * <p>
 * 接口地址为 HttpConfig.baseUrl（与 CacheRequest 生成缓存 key 用的地址相同），上传地址为 HttpConfig.baseUploadUrl。
 * 设置了 Java 系统属性 crystal.baseUrl / crystal.baseUploadUrl 时以属性值为准（须以 / 结尾），
 * 用于把应用指向本机的替身服务器。
 * <p>
 * 登录后服务端返回的 KEY_SESSIONID 以 Cookie "JSESSIONID=..." 随每个接口请求发送。
 * 回调在主线程执行。
 */
public class CrystalRetrofitFactory {

    /**
     * 覆盖接口地址的系统属性
     */
    public static final String PROPERTY_BASE_URL = "crystal.baseUrl";
    /**
     * 覆盖上传地址的系统属性
     */
    public static final String PROPERTY_BASE_UPLOAD_URL = "crystal.baseUploadUrl";

    /**
     * 携带会话 id 的 Cookie 名
     */
    private static final String SESSION_COOKIE_NAME = "JSESSIONID";

    /**
     * init writes both fields together, and the getters read them under the same class lock, so a
     * getter never sees one built without the other.
     */
    private static Retrofit sRetrofit;
    private static Retrofit sUploadRetrofit;

    /**
     * Calling it again replaces both instances. Services created earlier keep the old Retrofit and
     * its client.
     */
    public static synchronized void init(Context context) {
        // Date fields in JSON are read and written as text in year-month-day hour:minute:second
        // form, and other text in a Date field fails parsing.
        Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create();
        Executor callbackExecutor = new MainThreadExecutor();

        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new SessionInterceptor())
                .build();

        // Converter order matters because Retrofit asks factories in turn and uses the first
        // non-null converter. ResponseJsonStringConverterFactory must come before
        // GsonConverterFactory, which would otherwise claim ResponseJsonString and leave
        // jsonString unset. Retrofit also rejects a base URL whose path does not end in /.
        sRetrofit = new Retrofit.Builder()
                .baseUrl(System.getProperty(PROPERTY_BASE_URL, HttpConfig.baseUrl))
                .client(client)
                .callbackExecutor(callbackExecutor)
                .addConverterFactory(ResponseJsonStringConverterFactory.create(gson))
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();

        sUploadRetrofit = new Retrofit.Builder()
                .baseUrl(System.getProperty(PROPERTY_BASE_UPLOAD_URL, HttpConfig.baseUploadUrl))
                .client(new OkHttpClient())
                .callbackExecutor(callbackExecutor)
                .addConverterFactory(ResponseJsonStringConverterFactory.create(gson))
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();
    }

    static synchronized Retrofit getRetrofit() {
        if (sRetrofit == null) {
            init(null);
        }
        return sRetrofit;
    }

    static synchronized Retrofit getUploadRetrofit() {
        if (sUploadRetrofit == null) {
            init(null);
        }
        return sUploadRetrofit;
    }

    /**
     * 已登录时给请求加上会话 Cookie。
     */
    private static class SessionInterceptor implements Interceptor {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            // The login is looked up per request rather than when the client is built, so login
            // and logout take effect without calling init again.
            LoginVO loginInfo = CrystalContext.getInstance().getLoginInfo();
            if (loginInfo != null && !TextUtils.isEmpty(loginInfo.getKEY_SESSIONID())) {
                // header() replaces any Cookie header the call already set, so a session id of abc
                // yields Cookie: JSESSIONID=abc. With no login or an empty id, the request goes
                // out unchanged.
                request = request.newBuilder()
                        .header("Cookie", SESSION_COOKIE_NAME + "=" + loginInfo.getKEY_SESSIONID())
                        .build();
            }
            return chain.proceed(request);
        }
    }

    private static class MainThreadExecutor implements Executor {
        private final Handler handler = new Handler(Looper.getMainLooper());

        @Override
        public void execute(Runnable command) {
            // Retrofit hands every callback here, so onResponse and onFailure run on the UI thread
            // while the network work stays on OkHttp threads.
            handler.post(command);
        }
    }
}
