/*
 * Runs the verification step of account cancellation: it requests an SMS code for a phone number,
 * counts down before another request is allowed, checks the entered code, and then asks the
 * presenter to save the cancellation. Work goes through WrittenOffMessagePresenter, which reports
 * back through the view callbacks: requestCodeSucc starts the countdown, checkCodeSucc triggers
 * the save, and jumpToAnswer opens WrittenOffAnswerAcitivity. Whether the "mobile" extra holds a
 * bound number decides which input section, code field and code label are used.
 */
package net.ralrivel.crystal.modules.mine.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import net.ralrivel.aeduui.widget.AeduFaceLoadingDialog.AeduFaceLoadingDialog;
import net.ralrivel.crystal.R;
import net.ralrivel.crystal.base.BaseActivity;
import net.ralrivel.crystal.modules.mine.presenter.IWrittenOffMessagePresenter;
import net.ralrivel.crystal.modules.mine.presenter.WrittenOffMessagePresenter;
import net.ralrivel.crystal.modules.mine.util.DownCounter;
import net.ralrivel.crystal.utils.ToastUtil;

public class WrittenOffMessageActivity extends BaseActivity<IWrittenOffMessageView, IWrittenOffMessagePresenter> implements IWrittenOffMessageView {
    @BindView(R.id.tv_message_bindMobileShow)
    TextView mBindMobileShowTv;
    @BindView(R.id.ll_message_hadMobile)
    LinearLayout mHadMobileLl;
    @BindView(R.id.edt_message_mobile)
    EditText mMobileEdt;
    @BindView(R.id.tv_message_noMobileCode)
    TextView mNoMobileCodeTv;
    @BindView(R.id.edt_message_noMobileCode)
    EditText mNoMobileCodeEdt;
    @BindView(R.id.ll_message_noMobile)
    LinearLayout mNoMobileLl;
    @BindView(R.id.edt_message_hadMobileCode)
    EditText mHadMobileCodeEdt;
    @BindView(R.id.tv_message_hadMobileCode)
    TextView mHadMobileCodeTv;
    @BindView(R.id.btn_message_writtenOff)
    Button mWrittenOffBtn;
    @BindView(R.id.ll_message_hadMobileCode)
    LinearLayout mHadMobileCodeLl;
    @BindView(R.id.ll_message_hadMobileTip)
    LinearLayout mHadMobileTipLl;

    private DownCounter mDownCounter;
    /**
     * The number sent with every request: either the bound number from the intent or the number
     * typed when a code was last requested.
     */
    private String mobile = "";
    /**
     * True only when the starting intent carried a non-empty "mobile" extra.
     */
    private boolean hadMobile;
    private String code = "";
    private WrittenOffMessageActivity mContext;

    @Override
    protected IWrittenOffMessageView createView() {
        return this;
    }

