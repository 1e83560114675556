/*
 * Runs the login screen, which checks the user name, the password and the agreement checkbox, then
 * passes the credentials to the presenter and reacts to its callbacks. A successful login either
 * sends the user to school selection or asks the presenter for the current user. When that second
 * call succeeds, the user is stored, push notifications are set up and LoginFlow takes over.
 * Keyboard resizes scroll the form, and focus on the password field swaps two header layouts with
 * a slide animation. Fields shared across callbacks hold the agreement flag, the password
 * visibility flag, the pending scroll offset and the slide distance.
 */
package net.ralrivel.crystal.modules.login.view;

import android.app.Notification;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.ColorInt;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.OvershootInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.android.pushservice.CustomPushNotificationBuilder;
import com.baidu.android.pushservice.PushManager;

import java.util.HashMap;
import java.util.Map;

import net.ralrivel.aeduui.widget.AeduFaceLoadingDialog.AeduFaceLoadingDialog;
import net.ralrivel.aeduui.widget.actionbtn.ActionBtn;
import net.ralrivel.crystal.R;
import net.ralrivel.crystal.base.BaseActivity;
import net.ralrivel.crystal.common.CrystalContext;
import net.ralrivel.crystal.common.ServerException;
import net.ralrivel.crystal.modules.CrystalApp;
import net.ralrivel.crystal.modules.bdpush.utils.Utils;
import net.ralrivel.crystal.modules.launcher.vo.GetCurrentUserVO;
import net.ralrivel.crystal.modules.login.presenter.ILoginPresenter;
import net.ralrivel.crystal.modules.login.presenter.LoginPresenter;
import net.ralrivel.crystal.modules.login.vo.LoginVO;
import net.ralrivel.crystal.modules.mine.manager.ProtectEyeSettingHelper;
import net.ralrivel.crystal.modules.mine.view.LawActivity;
import net.ralrivel.crystal.utils.ModelUtil;
import net.ralrivel.crystal.utils.ToastUtil;

public class LoginActivity extends BaseActivity<ILoginView, ILoginPresenter> implements ILoginView {

    public static String BD_PUSH_FROM_NOTICE_TAG = "fromNotice";


    @BindView(R.id.iv_login_logo)
    ImageView logoIv;
    @BindView(R.id.tv_agreement_msg)
    TextView mAgreementMsgTv;
    @BindView(R.id.et_login_user_name)
    EditText mUserNameEt;
    @BindView(R.id.et_login_user_pass)
    EditText mUserPassEt;
    @BindView(R.id.iv_agreement_tag)
    ImageView mTagIv;
    @BindView(R.id.tv_login_register)
    TextView mRegisterTv;
    @BindView(R.id.tv_login_version)
    TextView mVersionTv;
    @BindView(R.id.iv_login_back)
    ImageView mBackIv;
    @BindView(R.id.rl_login_ayao_noeye)
    RelativeLayout mRlLoginAyaoNoeye;
    @BindView(R.id.rl_login_ayao_haveeye)
    RelativeLayout mRlLoginAyaoHaveeye;
    @BindView(R.id.ll_login_keyboard_watcher)
    LoginKeyboardWatcherLayout mKeyboardWatcherLl;
    @BindView(R.id.ll_login_scroll_view)
    ScrollView mScrollViewLl;
    @BindView(R.id.ll_login_pass_container)
    ViewGroup mPassContainer;
    @BindView(R.id.btn_launcher_introduce_login)
    View mLoginBtn;
    @BindView(R.id.iv_login_eye_pass_visibility_status)
    ImageView mEyePassVisibilityStatusIv;
    @BindView(R.id.ll_user_agreement)
    LinearLayout mUserAgreementLl;
    /**
     * Slide distance in pixels for the header animations; it is read from the dp35 dimension each
     * time the password focus changes, so it is set before either animation uses it.
     */
    private int scalpeY;

    /**
     * 是否选中
     */
    private boolean seleteTag = false;

    /**
     * Pixels to scroll, written by the size listener and read later by mScrollRunnable.
     */
    private int mOffsetY = 0;

    /**
     * Scrolling is deferred through this runnable so it runs after the resize has been laid out,
     * using whatever offset was stored last.
     */
    private Runnable mScrollRunnable = new Runnable() {
        @Override
        public void run() {
            mScrollViewLl.scrollBy(0, mOffsetY);
        }
    };

    @Override
    protected void initViewsInActionBar(ActionBtn actionBtn,
                                        RelativeLayout actionBarMsgBg,
                                        TextView actionBarMsgCount,
                                        LinearLayout actionBarBack) {
        super.initViewsInActionBar(actionBtn, actionBarMsgBg, actionBarMsgCount, actionBarBack);
        // The message badge background is hidden because this screen has no message count to show.
        actionBarMsgBg.setVisibility(View.GONE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.login_title);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);

