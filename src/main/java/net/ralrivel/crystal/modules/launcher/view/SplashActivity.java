/*
 * Launch screen that picks its branding, obtains runtime permissions, and then asks the presenter
 * for a version check. A newer version opens an update dialog that can download and install a
 * package, and back presses are blocked during the download. Every other outcome goes to
 * handleAutoLogin. That method fetches the latest privacy agreement version and shows the
 * agreement and age dialogs when needed. Otherwise it refreshes the stored session, fetches the
 * current user, and hands off to LoginFlow once the minimum display time has passed, as measured
 * by start and mHandler.
 */
package net.ralrivel.crystal.modules.launcher.view;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.ColorInt;
import android.support.annotation.LayoutRes;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AlertDialog;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.retrofit2.ApiServiceManager;
import com.squareup.retrofit2.CrystalRetrofitFactory;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.util.HashMap;
import java.util.Map;

import net.ralrivel.aedu.activity.IAeduActivityHandleMessage;
import net.ralrivel.aeduui.widget.actionbtn.ActionBtn;
import net.ralrivel.crystal.R;
import net.ralrivel.crystal.base.BaseActivity;
import net.ralrivel.crystal.common.AppCacheManager;
import net.ralrivel.crystal.common.CommonCallback;
import net.ralrivel.crystal.common.CrystalContext;
import net.ralrivel.crystal.main.vo.UserAgreementVersionVo;
import net.ralrivel.crystal.modules.launcher.presenter.ISplashPresenter;
import net.ralrivel.crystal.modules.launcher.presenter.SplashPresenter;
import net.ralrivel.crystal.modules.launcher.vo.GetCurrentUserVO;
import net.ralrivel.crystal.modules.login.view.LoginFlow;
import net.ralrivel.crystal.modules.login.vo.LoginVO;
import net.ralrivel.crystal.modules.mine.service.IMineService;
import net.ralrivel.crystal.modules.mine.view.LawActivity;
import net.ralrivel.crystal.modules.version.entity.VersionEntity;
import net.ralrivel.crystal.utils.FileUtil;
import net.ralrivel.crystal.utils.Installer;
import net.ralrivel.crystal.utils.ModelUtil;
import net.ralrivel.crystal.widget.VersionCheckerDialog;

import retrofit2.Response;

/**
 * <p/>
 * 闪屏
 */

public class SplashActivity extends BaseActivity<ISplashView, ISplashPresenter> implements ISplashView, IAeduActivityHandleMessage {
    /**
     * Minimum time in milliseconds that the splash stays visible. judgeJumping delays navigation
     * by whatever part of it has not yet passed since start.
     */
    private static final int MIN_SPLASH_DURATION = 3000;//闪屏页最小停留时长

    /**
     * The what code of the delayed navigation message. judgeJumping removes pending messages with
     * this code before queueing one, so only one jump is ever pending.
     */
    private static final int MSG_DELAYED_JUMPING = 28673;

    /**
     * Request code for the permission request in onCreate, matched again in
     * onRequestPermissionsResult.
     */
    private static final int REQUECT_CODE_LOGIN_MY = 101;

    /**
     * These views are bound by ButterKnife.bind in onCreate and must not be used before that call.
     */
    @BindView(R.id.iv_logo)
    ImageView logoIv;
    @BindView(R.id.tv_app_name)
    TextView appNameTv;

    @BindView(R.id.ll_splash_download_progress_panel)
    LinearLayout mDownloadProgressPanelLl;

    /**
     * The download sheet stays hidden until the user accepts an update, then slides in before the
     * download starts.
     */
    @BindView(R.id.rl_splash_download_sheet)
    RelativeLayout mDownloadSheetRl;

    @BindView(R.id.pb_splash_download_progress)
    ProgressBar mDownloadProgressPb;

    @BindView(R.id.tv_splash_download_sheet_app_version)
    TextView mDownloadSheetAppVersionTv;

    @BindView(R.id.tv_splash_download_sheet_app_name)
    TextView mDownloadSheetAppNameTv;

    @BindView(R.id.tv_splash_download_title)
    TextView mDownloadTitleTv;

