/*
 * Runs the first step of phone-code login: the user types a phone number, ticks the agreement row,
 * and taps the button to ask the presenter for an image captcha. The presenter answers through the
 * ICodeLoginView callbacks. A non-empty base64 image opens ImageCodeCheckDialog, and the code
 * typed there goes with the stored phone number to sendSms. When the SMS is sent, the dialog
 * closes, CheckCodeActivity starts with the number, and this screen finishes. mPhoneStr, refreshed
 * on every edit, and seleteTag, toggled by the agreement row, carry the state between these steps.
 */
package net.ralrivel.crystal.modules.login.view;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import net.ralrivel.crystal.R;
import net.ralrivel.crystal.base.BaseActivity;
import net.ralrivel.crystal.modules.login.dialog.ImageCodeCheckDialog;
import net.ralrivel.crystal.modules.login.presenter.CodeLoginPresenter;
import net.ralrivel.crystal.modules.login.presenter.ICodeLoginPresenter;
import net.ralrivel.crystal.modules.login.vo.LoginGetImageVO;
import net.ralrivel.crystal.modules.mine.view.LawActivity;
import net.ralrivel.crystal.utils.CommonUtils;
import net.ralrivel.crystal.utils.ToastUtil;

/**
 * 功能描述：快捷登录第一步（获取验证码）
 */
public class CodeLoginActivity extends BaseActivity<ICodeLoginView, ICodeLoginPresenter> implements ICodeLoginView {

    /**
     * Phone input. Its text watcher keeps mPhoneStr in sync and drives the button state and the
     * delete icon.
     */
    @BindView(R.id.et_login_phone)
    EditText mPhoneEt;

    /**
     * Clear-text icon. It is visible only while the trimmed input is non-empty.
     */
    @BindView(R.id.iv_login_phone_delete)
    ImageView mDeleteIv;

    /**
     * Enabled only while the trimmed phone text is non-empty. Its click still checks the agreement
     * and the number format before any request.
     */
    @BindView(R.id.btn_login_get_code)
    Button mGetCodeBtn;

    // 同意按钮
    @BindView(R.id.ll_user_agreement)
    LinearLayout mUserAgreementLl;

    /**
     * Check mark image. checkAgreementLl swaps it between the checked and unchecked drawables.
     */
    @BindView(R.id.iv_agreement_tag)
    ImageView mTagIv;

    /**
     * Agreement sentence. setText turns its three document titles into tappable links.
     */
    @BindView(R.id.tv_agreement_msg)
    TextView mAgreementMsgTv;

    /**
     * 用户协议是否同意
     */
    private boolean seleteTag = false;

    /**
     * Trimmed phone text as of the last edit, and null before the first edit. The same value feeds
     * the image-code request, the SMS request and the next screen.
     */
    private String mPhoneStr;

    /**
     * Kept in a field so that onSendSMSSuccess can dismiss the dialog that onGetImageCodeSuccess
     * opened.
     */
    private ImageCodeCheckDialog mImageCodeDialog;


