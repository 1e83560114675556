/*
 * Handles push events in four entry points. On bind it sends the channel id to the server; on a
 * pass-through message or an arrived notification it acts only on the force-logout type; on a
 * click it routes to the homework detail or the notice list. Every payload goes through parse and
 * then parseType, so empty or malformed content becomes an empty object and the type lookup
 * receives -1. Force logout calls the model's logout, and its callback's onComplete clears the
 * local login, stops push work and restarts the launcher in a fresh task. Login state is read from
 * CrystalContext on each call, never cached.
 */
package net.ralrivel.crystal.modules.bdpush.receiver;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.baidu.android.pushservice.PushManager;
import com.baidu.android.pushservice.PushMessageReceiver;

import java.util.HashMap;
import java.util.Map;

import net.ralrivel.aedu.manager.AeduActivityManager;
import net.ralrivel.aedu.utils.LogUtils;
import net.ralrivel.crystal.common.CommonCallback;
import net.ralrivel.crystal.common.CrystalContext;
import net.ralrivel.crystal.http.EmptyVO;
import net.ralrivel.crystal.modules.bdpush.model.IPushMessageReceiverModel;
import net.ralrivel.crystal.modules.bdpush.model.PushMessageReceiverModel;
import net.ralrivel.crystal.modules.launcher.view.LauncherActivity;
import net.ralrivel.crystal.modules.launcher.view.SplashActivity;
import net.ralrivel.crystal.modules.login.view.LoginActivity;
import net.ralrivel.crystal.modules.login.vo.LoginVO;
import net.ralrivel.crystal.modules.notice.dict.NoticeTypeEnum;
import net.ralrivel.crystal.modules.notice.view.NoticeListActivity;
import net.ralrivel.crystal.modules.task.view.TaskDetailFirstActivity;
import net.ralrivel.crystal.modules.task.view.TaskTrainDetailFirstActivity;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

/**
 * 百度推送接收器
 * <p>
 * 绑定成功后把channelId提交给服务器；推送的自定义内容为JSON：
 * messageType（通知类型，见 NoticeTypeEnum：1作业、2班级、3学校、4系统、5强制下线），
 * 作业通知另带 userTaskId 和 lessonActivityType（6为培训任务）。
 * 点击作业通知打开作业详情，点击其他消息打开对应的通知列表；强制下线时注销并回到登录页。
 */
public class CrystalPushMessageReceiver extends PushMessageReceiver {

    private static final String TAG = "CrystalPushMessageReceiver";

    /**
     * 培训任务的 lessonActivityType
     */
    private static final int LESSON_ACTIVITY_TYPE_TRAINING = 6;

    /**
     * One model per receiver instance serves both the channel id submit and the logout request.
     */
    private final IPushMessageReceiverModel mModel = new PushMessageReceiverModel();

    /**
     * 绑定结果。成功且已登录时提交channelId。
     */
    @Override
    public void onBind(Context context, int errorCode, String appid, String userId, String channelId, String requestId) {
        LogUtils.d(TAG, "onBind errorCode=" + errorCode + " channelId=" + channelId);
        // Only a bind with error code 0, a non-empty channel id and a logged-in user is reported.
        // Failed binds and logged-out binds are only logged.
        if (errorCode != 0 || TextUtils.isEmpty(channelId) || !isLoggedIn()) {
            return;
        }
        Map<String, String> param = new HashMap<>();
        param.put("channelId", channelId);
        mModel.submitChannelId(param, new CommonCallback<EmptyVO>() {
            @Override
            public void onResponse(Response<EmptyVO> response) {
                LogUtils.d(TAG, "submitChannelId success");
            }

            @Override
            public void onRequestDataError(Throwable e) {
                LogUtils.e(TAG, "submitChannelId failed: " + e.getMessage());
            }
        });
    }

    /**
     * 透传消息，内容即JSON
     */
    @Override
    public void onMessage(Context context, String message, String customContentString) {
        LogUtils.d(TAG, "onMessage " + message);
        // Messages of any other type are only logged.
        if (NoticeTypeEnum.ForceLogout == parseType(parse(message))) {
            forceLogout(context);
        }
    }

    /**
     * 通知到达。强制下线的通知到达即处理。
     */
    @Override
    public void onNotificationArrived(Context context, String title, String description, String customContentString) {
        LogUtils.d(TAG, "onNotificationArrived " + customContentString);
        // Non-logout notifications wait for a click; only force logout acts on arrival.
        if (NoticeTypeEnum.ForceLogout == parseType(parse(customContentString))) {
            forceLogout(context);
        }
    }

