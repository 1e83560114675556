/*
 * Asks the mine service for the current agreement version. When CrystalContext holds no stored
 * version or the server's version is newer, it shows a full-width dialog that loads the privacy
 * document in a web view. Before the dialog appears, the server version goes to
 * CrystalContext.isPersionalUpdate and setPersionalAlready is set to true. The static dialog field
 * blocks further requests while a dialog exists and is cleared on dismiss. The known button only
 * closes the dialog, while the cancel button closes it and ends the process.
 */
package net.ralrivel.crystal.common;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Process;
import android.support.annotation.LayoutRes;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.squareup.retrofit2.ApiServiceManager;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.util.HashMap;
import java.util.Map;

import net.ralrivel.crystal.R;
import net.ralrivel.crystal.main.vo.UserAgreementVersionVo;
import net.ralrivel.crystal.modules.mine.service.IMineService;

import retrofit2.Response;

/**
 * Shows the user-agreement dialog once per new agreement version. The last shown version is the
 * one CrystalContext keeps as accepted.
 */
public class UserAgreementPop {

    /**
     * Non-null only from the moment a dialog is built until it is dismissed; it is assigned in the
     * response callback, not when the request is sent.
     */
    private static AlertDialog dialog;

    public static void show(final Activity activity) {
        if (dialog != null) { // 只有在还没显示时才查询数据来展示
            return;
        }

        Map<String, String> params = new HashMap<>();
        params.put("test", "");
        // enqueue runs the request asynchronously, and everything below happens in the callback
        // once the response arrives.
        ApiServiceManager.getService(IMineService.class).getPersionalMax(params)
                .enqueue(new CommonCallback<UserAgreementVersionVo>() {
                    @Override
                    public void onResponse(Response<UserAgreementVersionVo> response) {
                        UserAgreementVersionVo vo = response.body();
                        // A response without a version shows nothing and leaves the stored version
                        // unchanged.
                        if (vo.getVersionVal() == null) {
                            return;
                        }
                        // The version accepted last, as the splash records it.
                        String localVersion = CrystalContext.getInstance().getPersionalVersion();

                        // With nothing stored, the dialog always shows; otherwise only a strictly
                        // newer version shows it, so an equal version is skipped.
                        if (localVersion == null || hasNewVersion(vo.getVersionVal(), localVersion)) {
                            // 有新版本，覆盖本地存储，并弹层显示
                            CrystalContext.getInstance().isPersionalUpdate(vo.getVersionVal());
                            CrystalContext.getInstance().setPersionalAlready(true);

                            dialog = showDialog(activity, R.layout.user_agreement_pop);
                            // 根据不同的设备自适应弹窗的宽度
                            Window dialogWindow = dialog.getWindow();
                            if (dialogWindow != null) {
                                WindowManager.LayoutParams lp = dialogWindow.getAttributes();
                                // Width comes from the system display metrics, so the dialog spans
                                // the full screen width in pixels.
                                lp.width = Resources.getSystem().getDisplayMetrics().widthPixels;
                                dialogWindow.setAttributes(lp);
                            }

                            dialog.show();
                            // The listener clears the guard so that a later call to show can query
                            // again.
                            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                                @Override
                                public void onDismiss(DialogInterface dialogInterface) {
                                    dialog = null;
                                }
                            });

                            // Outside touches cannot dismiss it, though this setting does not
                            // affect the back key.
                            dialog.setCanceledOnTouchOutside(false);


                            // 初始化WebView文档
                            WebView webView = dialog.findViewById(R.id.web_view);
                            webView.setBackgroundColor(Color.TRANSPARENT);
                            webView.setWebChromeClient(new WebChromeClient());
                            webView.setWebViewClient(new WebViewClient());
                            webView.setHorizontalScrollBarEnabled(false);//水平不显示小方块
                            webView.setVerticalScrollBarEnabled(false);
                            WebSettings webSettings = webView.getSettings();
                            // JavaScript is on for the loaded document, and setting the plain
                            // WebChromeClient and WebViewClient keeps link navigation inside this
                            // view.
                            webSettings.setJavaScriptEnabled(true);
                            webView.loadUrl("https://portal.example/legaldocument/privacy.html?noBack=1");

                            // 初始化关闭按钮
                            TextView btnKnown = dialog.findViewById(R.id.tv_agreement_known);
                            btnKnown.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    dialog.dismiss();
                                }
                            });

                            //初始化 取消/关闭 按钮
                            TextView btnCancel = dialog.findViewById(R.id.start_cancel);
                            btnCancel.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    dialog.dismiss();
                                    // Declining ends the app by killing this process; System.exit
                                    // runs only if the kill has not yet taken effect.
                                    Process.killProcess(Process.myPid());
                                    System.exit(0);
                                }
                            });

                        }

                    }

                    @Override
                    public void onRequestDataError(Throwable error) {
                        super.onRequestDataError(error);
                    }

                    @Override
                    protected void onComplete() {
                        super.onComplete();
                    }
                });
    }

    /**
     * Inflates the layout into an AlertDialog with dialog_common_style and shows it before
     * returning, so callers get a dialog that is already visible.
     */
    private static AlertDialog showDialog(Context context, @LayoutRes int resId) {
        View view = LayoutInflater.from(context).inflate(resId, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.dialog_common_style);
        builder.setView(view);
        AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        // For a context that is not an activity, the window is typed as a system alert instead of
        // being attached to an activity.
        if (!(context instanceof Activity)) {
            dialog.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
        }
        dialog.show();
        return dialog;
    }

    // newVersion "2.1.1" must > oldVersion "2.0.2"
    private static boolean hasNewVersion(String newVersion, String oldVersion) {
        if (newVersion == null) {
            return false;
        } else if (oldVersion == null) {
            return true;
        } else {
            String[] versions1 = newVersion.split("\\.");
            String[] versions2 = oldVersion.split("\\.");
            int minLength = Math.min(versions1.length, versions2.length);
            int maxLength = Math.max(versions1.length, versions2.length);

            for (int i = 0; i < minLength; i++) {
                int i1 = parseInt(versions1[i]);
                int i2 = parseInt(versions2[i]);

                if (i1 > i2) {
                    return true;
                }
                if (i1 < i2) {
                    return false;
                }
            }

            // "2.1.1" or "2.0.2.1.0"
            if (versions1.length > versions2.length) {
                return true;
            }
        }

        return false;
    }

    /**
     * A part that is not a number counts as 0, so 2.beta compares like 2.0.
     */
    private static int parseInt(String value) {
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
