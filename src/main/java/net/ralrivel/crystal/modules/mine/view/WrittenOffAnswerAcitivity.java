/*
 * Displays the text passed in the "answer" extra during account cancellation. However the user
 * leaves (confirm button, the title bar's left button or system back), they return to
 * MineSettingActivity rather than the previous screen. The text survives recreation through
 * onSaveInstanceState.
 */
package net.ralrivel.crystal.modules.mine.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import net.ralrivel.aedu.mvp.IAeduMvpPresenter;
import net.ralrivel.aedu.mvp.IAeduMvpView;
import net.ralrivel.crystal.R;
import net.ralrivel.crystal.base.BaseActivity;

/**
 * 帐号注销：原因说明
 */
public class WrittenOffAnswerAcitivity extends BaseActivity {
    @BindView(R.id.tv_answer_msgShow)
    TextView mMsgShowTv;
    @BindView(R.id.btn_answer_know)
    Button mKnowBtn;
    private String answer;
    /**
     * A reference to this activity used as the Intent context from inside listeners.
     */
    private WrittenOffAnswerAcitivity mContext;
    @Override
    protected IAeduMvpView createView() {
        return null;
    }

    @Override
    protected IAeduMvpPresenter createPresenter() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // On first launch the text comes from the starting intent; after recreation it comes from
        // the bundle written in onSaveInstanceState under the same key.
        if (savedInstanceState == null){
            answer = getIntent().getStringExtra("answer");
        }else {
            answer = savedInstanceState.getString("answer");
        }
        setContentView(R.layout.activity_writtenoff_answer);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        super.initView();
        mMsgShowTv.setText(answer);
        setTitle("帐号注销");
        getLeftButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickKnow();
            }
        });
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("answer",answer);
    }

    @OnClick(R.id.btn_answer_know)
    public void onViewClicked() {
        clickKnow();
    }
    private void clickKnow(){
        Intent intent = new Intent(mContext,MineSettingActivity.class);
        // CLEAR_TOP removes every activity above an existing MineSettingActivity in the task, so
        // the cancellation screens do not stay on the back stack.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    @Override
    public void onBackPressed() {
        clickKnow();
    }
}
