/*
 * Collects privacy feedback text and posts it to the feedback endpoint of IMineService. A text
 * watcher keeps the trimmed text in mContent and updates the character counter, and the bottom
 * button sends mContent as the "content" field while a loading dialog is shown. A response status
 * of 0 shows a success toast and closes the screen; any other status shows the server's message.
 * The dialog is closed in onComplete, and the screen has no presenter.
 */
package net.ralrivel.crystal.modules.mine.view;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.squareup.retrofit2.ApiServiceManager;

import java.util.HashMap;
import java.util.Map;

import net.ralrivel.aedu.mvp.IAeduMvpPresenter;
import net.ralrivel.aedu.mvp.IAeduMvpView;
import net.ralrivel.aeduui.widget.AeduFaceLoadingDialog.AeduFaceLoadingDialog;
import net.ralrivel.crystal.R;
import net.ralrivel.crystal.base.BaseActivity;
import net.ralrivel.crystal.common.CommonCallback;
import net.ralrivel.crystal.http.EmptyVO;
import net.ralrivel.crystal.modules.mine.service.IMineService;
import net.ralrivel.crystal.utils.ToastUtil;

import retrofit2.Response;

public class MinePersionalFeedBackActivity extends BaseActivity {
    private EditText inputEdt;
    private TextView mTextNumTv;
    /**
     * Stays null until the first edit, and TextUtils.isEmpty treats null as empty.
     */
    private String mContent;
    private MinePersionalFeedBackActivity mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mContext = this;
        setTitle("隐私反馈");
        setContentView(R.layout.activity_persional_feed_back);

        inputEdt = (EditText) findViewById(R.id.edt_persional_feedBack);
        mTextNumTv = (TextView) findViewById(R.id.tv_text_num);

        inputEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Example: typing "  hi  " stores "hi", and the counter reads "2/300", so the
                // counter shows the trimmed length rather than the raw input's.
                mContent = String.valueOf(s).trim();

                mTextNumTv.setText(mContent.length() + "/300");
            }
        });

        findViewById(R.id.btn_bottom).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (TextUtils.isEmpty(mContent)) {
                    ToastUtil.show("请输入内容");
                    return;
                }

                // Shown before the request is queued and dismissed again in onComplete below.
                AeduFaceLoadingDialog.show(mContext);

                Map<String, String> mParams = new HashMap<>();
                mParams.put("content", mContent);

                // enqueue sends the request without blocking, and the result arrives in the
                // callback below.
                ApiServiceManager.getService(IMineService.class)
                        .persionalFeedback(mParams)
                        .enqueue(new CommonCallback<EmptyVO>() {

                            @Override
                            public void onResponse(Response<EmptyVO> response) {
                                EmptyVO emptyVO = response.body();
                                // Status 0 counts as success here, and finish closes the screen
                                // only in that case, so after a failure the user can edit the text
                                // and send again.
                                if (emptyVO.getStatus() == 0) {
                                    ToastUtil.show("反馈成功");
                                    finish();
                                } else {
                                    ToastUtil.show(emptyVO.getMessage());
                                }
                            }

                            @Override
                            protected void onComplete() {
                                // The base onComplete runs first, and then the loading dialog is
                                // closed.
                                super.onComplete();
                                AeduFaceLoadingDialog.dismiss();
                            }

                            @Override
                            public void onRequestDataError(Throwable throwable) {
                                // This only passes the error to the base callback's handling.
                                super.onRequestDataError(throwable);
                            }
                        });
            }
        });
    }

    @Override
    protected IAeduMvpPresenter createPresenter() {
        return null;
    }

    @Override
    protected IAeduMvpView createView() {
        return null;
    }
}