    /**
     * The layout must be set before ButterKnife.bind, and binding must finish before initView
     * touches the bound views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_code_login);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void initView() {
        super.initView();
        mPhoneEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trimming makes input of only spaces count as empty. For example, "  " becomes
                // "", which disables the button and hides the delete icon.
                mPhoneStr = String.valueOf(s).trim();
                if (!TextUtils.isEmpty(mPhoneStr)) {
                    mGetCodeBtn.setEnabled(true);
                    mDeleteIv.setVisibility(View.VISIBLE);
                } else {
                    mGetCodeBtn.setEnabled(false);
                    mDeleteIv.setVisibility(View.INVISIBLE);
                }
            }
        });

        // 获取验证码
        mGetCodeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The agreement is checked first and the number format second. Either failure
                // returns before any request reaches the presenter.
                if (!seleteTag) {
                    // 同意协议提示动画
                    LoginActivity.overshootAnimation(mUserAgreementLl);
                    ToastUtil.show("同意下方协议才可以登录哦~");
                    return;
                }
                if (!CommonUtils.isMobileValid(mPhoneStr)) {
                    ToastUtil.show(R.string.activity_login_phone_invalid);
                    mPhoneEt.requestFocus();
                    return;
                }
                // The presenter answers through onGetImageCodeSuccess or onGetImageCodeError.
                getPresenter().getImageCode(mPhoneStr);
            }
        });

        // 清空文本框
        mDeleteIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting empty text fires the watcher above, which disables the button and hides
                // this icon.
                mPhoneEt.setText("");
            }
        });

        setText(mAgreementMsgTv);
    }

    /**
     * Each bracketed title must appear word for word in text, because its span range starts at
     * indexOf of that literal and ends at start plus the literal's length. If a title is changed
     * in one place and not the other, indexOf returns -1 and the range is wrong.
     */
    private void setText(TextView tv) {
        String text = "我已阅读并同意《用户服务协议》、《隐私权政策》、《儿童信息保护规则》。";
        int userAgreementStart = text.indexOf("《用户服务协议》");
        int privacyStart = text.indexOf("《隐私权政策》");
        int childStart = text.indexOf("《儿童信息保护规则》");
        SpannableString span = new SpannableString(text);
        // All three titles get the same accent color. The ranges exactly cover each bracketed
        // title, brackets included.
        span.setSpan(new ForegroundColorSpan(Color.parseColor("#21C483")), userAgreementStart, userAgreementStart + "《用户服务协议》".length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        span.setSpan(new ForegroundColorSpan(Color.parseColor("#21C483")), privacyStart, privacyStart + "《隐私权政策》".length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        span.setSpan(new ForegroundColorSpan(Color.parseColor("#21C483")), childStart, childStart + "《儿童信息保护规则》".length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        // The true flag makes 14 a dip size rather than pixels, so the titles scale with screen
        // density.
        span.setSpan(new AbsoluteSizeSpan(14, true), userAgreementStart, userAgreementStart + "《用户服务协议》".length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        span.setSpan(new AbsoluteSizeSpan(14, true), privacyStart, privacyStart + "《隐私权政策》".length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        span.setSpan(new AbsoluteSizeSpan(14, true), childStart, childStart + "《儿童信息保护规则》".length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        // Each of the three clickable spans opens LawActivity with its own url and title extras.
        // Each overrides updateDrawState only to drop the default link underline.
        ClickableSpan userAgreementSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent mIntent = new Intent(CodeLoginActivity.this, LawActivity.class);
                mIntent.putExtra("url", "https://portal.example/legaldocument/service-agreement.html?noBack=1");
                mIntent.putExtra("title", "《用户服务协议》");
                CodeLoginActivity.this.startActivity(mIntent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);
            }

        };
        span.setSpan(userAgreementSpan, userAgreementStart, userAgreementStart + "《用户服务协议》".length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        ClickableSpan privacySpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent mIntent = new Intent(CodeLoginActivity.this, LawActivity.class);
                mIntent.putExtra("url", "https://portal.example/legaldocument/privacy.html?noBack=1");
                mIntent.putExtra("title", "《隐私权政策》");
                CodeLoginActivity.this.startActivity(mIntent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);
            }

        };
        span.setSpan(privacySpan, privacyStart, privacyStart + "《隐私权政策》".length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        ClickableSpan childSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent mIntent = new Intent(CodeLoginActivity.this, LawActivity.class);
                mIntent.putExtra("url", "https://portal.example/legaldocument/teenager-notice.html?noBack=1");
                mIntent.putExtra("title", "《儿童信息保护规则》");
                CodeLoginActivity.this.startActivity(mIntent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);
            }

        };
        span.setSpan(childSpan, childStart, childStart + "《儿童信息保护规则》".length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        // A transparent highlight hides the press flash on a tapped link. LinkMovementMethod is
        // what lets the ClickableSpans receive taps at all.
        tv.setHighlightColor(Color.TRANSPARENT);
        tv.setMovementMethod(LinkMovementMethod.getInstance());
        tv.setText(span);
    }

    /**
     * Each tap on the agreement row flips seleteTag and shows the matching check icon. The button
     * click reads this flag.
     */
    @OnClick(R.id.ll_user_agreement)
    public void checkAgreementLl() {
        seleteTag = !seleteTag;
        mTagIv.setImageResource(seleteTag ? R.drawable.ic_user_checked : R.drawable.ic_user_unchecked);
    }

    @Override
    public void onGetImageCodeSuccess(LoginGetImageVO loginGetImageVO) {
        // A null or empty base64 image gets the same toast as a failed request.
        if (!TextUtils.isEmpty(loginGetImageVO.getBase64Image())) {
            mImageCodeDialog = new ImageCodeCheckDialog(this, loginGetImageVO.getBase64Image(), new ImageCodeCheckDialog.onImageCodeCheckListener() {
                @Override
                public void onOk(Dialog dialog, String imageCodeCheckCode) {
                    // Sends the typed captcha code together with the current mPhoneStr. The dialog
                    // is dismissed in onSendSMSSuccess.
                    getPresenter().sendSms(imageCodeCheckCode, mPhoneStr);
                }
            });
            mImageCodeDialog.show();
        } else {
            ToastUtil.show("获取验证码图片失败");
        }

    }

    @Override
    public void onGetImageCodeError(String error) {
        ToastUtil.show("获取验证码图片失败");
    }

    @Override
    public void onSendSMSSuccess() {
        ToastUtil.show("验证码发送成功");
        // The dialog is dismissed before the screen changes. finish then removes this screen, so
        // going back from CheckCodeActivity does not return here.
        mImageCodeDialog.dismiss();
        Intent mIntent = new Intent(this, CheckCodeActivity.class);
        mIntent.putExtra("PHONE_NUMBER", mPhoneStr);
        startActivity(mIntent);
        finish();
    }

    @Override
    public void onSendSMSError(String error) {
        // Shows the presenter's message as it is. This method does not close the captcha dialog.
        ToastUtil.show(error);
    }

    @Override
    protected ICodeLoginPresenter createPresenter() {
        // Passes this activity as both constructor arguments.
        return new CodeLoginPresenter(this, this);
    }

    @Override
    protected ICodeLoginView createView() {
        // The activity serves as its own ICodeLoginView.
        return this;
    }
}
