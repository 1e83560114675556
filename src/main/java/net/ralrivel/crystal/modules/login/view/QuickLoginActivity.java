/*
 * Implements a one-tap login screen. On creation it shows a loading dialog and asks the OneLogin
 * SDK for a token. The SDK callbacks show the phone number and store process_id, authcode, token
 * and operator in fields. Tapping login needs the agreement checkbox ticked and those three
 * credentials present, and it then calls the presenter's geetQuickLogin. On success the login info
 * is stored and the user is sent either to school selection or through getCurrentUser into
 * LoginFlow. The agreement line is built from coloured, clickable spans that open LawActivity.
 */
package net.ralrivel.crystal.modules.login.view;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.geetest.onelogin.OneLoginHelper;
import com.geetest.onelogin.listener.AbstractOneLoginListener;

import net.ralrivel.aeduui.widget.AeduFaceLoadingDialog.AeduFaceLoadingDialog;
import net.ralrivel.aeduui.widget.actionbtn.ActionBtn;
import net.ralrivel.crystal.R;
import net.ralrivel.crystal.base.BaseActivity;
import net.ralrivel.crystal.common.CrystalContext;
import net.ralrivel.crystal.modules.CrystalApp;
import net.ralrivel.crystal.modules.launcher.vo.GetCurrentUserVO;
import net.ralrivel.crystal.modules.login.presenter.IQuickLoginPresenter;
import net.ralrivel.crystal.modules.login.presenter.QuickLoginPresenter;
import net.ralrivel.crystal.modules.login.vo.LoginVO;
import net.ralrivel.crystal.modules.mine.manager.ProtectEyeSettingHelper;
import net.ralrivel.crystal.modules.mine.view.LawActivity;
import net.ralrivel.crystal.utils.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 一键登录
 */
public class QuickLoginActivity extends BaseActivity<IQuickLoginView, IQuickLoginPresenter> implements IQuickLoginView {

    @BindView(R.id.tv_quickLogin_mobile)
    TextView mMobileTv;

    @BindView(R.id.ll_user_agreement)
    LinearLayout mUserAgreementLl;

    @BindView(R.id.iv_agreement_tag)
    ImageView mTagIv;

    @BindView(R.id.tv_agreement_msg)
    TextView mAgreementMsgTv;

    /**
     * Toggled by tapping the agreement row, and starts unticked; login is refused while it is
     * false.
     */
    private boolean seleteTag = false;
    /**
     * processId, authcode, geetestToken and operator stay null until the OneLogin onResult
     * callback fills them.
     */
    private String processId;
    private String authcode;
    private String geetestToken;
    private String operator;