    @Override
    protected IWrittenOffMessagePresenter createPresenter() {
        // Passes this activity both as the context and as the view the presenter reports to.
        return new WrittenOffMessagePresenter(this,this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        if (savedInstanceState==null){
            mobile = getIntent().getStringExtra("mobile");
            hadMobile = !TextUtils.isEmpty(mobile);
        }else {
            mobile = savedInstanceState.getString("mobile");
            // hadMobile is read from the intent again, not from mobile, because in the unbound
            // case the saved mobile may hold a typed number, which must not switch the screen to
            // the bound layout.
            hadMobile = !TextUtils.isEmpty(getIntent().getStringExtra("mobile"));
        }
        setContentView(R.layout.activity_written_off_message);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        super.initView();
        setTitle("帐号注销");
        ///////////////初始化绑定手机样式
        if (hadMobile){
            //已绑定手机
            mHadMobileTipLl.setVisibility(View.VISIBLE);
            mHadMobileCodeLl.setVisibility(View.VISIBLE);
            mNoMobileLl.setVisibility(View.GONE);
            mBindMobileShowTv.setText(mobile);
        }else {
            //未绑定手机
            mHadMobileCodeLl.setVisibility(View.GONE);
            mHadMobileTipLl.setVisibility(View.GONE);
            mNoMobileLl.setVisibility(View.VISIBLE);
        }
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("mobile",mobile);

    }

    @OnClick({R.id.tv_message_noMobileCode, R.id.tv_message_hadMobileCode,R.id.btn_message_writtenOff})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_message_noMobileCode:
                // The typed number is stored here, so a later submit uses the number the code was
                // sent to even if the field is edited afterwards.
                mobile = mMobileEdt.getText().toString().trim();
                boolean mobileNO = isMobileNO(mobile);
                if (mobileNO) {
                    Map<String, String> mobileParams = new HashMap<>();
                    mobileParams.put("mobile", mobile);
                    AeduFaceLoadingDialog.show(mContext);
                    getPresenter().sendMobileSms(mobileParams);
                }else {
                    ToastUtil.show("请输入正确的手机号");
                }

                break;
            case R.id.tv_message_hadMobileCode:
                // With a bound number there is no format check; the intent's number is sent as is.
                Map<String, String> mobileParams = new HashMap<>();
                mobileParams.put("mobile", mobile);
                AeduFaceLoadingDialog.show(mContext);
                getPresenter().sendMobileSms(mobileParams);
                break;
            case R.id.btn_message_writtenOff:
                // In the unbound case mobile stays empty until a valid number has been used to
                // request a code, so submitting before any request stops here.
                if (TextUtils.isEmpty(mobile)){
                    ToastUtil.show("请输入手机号");
                    return;
                }
                // The code is read from the field of the section initView made visible.
                if (hadMobile){
                   code = mHadMobileCodeEdt.getText().toString().trim();
                }else {
                    code = mNoMobileCodeEdt.getText().toString().trim();
                }
                if (TextUtils.isEmpty(code)){
                    ToastUtil.show("请输入验证码");
                    return;
                }
                // The code is sent together with mobile so the check can pair it with the number
                // the SMS went to.
                Map<String,String> codeParams = new HashMap<>();
                codeParams.put("code",code);
                codeParams.put("mobile",mobile);
                AeduFaceLoadingDialog.show(mContext);
                getPresenter().checkMobileSmsCode(codeParams);
                break;

        }
    }

    /**
     * 验证手机号码是否正确的方法
     */
    public static boolean isMobileNO(String mobile) {
        if (TextUtils.isEmpty(mobile)) {
            return false;
        } else {
            // The optional prefix allows 0, 86 or 17951 before an 11-digit number starting with 1;
            // for example "8613812345678" matches, while "23812345678" and the 10-digit
            // "1381234567" do not.
            String telRegex = "^(0|86|17951)?1[0-9]{10}$";

            return Pattern.compile(telRegex).matcher(mobile).matches();
        }

    }

    /**
     * 启动倒计时
     */
    public void startConter(final TextView tv) {
        // Cancelling the previous counter stops two counters from writing to the same label when a
        // code is requested again.
        if (mDownCounter != null) {
            mDownCounter.cancel();
        }
        // The label is disabled while counting, so no new request starts until onComplete
        // re-enables it; onTick shows the value it is given, such as "59s后获取".
        mDownCounter = new DownCounter(60, new DownCounter.Listener() {
            @Override
            public void onStart() {
                tv.setEnabled(false);
                tv.setBackgroundResource(R.drawable.shape_written_off_code_counter);
            }

            @Override
            public void onTick(int times) {
                tv.setText(times + "s后获取");
            }

            @Override
            public void onComplete() {
                tv.setBackgroundResource(R.drawable.shape_green_rct);
                tv.setText("获取验证码");
                tv.setEnabled(true);
            }

            @Override
            public void onCanceled() {

            }
        });
        mDownCounter.start();
    }

    @Override
    public void onDestroy() {
        // Cancelled before super.onDestroy, so no later tick writes to this destroyed screen's
        // views.
        if (mDownCounter != null) {
            mDownCounter.cancel();
        }
        super.onDestroy();
    }

    /**
     * The countdown runs on the code label of whichever section initView made visible, chosen by
     * the same hadMobile flag.
     */
    @Override
    public void requestCodeSucc() {
        //请求接口成功
        startConter(hadMobile?mHadMobileCodeTv:mNoMobileCodeTv);
    }

    @Override
    public void checkCodeSucc() {
        // Only mobile is sent to the save call, which comes after the code check has succeeded.
        Map<String,String> params=new HashMap<>();
        params.put("mobile",mobile);
        getPresenter().writtenOffSave(params);
    }

    @Override
    public void jumpToAnswer(List<String> reasonList) {
        // Builds a numbered list: ["a","b"] gives "1、a\n2、b\n", and an empty list gives an empty
        // string.
        String answer ="";
        for(int i = 0;i<reasonList.size();i++){
            answer += (i+1) +"、" +reasonList.get(i)+"\n";
        }

        Intent intent = new Intent(mContext,WrittenOffAnswerAcitivity.class);
        intent.putExtra("answer",answer);
        startActivity(intent);
        // This screen is finished so it does not stay on the back stack behind the answer screen.
        finish();
    }

    @Override
    public void checkCodeFail(String message) {

    }
}
