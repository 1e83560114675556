/*
 * Wraps every Retrofit callback so that subclasses see only three outcomes: a usable body, an
 * error, or no network. onResponse sorts a reply by HTTP success, body presence and the
 * BaseResponseObj status; onFailure sorts a thrown error by exception type and current
 * connectivity. Session statuses bypass the subclass entirely and restart the app at
 * LauncherActivity. Both entry points call onComplete in a finally block, so it runs once per
 * reply even when a subclass hook throws.
 */
package net.ralrivel.crystal.common;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import java.net.ConnectException;
import java.net.UnknownHostException;

import net.ralrivel.aedu.manager.AeduActivityManager;
import net.ralrivel.crystal.http.BaseResponseObj;
import net.ralrivel.crystal.modules.launcher.view.LauncherActivity;
import net.ralrivel.crystal.modules.login.view.LoginActivity;
import net.ralrivel.crystal.utils.ToastUtil;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 接口回调基类。
 * <ul>
 * <li>status 为 0，或 811（作业状态异常，作业详情自行处理）：onResponse(Response)</li>
 * <li>status 为 100（会话失效）或 105（帐号在其他设备登录，先提示 message）：回到 LauncherActivity 重新登录，
 * 不再回调 onResponse / onRequestDataError</li>
 * <li>其它非 0 status 或 HTTP 错误：onRequestDataError(ServerException)</li>
 * <li>连不上服务器或没有网络：onNoNetwork()；其它失败：onRequestDataError(原异常)</li>
 * </ul>
 * 以上任一情况之后都会调用 onComplete()。
 */
public abstract class CommonCallback<T> implements retrofit2.Callback<T> {

    private static final String TAG = "CommonCallback";

    /**
     * 会话失效
     */
    private static final int STATUS_SESSION_INVALID = 100;
    /**
     * 帐号已在其他设备登录
     */
    private static final int STATUS_LOGIN_ELSEWHERE = 105;
    /**
     * 作业状态异常（见 TaskDetailVO），由作业详情的 onResponse 自行处理
     */
    private static final int STATUS_TASK_UNNORMAL = 811;

    /**
     * call 为 null 时表示结果来自本地缓存。参数为原始类型，缓存命中时可直接传入 Response.success(缓存对象)。
     */
    @Override
    @SuppressWarnings({"rawtypes", "unchecked"})
    public void onResponse(Call call, Response response) {
        try {
            Object body = response.body();
            // An HTTP failure or a missing body becomes a ServerException carrying the HTTP code
            // and reason. Bodies that are not BaseResponseObj skip the status check and reach
            // onResponse(Response) as they are.
            if (!response.isSuccessful() || body == null) {
                onRequestDataError(new ServerException(response.code(), response.message()));
            } else if (body instanceof BaseResponseObj && ((BaseResponseObj) body).getStatus() != 0
                    && ((BaseResponseObj) body).getStatus() != STATUS_TASK_UNNORMAL) {
                BaseResponseObj responseObj = (BaseResponseObj) body;
                int status = responseObj.getStatus();
                // Example: status 105 shows the server message, restarts at LauncherActivity and
                // calls neither subclass hook. Status 3 goes to onRequestDataError with a
                // ServerException holding status 3.
                if (status == STATUS_SESSION_INVALID || status == STATUS_LOGIN_ELSEWHERE) {
                    backToLauncher(status, responseObj.getMessage());
                } else {
                    onRequestDataError(new ServerException(status, responseObj.getMessage()));
                }
            } else {
                onResponse(response);
            }
        } finally {
            onComplete();
        }
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        try {
            // A known connection error counts as no network, and so does any other failure while
            // no active network is connected. When connectivity cannot be checked,
            // isNetworkConnected reports true and the error goes to onRequestDataError.
            if (t instanceof UnknownHostException || t instanceof ConnectException || !isNetworkConnected()) {
                onNoNetwork();
            } else {
                onRequestDataError(t);
            }
        } finally {
            onComplete();
        }
    }

    /**
     * 请求成功（status 为 0）
     */
    public abstract void onResponse(Response<T> response);

    /**
     * 服务端返回错误状态或请求失败
     */
    public void onRequestDataError(Throwable e) {
        Log.e(TAG, "onRequestDataError: " + e);
    }

    /**
     * 没有网络或连不上服务器
     */
    public void onNoNetwork() {
        Log.e(TAG, "onNoNetwork");
    }

    /**
     * 每次回调的最后调用
     */
    protected void onComplete() {

    }

    /**
     * 会话失效或帐号在其他设备登录：清空任务栈回到 LauncherActivity，由它提示“已在其他设备登录”。
     * 105 先提示服务端的 message；当前已是 LauncherActivity 时不再重复打开。
     */
    private void backToLauncher(int status, String message) {
        if (status == STATUS_LOGIN_ELSEWHERE) {
            ToastUtil.show(message);
        }
        // The 105 toast has already been shown, but a launcher already in front is not opened a
        // second time.
        if (AeduActivityManager.getInstance().getCurrentActivity() instanceof LauncherActivity) {
            return;
        }
        Context context = CrystalContext.getInstance().getApplicationContext();
        Intent intent = new Intent(context, LauncherActivity.class);
        intent.putExtra(LoginActivity.BD_PUSH_FROM_NOTICE_TAG, true);
        // Starting an activity from the application context needs NEW_TASK, and CLEAR_TASK
        // combined with it drops every activity in the task, so back navigation cannot return to
        // the signed-out screens.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    private static boolean isNetworkConnected() {
        Context context = CrystalContext.getInstance().getApplicationContext();
        if (context == null) {
            // Without an initialized CrystalContext or a ConnectivityManager, the network is
            // assumed to be connected, which sends failures to onRequestDataError instead of
            // onNoNetwork.
            return true;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return true;
        }
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