    @Override
    protected void initViewsInActionBar(ActionBtn leftBtn, RelativeLayout actionBar, TextView title, LinearLayout layout) {
        super.initViewsInActionBar(leftBtn, actionBar, title, layout);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quick_login);
        ButterKnife.bind(this);
        // init must run after bind, because it writes into mAgreementMsgTv and its SDK callback
        // writes into mMobileTv.
        init();
    }

    @OnClick(R.id.ll_user_agreement)
    public void checkAgreementLl() {
        seleteTag = !seleteTag;
        // The checkbox image always follows the flag: true shows ic_user_checked and false shows
        // ic_user_unchecked.
        mTagIv.setImageResource(seleteTag ? R.drawable.ic_user_checked : R.drawable.ic_user_unchecked);
    }

    @OnClick(R.id.btn_qucik_oneLogin)
    void onQuickLoginClicked(View view) {
        if (!seleteTag) {
            // With the agreement unticked, the row runs LoginActivity's overshoot animation and a
            // toast explains why, and the request is never sent.
            LoginActivity.overshootAnimation(mUserAgreementLl);
            ToastUtil.show("同意下方协议才可以登录哦~");
            return;
        }

        // If the token result has not arrived yet or was only partly parsed, the tap does nothing
        // and shows no message.
        if (!TextUtils.isEmpty(processId) && !TextUtils.isEmpty(authcode) && !TextUtils.isEmpty(geetestToken)) {
            getPresenter().geetQuickLogin(authcode, geetestToken, processId);
        }
    }

    @OnClick(R.id.btn_other_login)
    void onOtherLoginClicked(View view) {
        startActivity(new Intent(this, CodeLoginActivity.class));
        // finish removes this screen, so pressing back on the code-login screen does not return
        // here.
        finish();
    }

    private void init() {
        // The loading dialog stays up until one of the SDK callbacks calls disLoading.
        showLoading();

        OneLoginHelper.with().requestToken(new AbstractOneLoginListener() {
            @Override
            public void onResult(JSONObject jSONObject) {
                disLoading();
                // getString throws JSONException on a missing key, and fields set before the
                // failing key keep their new values. Example: with "token" absent, processId and
                // authcode are filled but geetestToken and operator stay null, so the login button
                // silently does nothing.
                try {
                    processId = jSONObject.getString("process_id");
                    authcode = jSONObject.getString("authcode");
                    geetestToken = jSONObject.getString("token");
                    operator = jSONObject.getString("operator");

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onRequestTokenSecurityPhone(String mobile) {
                super.onRequestTokenSecurityPhone(mobile);

                disLoading();
                // The number is drawn in fake bold, and dismissAuthActivity then closes the SDK's
                // own authorization page so this activity stays in front.
                mMobileTv.getPaint().setFakeBoldText(true);
                mMobileTv.setText(mobile);
                OneLoginHelper.with().dismissAuthActivity();
            }
        });

        setText(mAgreementMsgTv);
    }

    private void setText(TextView view) {
        // Indices are found in textStart but applied to the SpannableString, so the two literals
        // must stay identical. Worked example: "我已阅读并同意" has 7 chars, so 用户服务协议 spans [7,15) with
        // length 8; after "、", privacyIndex is 16 and the span is [16,23) with length 7;
        // childRuleIndex is 24 and the span is [24,34) with length 10.
        String textStart = "我已阅读并同意《用户服务协议》、《隐私权政策》、《儿童信息保护规则》。";
        int startIndex = textStart.indexOf("《用户服务协议》");
        int privacyIndex = textStart.indexOf("《隐私权政策》");
        int childRuleIndex = textStart.indexOf("《儿童信息保护规则》");
        SpannableString span = new SpannableString("我已阅读并同意《用户服务协议》、《隐私权政策》、《儿童信息保护规则》。");
        span.setSpan(new ForegroundColorSpan(Color.parseColor("#21C483")), startIndex, startIndex + "《用户服务协议》".length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        span.setSpan(new ForegroundColorSpan(Color.parseColor("#21C483")), privacyIndex, privacyIndex + "《隐私权政策》".length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        span.setSpan(new ForegroundColorSpan(Color.parseColor("#21C483")), childRuleIndex, childRuleIndex + "《儿童信息保护规则》".length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        // AbsoluteSizeSpan with dip true sets each title to 14 dp, independent of the rest of the
        // line.
        span.setSpan(new AbsoluteSizeSpan(14, true), startIndex, startIndex + "《用户服务协议》".length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        span.setSpan(new AbsoluteSizeSpan(14, true), privacyIndex, privacyIndex + "《隐私权政策》".length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        span.setSpan(new AbsoluteSizeSpan(14, true), childRuleIndex, childRuleIndex + "《儿童信息保护规则》".length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        // Each clickable span opens LawActivity with the matching url and title extras. Its
        // updateDrawState sets no underline and does not call super, so the link colour is never
        // applied and the green ForegroundColorSpan decides the colour.
        span.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Intent intent = new Intent(QuickLoginActivity.this, LawActivity.class);


                intent.putExtra("url", "https://docs.example/legaldocument/service-agreement.html?noBack=1");
                intent.putExtra("title", "《用户服务协议》");
                startActivity(intent);
            }


            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setUnderlineText(false);
            }
        }, startIndex, startIndex + "《用户服务协议》".length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        span.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Intent intent = new Intent(QuickLoginActivity.this, LawActivity.class);

                intent.putExtra("url", "https://docs.example/legaldocument/privacy.html?noBack=1");
                intent.putExtra("title", "《隐私权政策》");
                startActivity(intent);
            }


            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setUnderlineText(false);
            }
        }, privacyIndex, privacyIndex + "《隐私权政策》".length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        span.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Intent intent = new Intent(QuickLoginActivity.this, LawActivity.class);

                intent.putExtra("url", "https://docs.example/legaldocument/teenager-notice.html?noBack=1");
                intent.putExtra("title", "《儿童信息保护规则》");
                startActivity(intent);
            }


            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setUnderlineText(false);
            }
        }, childRuleIndex, childRuleIndex + "《儿童信息保护规则》".length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        // LinkMovementMethod is required for taps to reach the ClickableSpans, and the transparent
        // highlight hides the selection tint that a tap would otherwise leave.
        view.setHighlightColor(Color.TRANSPARENT);
        view.setMovementMethod(LinkMovementMethod.getInstance());
        view.setText(span);
    }

    @Override
    public void geetQuickLoginSuccess(LoginVO vo) {
        // Login info is stored before branching, so both school selection and getCurrentUser see
        // the new session.
        CrystalContext.getInstance().setLoginInfo(vo);
        // An empty school code sends the user to school selection and dismisses loading here;
        // otherwise LoginFlow.parse sees the result before the current user is fetched.
        if (TextUtils.isEmpty(vo.getStudent().getSchoolCode())) {
            disLoading();
            startActivity(new Intent(this, LoginSelectSchoolActivity.class));
            finish();
        } else {
            LoginFlow.parse(vo);
            getPresenter().getCurrentUser();
        }
    }

    @Override
    public void geetQuickLoginError(String msg) {
        ToastUtil.show(msg);
    }

    @Override
    public void onGetCurrentUserSuccess(GetCurrentUserVO vo) {
        // The OneLogin listener is removed before leaving, so SDK callbacks cannot touch this
        // finishing activity.
        OneLoginHelper.with().removeOneLoginListener();
        CrystalContext.getInstance().setCurrentUser(vo.getObject());
        ProtectEyeSettingHelper.getInstance().reOpen(CrystalApp.getInstance());
        // LoginFlow.next picks the next screen, and finish drops the quick-login screen from the
        // back stack.
        LoginFlow.next(this);
        finish();
    }

    @Override
    public void onGetCurrentUserFailed(String msg) {
        ToastUtil.show(msg);
    }

    @Override
    protected IQuickLoginPresenter createPresenter() {
        return new QuickLoginPresenter(this, this);
    }

    @Override
    protected IQuickLoginView createView() {
        return this;
    }


    @Override
    public void showLoading() {
        // showLoading and disLoading go through AeduFaceLoadingDialog's static show and dismiss,
        // so the SDK callbacks and the success paths all close the same dialog.
        AeduFaceLoadingDialog.show(this);
    }

    @Override
    public void disLoading() {
        AeduFaceLoadingDialog.dismiss();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