    @BindView(R.id.tv_splash_download_percent)
    TextView mDownloadPercentTv;
    /**
     * Obtained from getActivityHandler with this activity passed in, and only assigned after the
     * permissions are granted. judgeJumping depends on it being set by the time it runs.
     */
    private Handler mHandler;

    // 闪屏页加载开始时间
    private long start = 0;

    /**
     * Kept in a field so onDestroy can dismiss the update dialog if it is still showing.
     */
    private VersionCheckerDialog mDialog;
    /**
     * Set to true when the user accepts the update, which makes onBackPressed ignore back presses.
     * No code here resets it.
     */
    private boolean isUpdating = false;
    /**
     * Holds this activity. Because it is an Activity, the TYPE_SYSTEM_ALERT branches in the dialog
     * builders are skipped.
     */
    private Context mContext;


    /**
     * Hides the left part of the action bar, so the splash has no back control.
     */
    @Override
    protected void initViewsInActionBar(ActionBtn ltButton, RelativeLayout leftView, TextView title, LinearLayout customView) {
        super.initViewsInActionBar(ltButton, leftView, title, customView);
        leftView.setVisibility(View.GONE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        setContentView(R.layout.activity_splash);
        ButterKnife.bind(this);
        // The logo and display name depend on the model reported by ModelUtil.
        if (ModelUtil.isCloudModel()) {
            logoIv.setImageResource(R.mipmap.ic_launcher_e);
            appNameTv.setText("101云学启");
        } else {
            logoIv.setImageResource(R.mipmap.ic_launcher);
            appNameTv.setText("101学启");
        }

        // All three permissions must already be granted to start at once. If any is missing, all
        // three are requested and startup continues in onRequestPermissionsResult.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED &&
                ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_SETTINGS) == PackageManager.PERMISSION_GRANTED &&
                ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            // Registers the cache and temporary directories with AppCacheManager before any
            // version check or download runs.
            AppCacheManager.getInstance().addCacheFile(FileUtil.getCacheDir(this).getAbsolutePath());
            AppCacheManager.getInstance().addCacheFile(FileUtil.getTemporaryDir(this).getAbsolutePath());

            // The handler and start time must be set before checkVersion, because the result chain
            // can end in judgeJumping, which reads both.
            mHandler = getActivityHandler(this);
            start = System.currentTimeMillis();
            getPresenter().checkVersion();
        } else {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_SETTINGS, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    REQUECT_CODE_LOGIN_MY);
        }
    }

    /**
     * Continues startup after the permission prompt. The success branch is taken when the first
     * entry of grantResults, which belongs to READ_PHONE_STATE, is granted. It also initialises
     * CrystalRetrofitFactory with the application context. On denial only a toast is shown and no
     * version check starts.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case REQUECT_CODE_LOGIN_MY:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    CrystalRetrofitFactory.init(getApplicationContext());
                    AppCacheManager.getInstance().addCacheFile(FileUtil.getCacheDir(getApplicationContext()).getAbsolutePath());
                    AppCacheManager.getInstance().addCacheFile(FileUtil.getTemporaryDir(getApplicationContext()).getAbsolutePath());
                    mHandler = getActivityHandler(this);
                    start = System.currentTimeMillis();
                    getPresenter().checkVersion();
                } else {
                    Toast.makeText(SplashActivity.this, "权限申请被拒绝", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    @Override
    protected ISplashPresenter createPresenter() {
        // The presenter receives this activity both as its context and as its view.
        return new SplashPresenter(this, this);
    }

    /**
     * Dismisses a still-visible update dialog so its window does not outlive the activity. It also
     * asks the presenter to stop any running download.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
        getPresenter().stopDownload();
    }

    @Override
    public void onBackPressed() {
        // Back presses are ignored once an update has been accepted, so the download sheet cannot
        // be left that way.
        if (isUpdating) {
            return;
        }
        super.onBackPressed();
    }

    /**
     * Decides between updating and logging in. A null entity or a versionCode of 321 or lower
     * skips the update. For example, 321 goes straight to auto-login, while 322 shows the update
     * dialog. Pressing back on the dialog finishes the activity instead of continuing to login.
     */
    @Override
    public void onCheckVersionSuccess(final VersionEntity entity) {
        hideNoNetworkUI();
        if (entity == null || entity.getVersionCode() <= 321) {
            //不更新
            handleNoUpdate();
            return;
        }
        mDialog = new VersionCheckerDialog(this, entity);
        mDialog.setOnClickListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(final DialogInterface dialog, int which) {
                // A which of 0 is treated as accepting the update. Any other value continues to
                // auto-login.
                if (which == 0) {
                    isUpdating = true;
                    mDownloadSheetRl.setVisibility(View.VISIBLE);
                    mDownloadSheetAppVersionTv.setText(entity.getMobileVersion());
                    mDownloadTitleTv.setText(getString(R.string.xx_is_downloading, getString(R.string.app_name_for_update)));
                    Animation slideIn = AnimationUtils.loadAnimation(SplashActivity.this, R.anim.slide_in_right);
                    // The download is started in onAnimationEnd, so the sheet is fully on screen
                    // before progress callbacks update it.
                    slideIn.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            getPresenter().startDownload(entity);
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {

                        }
                    });
                    mDownloadSheetRl.startAnimation(slideIn);
                } else {
                    handleCancelUpdate();
                }
                // The dialog is dismissed in both branches after the choice has been handled.
                dialog.dismiss();
            }
        });
        mDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    finish();
                    // Returning true consumes the back key, so the dialog does not also handle it.
                    return true;
                }
                return false;
            }
        });
        mDialog.show();
    }

    /**
     * A failed version check falls back to auto-login, so startup continues with the installed
     * version.
     */
    @Override
    public void onCheckVersionFailed(Throwable e) {
        handleVersionCheckError(e);
    }

    /**
     * A failed download also falls back to auto-login instead of leaving the user on the download
     * sheet.
     */
    @Override
    public void onDownloadError(Throwable e) {
        handleVersionCheckError(e);
    }

    /**
     * Nothing is needed here, because the download sheet is already shown before the download
     * starts.
     */
    @Override
    public void onStartDownload() {
    }

    @Override
    public void onLoginWithSessionIdSuccess(LoginVO vo) {
        /* session刷新后保存,并重新获取当前用户 */
        CrystalContext.getInstance().setLoginInfo(vo);
        // Part of the chain loginWithSessionId, then getCurrentUser, then onGetCurrentUserSuccess.
        getPresenter().getCurrentUser();
    }

    @Override
    public void onLoginWithSessionIdFailed(Throwable e) {
        /* session刷新失败,跳转到登陆页 */
        startActivity(new Intent(this, LauncherActivity.class));
    }

    @Override
    public void onGetCurrentUserSuccess(GetCurrentUserVO vo) {
        // Loads the stored login info into LoginFlow before navigation, because handleJumping
        // relies on LoginFlow.next.
        LoginFlow.parse(CrystalContext.getInstance().getLoginInfo());
        judgeJumping();
    }

    @Override
    public void onGetCurrentUserFailed(Throwable e) {
        /* 获取当前用户失败,跳转到登陆页 */
        startActivity(new Intent(this, LauncherActivity.class));
    }

    @Override
    public void onNetworkFailure() {
        // refresh later restarts the version check, and onCheckVersionSuccess hides this UI again.
        showNoNetworkUI();
    }

    @Override
    protected void refresh() {
        // Retry restarts the whole flow from the version check.
        getPresenter().checkVersion();
    }

    @Override
    public void onDownloadProgress(int progress) {
        // The value is shown both as a percent label and as the bar position. For example, 42
        // gives the label 42% and sets the bar to 42.
        mDownloadPercentTv.setText(progress + "%");
        mDownloadProgressPb.setProgress(progress);
    }

    /**
     * 下载成功后在子线程中等2秒再转回主线程进行安装
     */
    @Override
    public void onDownloadSucess(final String file) {
        // If the sleep is interrupted, the install simply happens sooner. Posting through
        // mDownloadTitleTv runs the install on the UI thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(2000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                mDownloadTitleTv.post(new Runnable() {
                    @Override
                    public void run() {
                        Installer.install(SplashActivity.this, file);
                    }
                });

            }
        }).start();

    }

    /**
     * Skipping the update and cancelling it both lead straight into auto-login.
     */
    private void handleNoUpdate() {
        handleAutoLogin();
    }

    private void handleCancelUpdate() {
        handleAutoLogin();
    }

    private void handleVersionCheckError(Throwable e) {
        // The error is only printed, and startup continues with auto-login.
        e.printStackTrace();
        handleAutoLogin();
    }

    /**
     * Requests the latest agreement version with a single test parameter. A null versionVal opens
     * LauncherActivity and finishes. A version that isPersionalUpdate reports as new shows the
     * agreement dialog. Otherwise, if the dialog was already shown, the stored session is checked;
     * if not, the agreement dialog is shown.
     */
    private void handleAutoLogin() {
        Map<String, String> params = new HashMap<>();
        params.put("test", "");
        ApiServiceManager.getService(IMineService.class).getPersionalMax(params).enqueue(new CommonCallback<UserAgreementVersionVo>() {
            @Override
            public void onResponse(Response<UserAgreementVersionVo> response) {
                UserAgreementVersionVo body = response.body();
                if (body.getVersionVal() == null) {
                    //跳入登录页
                    startActivity(new Intent(SplashActivity.this, LauncherActivity.class));
                    SplashActivity.this.finish();
                } else {
                    //判断是否更新过弹窗
                    if (CrystalContext.getInstance().isPersionalUpdate(body.getVersionVal())) {
                        //显示弹窗
                        showAgreementDialog();
                    } else {
                        //判断是否弹出过弹窗
                        if (CrystalContext.getInstance().isAlreadyShowed()) {
                            //登录并跳入对应页面
                            LoginVO loginVO = CrystalContext.getInstance().getLoginInfo();
                            // Any of these goes to the login page: no stored login, an empty
                            // session id, or a student isInit other than 1 (for example 0). Only a
                            // full login with isInit equal to 1 tries the session refresh.
                            if (loginVO == null || TextUtils.isEmpty(loginVO.getKEY_SESSIONID()) || 1 != loginVO.getStudent().getIsInit()) {
                                //跳入登录页
                                startActivity(new Intent(SplashActivity.this, LauncherActivity.class));
                                SplashActivity.this.finish();
                            } else {
                                getPresenter().loginWithSessionId();
                            }
                        } else {
                            //显示弹窗
                            showAgreementDialog();
                        }
                    }
                }
            }

            // Both overrides only delegate to CommonCallback and add no navigation of their own.
            @Override
            public void onRequestDataError(Throwable t) {
                super.onRequestDataError(t);
            }

            @Override
            protected void onComplete() {
                super.onComplete();
            }
        });
    }

    /**
     * Builds the agreement dialog at the full width of the system display. isUpdate chooses which
     * page loads and whether the title is shown. Confirming opens the age question dialog of type
     * 1. Cancelling clears the shown flag and ends the process.
     */
    private void showAgreementDialog() {
        mAgreementDialog = showDialog(mContext, R.layout.user_agreement_pop);
        Window dialogWindow = mAgreementDialog.getWindow();
        if (null != dialogWindow) {
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.width = Resources.getSystem().getDisplayMetrics().widthPixels;
            dialogWindow.setAttributes(lp);
        }
        WebView webView = mAgreementDialog.findViewById(R.id.web_view);
        TextView tvDialogTitle = mAgreementDialog.findViewById(R.id.tv_dialog_title);
        tvDialogTitle.getPaint().setFakeBoldText(true);
        // Links that open a new window get a fresh WebView that is never attached to a layout. Its
        // shouldOverrideUrlLoading catches the first URL and opens it in LawActivity.
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onCreateWindow(WebView webView, boolean isDialog, boolean isUserGesture, Message resultMsg) {
                // 新窗口中打开的链接交给LawActivity展示
                WebView newWebView = new WebView(mContext);
                WebView.WebViewTransport transport = (WebView.WebViewTransport) resultMsg.obj;
                newWebView.setWebViewClient(new WebViewClient() {
                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, String url) {
                        Intent intent = new Intent(mContext, LawActivity.class);
                        intent.putExtra("url", url);
                        startActivity(intent);
                        return true;
                    }
                });
                // Handing the new WebView back through the transport message is what lets the
                // requested window load its URL into it.
                transport.setWebView(newWebView);
                resultMsg.sendToTarget();
                return true;
            }
        });

        // An ARGB value of 0 is fully transparent, so the dialog background shows through.
        webView.setBackgroundColor(0); // 设置背景色
        // A plain WebViewClient keeps same-window navigation inside this view.
        webView.setWebViewClient(new WebViewClient());
        webView.setHorizontalScrollBarEnabled(false);
        webView.setVerticalScrollBarEnabled(false);
        webView.getSettings().setJavaScriptEnabled(true);
        // Automatic window opening and multiple-window support must both be enabled for
        // onCreateWindow to be called.
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setSupportMultipleWindows(true);
        if (CrystalContext.getInstance().isUpdate()) {
            tvDialogTitle.setVisibility(View.GONE);
            webView.loadUrl("https://docs.example/legaldocument/policy-common.html");
        } else {
            tvDialogTitle.setVisibility(View.VISIBLE);
            webView.loadUrl("https://docs.example/legaldocument/policy-main.html");
        }
        TextView tvAgreementKnown = mAgreementDialog.findViewById(R.id.tv_agreement_known);
        tvAgreementKnown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAgreementDialog.dismiss();
                showChildAgreement(1);
            }
        });
        TextView tvAgreementCancel = mAgreementDialog.findViewById(R.id.start_cancel);
        tvAgreementCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Marks the agreement as not accepted before exiting, so it is asked again on the
                // next launch.
                CrystalContext.getInstance().setPersionalAlready(false);
                if (null != mAgreementDialog) {
                    mAgreementDialog.dismiss();
                    System.exit(0);
                }
            }
        });
        mAgreementDialog.show();
    }

    /**
     * Inflates the layout into a dialog that cannot be cancelled by touching outside or pressing
     * back, and returns it already shown. The system alert window type is used only when the
     * context is not an Activity.
     */
    private static AlertDialog showDialog(Context context, @LayoutRes int resourceID) {
        final View contentView = LayoutInflater.from(context).inflate(resourceID, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.dialog_common_style);
        builder.setView(contentView);
        AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        if (!(context instanceof Activity)) {
            dialog.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
        }
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();
        return dialog;
    }

    /**
     * The dialogs are kept in fields so their own button listeners can dismiss them.
     */
    private AlertDialog mAgreementDialog;
    private AlertDialog mChildAgreementDialog;

    /**
     * Type 1 asks whether the user is at least 14. Type 2 asks for guardian consent and shows a
     * linked child protection notice. The confirm button does the same in both types. The cancel
     * button of type 1 opens type 2, and the cancel button of type 2 clears the flag and ends the
     * process.
     */
    private void showChildAgreement(final int type) {
        View childView = LayoutInflater.from(mContext).inflate(R.layout.child_agreement_pop, null);
        AlertDialog.Builder builder2 = new AlertDialog.Builder(mContext, R.style.dialog_common_style);
        TextView tvAgreementMsg = childView.findViewById(R.id.tv_agreement_msg);
        TextView tvAgreementKnow = childView.findViewById(R.id.tv_agreement_known);
        TextView tvAgreementCancel = childView.findViewById(R.id.start_cancel);
        TextView tvAgreementTitle = childView.findViewById(R.id.tv_agreement_title);
        tvAgreementTitle.getPaint().setFakeBoldText(true);
        if (1 == type) {
            tvAgreementMsg.setText("101学启非常重视未成年人的个人信息保护，请确认您的年龄，便于平台基于个人信息保护政策为您提供更加有效的保护措施。");
            tvAgreementKnow.setText("已满14岁");
            tvAgreementCancel.setText("未满14岁");
        } else {
            // The type 2 message gets its text and clickable link from setText.
            setText(tvAgreementMsg, "https://docs.example/legaldocument/teenager-notice.html?noBack=1");
            tvAgreementKnow.setText("监护人同意");
            tvAgreementCancel.setText("退出app");
        }
        tvAgreementKnow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mChildAgreementDialog.dismiss();
                CrystalContext.getInstance().setPersionalAlready(true);
                // Clearing the login info forces a fresh login on LauncherActivity, even if a
                // session was stored.
                CrystalContext.getInstance().setLoginInfo(null);
                startActivity(new Intent(SplashActivity.this, LauncherActivity.class));
                SplashActivity.this.finish();
            }
        });
        tvAgreementCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mChildAgreementDialog.dismiss();
                if (1 == type) {
                    showChildAgreement(2);
                } else {
                    CrystalContext.getInstance().setPersionalAlready(false);
                    System.exit(0);
                }
            }
        });
        builder2.setView(childView);
        mChildAgreementDialog = builder2.create();
        // Only touches outside are blocked here. Unlike showDialog, setCancelable is not called.
        mChildAgreementDialog.setCanceledOnTouchOutside(false);
        if (!(mContext instanceof Activity)) {
            mChildAgreementDialog.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
        }
        mChildAgreementDialog.show();
    }

    /**
     * Finds the bracketed rule title in the message and applies color, a 14dp size and a click
     * handler to the same range. The title is 10 characters long, so the range is keyIndex to
     * keyIndex plus 10. keyStr appears literally in msgstr, so indexOf never returns -1. A click
     * opens LawActivity with the url and a title.
     */
    private void setText(TextView tvAgreementMsg, final String url) {
        String msgstr = "由于您未满14岁，请确保获取监护人的同意后，再使用APP。\n详情请参见《儿童信息保护规则》";
        String keyStr = "《儿童信息保护规则》";
        int keyIndex = msgstr.indexOf(keyStr);
        SpannableString spanBuilder = new SpannableString(msgstr);
        spanBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#21C483")),
                keyIndex,
                keyIndex + keyStr.length(),
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        spanBuilder.setSpan(new AbsoluteSizeSpan(14, true),
                keyIndex,
                keyIndex + keyStr.length(),
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        ClickableSpan span = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(mContext, LawActivity.class);
                intent.putExtra("url", url);
                intent.putExtra("title", "儿童信息保护规则");
                startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Removes the default underline that ClickableSpan draws.
                ds.setUnderlineText(false);
            }
        };
        spanBuilder.setSpan(span,
                keyIndex,
                keyIndex + keyStr.length(),
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        // A transparent highlight hides the press flash. LinkMovementMethod is required for the
        // ClickableSpan to receive clicks.
        tvAgreementMsg.setHighlightColor(Color.TRANSPARENT);
        tvAgreementMsg.setMovementMethod(LinkMovementMethod.getInstance());
        tvAgreementMsg.setText(spanBuilder);
    }

    /**
     * With start at 1000 and now at 2200, the elapsed time is 1200, so the jump is queued 1800 ms
     * later. With 3500 elapsed, it happens at once. Removing pending messages first keeps a
     * repeated call from jumping twice.
     */
    private void judgeJumping() {
        long end = System.currentTimeMillis();
        if (end - start < MIN_SPLASH_DURATION) {
            mHandler.removeMessages(MSG_DELAYED_JUMPING);
            mHandler.sendEmptyMessageDelayed(MSG_DELAYED_JUMPING, MIN_SPLASH_DURATION - (end - start));
        } else {
            handleJumping();
        }
    }

    @Override
    public void handleMessage(Message msg, Activity activity) {
        // The message content is ignored, because the delayed jump is the only message this class
        // sends.
        handleJumping();
    }

    private void handleJumping() {
        // The destination is chosen by LoginFlow.next, using the state loaded earlier by
        // LoginFlow.parse.
        LoginFlow.next(this);
    }

    @Override
    protected ISplashView createView() {
        // The activity serves as its own view for the presenter.
        return this;
    }

    @Override
    public void setStatusBarColor(@ColorInt int color) {

    }
}