        mKeyboardWatcherLl.setOnSizeChangeListener(new LoginKeyboardWatcherLayout.OnSizeChangeListener() {
            @Override
            public void onSizeChanged(int w, int h, int oldw, int oldh) {
                // The layout shrinks when the keyboard opens, so the offset is positive then (1800
                // to 1000 gives 800) and negative when the keyboard closes.
                mOffsetY = oldh - h;
                int[] locationBack = new int[2];
                mBackIv.getLocationOnScreen(locationBack);
                int[] locationUser = new int[2];
                mUserNameEt.getLocationOnScreen(locationUser);
                // If the back icon sits lower on screen than the user name field, the offset is
                // cut by the gap. For example, back at y=900 and user at y=600 turns 800 into 500.
                if (locationBack[1] > locationUser[1]) {
                    mOffsetY -= (locationBack[1] - locationUser[1]);
                }
                // Removing the queued runnable first means a burst of resizes produces only one
                // scroll, with the final offset.
                mScrollViewLl.removeCallbacks(mScrollRunnable);
                mScrollViewLl.post(mScrollRunnable);
            }
        });
        mUserPassEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                scalpeY = getResources().getDimensionPixelSize(R.dimen.dp35);
                // Gaining focus marks the password container selected and raises the header, while
                // losing focus lowers it again.
                if (v.hasFocus()) {
                    mPassContainer.setSelected(hasFocus);
                    doUpAnimation();
                } else {
                    doDownAnimation();
                }
            }
        });
        // The first element of the stored account array is used to prefill the user name; nothing
        // is filled when no account was saved.
        String[] lastLoggedAccount = CrystalContext.getInstance().getLastLoggedAccount();
        if (lastLoggedAccount != null) {
            mUserNameEt.setText(lastLoggedAccount[0]);
        }
        mVersionTv.setText("V 3.2.1");
        // The logo resource depends on the model check, and the push notification layout in
        // loginBDPush makes the same choice.
        if (ModelUtil.isCloudModel()) {
            logoIv.setImageResource(R.mipmap.ic_launcher_e);
        } else {
            logoIv.setImageResource(R.mipmap.ic_launcher);
        }
        setText(mAgreementMsgTv);
        mRegisterTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(LoginActivity.this, QuickLoginActivity.class));
            }
        });
    }

    /**
     * Slides the no-eye header from -scalpeY back to 0. Only when it ends is that layout hidden
     * and the have-eye layout shown, so the swap happens after the motion finishes.
     */
    private void doDownAnimation() {
        TranslateAnimation translateAnimation = new TranslateAnimation(0, 0, -scalpeY, 0);
        translateAnimation.setDuration(300);
        translateAnimation.setFillEnabled(true);
        translateAnimation.setFillAfter(true);
        translateAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The animation is cleared before hiding, because fillAfter would otherwise keep
                // the view drawn at its last offset.
                mRlLoginAyaoNoeye.clearAnimation();
                animation.setFillEnabled(false);
                mRlLoginAyaoNoeye.setVisibility(View.GONE);
                mRlLoginAyaoHaveeye.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        mRlLoginAyaoNoeye.startAnimation(translateAnimation);
    }

    /**
     * Shows the no-eye layout and hides the have-eye one first, then slides the no-eye layout up
     * by scalpeY. fillAfter keeps it raised until doDownAnimation runs.
     */
    private void doUpAnimation() {
        mRlLoginAyaoNoeye.setVisibility(View.VISIBLE);
        mRlLoginAyaoHaveeye.setVisibility(View.GONE);
        TranslateAnimation translateAnimation = new TranslateAnimation(0, 0, 0, -scalpeY);
        translateAnimation.setDuration(300);
        translateAnimation.setFillEnabled(true);
        translateAnimation.setFillAfter(true);
        mRlLoginAyaoNoeye.startAnimation(translateAnimation);
    }

    /**
     * 选择协议
     */
    @OnClick(R.id.ll_user_agreement)
    public void checkAgreementLl() {
        // Each tap toggles the flag that login() requires, and the check icon follows it.
        seleteTag = !seleteTag;
        mTagIv.setImageResource(seleteTag ? R.drawable.ic_user_checked : R.drawable.ic_user_unchecked);
    }

    @OnClick(R.id.iv_login_back)
    public void back(View v) {
        super.onBackPressed();
    }

    @OnClick(R.id.btn_launcher_introduce_login)
    public void login(View view) {
        // Checks run in a fixed order: user name, then password, then agreement. The first one
        // that fails shows a toast and stops, so only one message appears per tap.
        if (TextUtils.isEmpty(mUserNameEt.getText().toString())) {
            ToastUtil.show("请输入手机号/用户名~");
            return;
        }
        if (TextUtils.isEmpty(mUserPassEt.getText().toString())) {
            ToastUtil.show("请输入密码~");
            return;
        }
        if (!seleteTag) {
            // The agreement row is shaken to show the user which control blocks the login.
            overshootAnimation(mUserAgreementLl);
            ToastUtil.show("同意下方协议才可以登录哦~");
            return;
        }

        // The loading dialog stays up until onLoginSuccess or onLoginFailed dismisses it.
        AeduFaceLoadingDialog.show(this);
        Map<String, Object> params = new HashMap<>(2);
        params.put("userName", mUserNameEt.getText().toString());
        params.put("password", mUserPassEt.getText().toString());
        getPresenter().login(params);
    }

    private void setText(TextView mTv) {

        String text = "我已阅读并同意《用户服务协议》、《隐私权政策》、《儿童信息保护规则》。";

        // Each bracketed title must appear exactly as written in text. indexOf returns -1 for a
        // missing title, and setSpan rejects a negative start. Only the first occurrence of each
        // title is styled.
        int serviceLocation = text.indexOf("《用户服务协议》");
        int privacyLocation = text.indexOf("《隐私权政策》");
        int teenagerLocation = text.indexOf("《儿童信息保护规则》");
        SpannableString spannableString = new SpannableString(text);
        // Colour, size and click spans all cover the same range, from the title's start to start
        // plus its length, including the brackets.
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#21C483")), serviceLocation, serviceLocation + "《用户服务协议》".length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#21C483")), privacyLocation, privacyLocation + "《隐私权政策》".length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#21C483")), teenagerLocation, teenagerLocation + "《儿童信息保护规则》".length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

        // The true flag makes 14 a density-independent size rather than raw pixels.
        spannableString.setSpan(new AbsoluteSizeSpan(14, true), serviceLocation, serviceLocation + "《用户服务协议》".length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new AbsoluteSizeSpan(14, true), privacyLocation, privacyLocation + "《隐私权政策》".length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new AbsoluteSizeSpan(14, true), teenagerLocation, teenagerLocation + "《儿童信息保护规则》".length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

        // Each clickable title opens LawActivity with a url extra and a title extra naming the
        // document shown.
        ClickableSpan serviceClick = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(LoginActivity.this, LawActivity.class);
                intent.putExtra("url", "https://portal.example/legaldocument/service-agreement.html?noBack=1");
                intent.putExtra("title", "《用户服务协议》");
                startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {

                // super is not called, so the default link colour and underline are not applied,
                // and the colour from the ForegroundColorSpan remains.
                ds.setUnderlineText(false);
            }
        };

        ClickableSpan privacyClick = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(LoginActivity.this, LawActivity.class);
                intent.putExtra("url", "https://portal.example/legaldocument/privacy.html?noBack=1");
                intent.putExtra("title", "《隐私权政策》");
                startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);
            }
        };
        ClickableSpan teenagerClick = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(LoginActivity.this, LawActivity.class);
                intent.putExtra("url", "https://portal.example/legaldocument/teenager-notice.html?noBack=1");
                intent.putExtra("title", "《儿童信息保护规则》");
                startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);
            }
        };
        spannableString.setSpan(serviceClick, serviceLocation, serviceLocation + "《用户服务协议》".length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableString.setSpan(privacyClick, privacyLocation, privacyLocation + "《隐私权政策》".length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableString.setSpan(teenagerClick, teenagerLocation, teenagerLocation + "《儿童信息保护规则》".length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

        // A transparent highlight stops the tapped title from flashing a selection colour.
        mTv.setHighlightColor(Color.TRANSPARENT);
        // Without LinkMovementMethod, the TextView would not pass taps to the ClickableSpans.
        mTv.setMovementMethod(LinkMovementMethod.getInstance());
        mTv.setText(spannableString);
    }

    /**
     * Shakes a view horizontally: 0 to -5 pixels over 100 ms, repeated 3 times in reverse mode.
     * That is four passes, about 400 ms, ending back at 0. The overshoot interpolator pushes each
     * pass past its target.
     */
    public static void overshootAnimation(View view) {
        TranslateAnimation translate = new TranslateAnimation(0, -5, 0, 0);
        OvershootInterpolator overshoot = new OvershootInterpolator();
        translate.setInterpolator(overshoot);
        translate.setDuration(100);
        translate.setRepeatCount(3);
        translate.setRepeatMode(Animation.REVERSE);
        view.startAnimation(translate);
    }


    @OnClick(R.id.tv_login_forgot_pass)
    public void findPass(View view) {
        Intent intent = new Intent(LoginActivity.this, LoginFindPassCheckPhoneActivity.class);
        // The typed user name is passed along only when it is not empty, so the next screen can
        // prefill it.
        if (!TextUtils.isEmpty(mUserNameEt.getText())) {
            intent.putExtra("userName", mUserNameEt.getText().toString());
        }
        startActivity(intent);
    }

    @OnClick(R.id.iv_login_eye_pass_visibility_status)
    public void changePassVisibility(View view) {
        // The flag is flipped first, so each tap applies the new mode. The whole text is then
        // selected.
        isVisiualable = !isVisiualable;
        mUserPassEt.setTransformationMethod(isVisiualable ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
        mUserPassEt.setSelection(0, mUserPassEt.getText().length());
        // The eye icon follows the same flag, so the open icon means the password is shown.
        mEyePassVisibilityStatusIv.setImageResource(isVisiualable ? R.mipmap.ic_login_eye_opened : R.mipmap.ic_login_eye_closed);
    }

    /**
     * 密码是否可见，默认不可见
     */
    private boolean isVisiualable = false;

    @Override
    protected void initView() {
        super.initView();
    }

    @Override
    public void setStatusBarColor(@ColorInt int color) {
        // do nothing
    }

    @Override
    public void onLoginSuccess(LoginVO vo) {
        AeduFaceLoadingDialog.dismiss();
        // The credentials are saved from the input fields, not from the response, before the next
        // screen is chosen.
        CrystalContext.getInstance().saveAccountInfo(mUserNameEt.getText().toString(), mUserPassEt.getText().toString());
        ToastUtil.show(R.string.login_success);
        // With no school code on the student, the user goes to school selection and this screen
        // finishes. Otherwise the result is handed to LoginFlow and the current user is requested,
        // which continues in onGetCurrentUserSuccess or onGetCurrentUserFailed.
        if (TextUtils.isEmpty(vo.getStudent().getSchoolCode())) {
            startActivity(new Intent(this, LoginSelectSchoolActivity.class));
            finish();
        } else {
            LoginFlow.parse(vo);
            getPresenter().getCurrentUser();
        }
    }

    @Override
    public void onLoginFailed(Throwable e) {

        AeduFaceLoadingDialog.dismiss();
        // A ServerException carries a message to show as is, and any other error falls back to the
        // generic login failure string.
        if (e instanceof ServerException) {
            ToastUtil.show(e.getMessage());
        } else {
            ToastUtil.show(R.string.login_failed);
        }

    }

    @Override
    public void onGetCurrentUserSuccess(GetCurrentUserVO vo) {
        // The current user is stored before push setup and LoginFlow.next, so the steps after it
        // can rely on it.
        CrystalContext.getInstance().setCurrentUser(vo.getObject());
        ProtectEyeSettingHelper.getInstance().reOpen(CrystalApp.getInstance());
        //登录百度推送
        loginBDPush();
        LoginFlow.next(this);
    }

    /**
     * Starts the push service with the api_key value read through Utils.getMetaValue and registers
     * the student's push tags. It then installs a custom notification layout under builder id 1.
     */
    private void loginBDPush() {
        PushManager.startWork(getApplicationContext(), 0, Utils.getMetaValue(LoginActivity.this, "api_key"));
        PushManager.setTags(getApplicationContext(), CrystalContext.getInstance().getLoginInfo().getStudent().getPushTagsList());
        CustomPushNotificationBuilder cBuilder = new CustomPushNotificationBuilder(R.layout.layout_bd_push, R.id.layout_bd_push_icon_iv, R.id.layout_bd_push_title_tv, R.id.layout_bd_push_content_tv);
        // The notification is removed when tapped, and it uses the default sound and vibration.
        cBuilder.setNotificationFlags(Notification.FLAG_AUTO_CANCEL);
        cBuilder.setNotificationDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE);
        cBuilder.setStatusbarIcon(this.getApplicationInfo().icon);
        if (ModelUtil.isCloudModel()) {
            cBuilder.setLayoutDrawable(R.mipmap.ic_launcher_e);
        } else {
            cBuilder.setLayoutDrawable(R.mipmap.ic_launcher);
        }
        PushManager.setNotificationBuilder(this, 1, cBuilder);
    }

    @Override
    public void onGetCurrentUserFailed(Throwable e) {
        // The loading dialog was already dismissed in onLoginSuccess, so this only reports the
        // error, using the same message choice as onLoginFailed.
        if (e instanceof ServerException) {
            ToastUtil.show(e.getMessage());
        } else {
            ToastUtil.show(R.string.login_failed);
        }

    }

    @Override
    protected ILoginPresenter createPresenter() {
        // The activity acts as both context and view for the presenter, whose results come back
        // through the ILoginView callbacks above.
        return new LoginPresenter(this, this);
    }

    @Override
    protected ILoginView createView() {
        return this;
    }

}