    /**
     * 点击通知：打开对应的界面
     */
    @Override
    public void onNotificationClicked(Context context, String title, String description, String customContentString) {
        LogUtils.d(TAG, "onNotificationClicked " + customContentString);
        JSONObject content = parse(customContentString);
        NoticeTypeEnum type = parseType(content);
        // Force logout is checked before the login test, so clicking it never opens a screen.
        // forceLogout itself returns early when nobody is logged in.
        if (NoticeTypeEnum.ForceLogout == type) {
            forceLogout(context);
            return;
        }
        // 未登录时打开应用的启动页
        if (!isLoggedIn()) {
            Intent intent = new Intent(context, SplashActivity.class);
            // NEW_TASK is required because the receiver's context is not an activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            return;
        }
        // A homework notice goes to its task detail, and its extra keys are read in openTask.
        if (NoticeTypeEnum.HOMEWORKNOTCE == type) {
            openTask(context, content);
        } else if (type != null) {
            Intent intent = new Intent(context, NoticeListActivity.class);
            intent.putExtra("messageType", type.getTab());
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    /**
     * 打开作业详情，与通知列表中点击作业提醒相同
     */
    private void openTask(Context context, JSONObject content) {
        String userTaskId = content.optString("userTaskId", "");
        // optInt yields 0 when lessonActivityType is missing, so only an explicit 6 opens the
        // training detail. For example, a payload with type 3 opens TaskDetailFirstActivity.
        Class<?> target = LESSON_ACTIVITY_TYPE_TRAINING == content.optInt("lessonActivityType")
                ? TaskTrainDetailFirstActivity.class : TaskDetailFirstActivity.class;
        Intent intent = new Intent(context, target);
        intent.putExtra("userTaskId", userTaskId);
        intent.putExtra("fromType", 1);
        // The caller has already checked the login, so login info is present here.
        intent.putExtra("academicYear", CrystalContext.getInstance().getLoginInfo().getStudent().getAcademicYear());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * 强制下线：通知服务器注销后清除本地登录信息、停止推送，回到登录页并提示账号已在其他设备登录
     */
    private void forceLogout(final Context context) {
        // A repeated force logout after the local login is cleared stops here. Duplicate pushes
        // therefore send no second logout and do not restart the launcher twice.
        if (!isLoggedIn()) {
            return;
        }
        // The application context is kept for the callback, which runs after this method has
        // returned.
        final Context appContext = context.getApplicationContext();
        mModel.logout(new CommonCallback<EmptyVO>() {
            @Override
            public void onResponse(Response<EmptyVO> response) {
                LogUtils.d(TAG, "logout success");
            }

            @Override
            public void onRequestDataError(Throwable e) {
                LogUtils.e(TAG, "logout failed: " + e.getMessage());
            }

            @Override
            protected void onComplete() {
                super.onComplete();
                // Local sign-out, push stop and navigation sit in onComplete, after
                // super.onComplete(), so neither the success handler nor the failure handler above
                // carries any of them.
                CrystalContext.getInstance().logout();
                PushManager.stopWork(appContext);
                // 登录页已在最前时不再重复打开
                if (!(AeduActivityManager.getInstance().getCurrentActivity() instanceof LauncherActivity)) {
                    Intent intent = new Intent(appContext, LauncherActivity.class);
                    intent.putExtra(LoginActivity.BD_PUSH_FROM_NOTICE_TAG, true);
                    // CLEAR_TASK with NEW_TASK drops the existing activities, so Back cannot
                    // return to screens of the signed-out user. The boolean extra marks that this
                    // launch came from a push.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    appContext.startActivity(intent);
                }
            }
        });
    }

    private boolean isLoggedIn() {
        LoginVO loginInfo = CrystalContext.getInstance().getLoginInfo();
        // Logged in means login info exists and its getKEY_SESSIONID value is non-empty.
        return loginInfo != null && !TextUtils.isEmpty(loginInfo.getKEY_SESSIONID());
    }

    /**
     * 解析推送的自定义内容，不是JSON时返回空对象
     */
    private JSONObject parse(String content) {
        if (!TextUtils.isEmpty(content)) {
            try {
                return new JSONObject(content);
            } catch (JSONException e) {
                LogUtils.e(TAG, "bad push content: " + content);
            }
        }
        // Returning an empty object instead of null lets callers use optInt without a null check.
        return new JSONObject();
    }

    private NoticeTypeEnum parseType(JSONObject content) {
        // A missing or non-numeric messageType becomes -1 before the lookup.
        return NoticeTypeEnum.parse(content.optInt("messageType", -1));
    }
}
