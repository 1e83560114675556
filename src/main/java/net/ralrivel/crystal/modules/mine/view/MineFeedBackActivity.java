/*
 * Feedback form with a live character count, a submit button and a back button. The presenter
 * carries out the submission. onCreate sets the layout and binds the @BindView fields. initView
 * attaches the click handlers and a TextWatcher that keeps mContent equal to the trimmed text.
 * Submit sends mContent to the presenter's commitFeedBack, or shows a toast when it is empty. The
 * presenter answers through onCommitFeedBackSuccess or onCommitFeedBackFailed.
 */
package net.ralrivel.crystal.modules.mine.view;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import net.ralrivel.aeduui.widget.actionbtn.ActionBtn;
import net.ralrivel.crystal.R;
import net.ralrivel.crystal.base.BaseActivity;
import net.ralrivel.crystal.modules.mine.presenter.IMineFeedBackPresenter;
import net.ralrivel.crystal.modules.mine.presenter.MineFeedBackPresenter;
import net.ralrivel.crystal.utils.ToastUtil;

public class MineFeedBackActivity extends BaseActivity<IMineFeedBackView, IMineFeedBackPresenter> implements IMineFeedBackView {

    /**
     * Must be bound before initView attaches its watcher at the end of that method.
     */
    @BindView(R.id.et_mine_feed_back_content)
    EditText mFeedBackContentEt;
    @BindView(R.id.tv_text_num)
    TextView mTextNumTv;

    /**
     * 内容
     */
    private String mContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_feed_back);
        // Fills the @BindView fields from the layout just set, so it has to follow setContentView.
        ButterKnife.bind(this);
    }

    //隐藏标题栏
    @Override
    protected void initViewsInActionBar( ActionBtn back, RelativeLayout middleView , TextView pageTitle , LinearLayout right ){
        super.initViewsInActionBar(back,middleView,pageTitle,right);
        middleView.setVisibility(View.GONE);
    }

    @Override
    protected void initView() {
        super.initView();

        findViewById(R.id.update_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Because mContent is trimmed, input made only of spaces counts as empty here.
                if (TextUtils.isEmpty(mContent)){
                    ToastUtil.show(R.string.mine_feedback_content_empty);
                }else{
                    getPresenter().commitFeedBack(mContent);
                }
            }
        });

        findViewById(R.id.back_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mFeedBackContentEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trimming also sets the count. For example, "  hi " becomes "hi" and the counter
                // shows "2/300".
                mContent = String.valueOf(s).trim();
                mTextNumTv.setText(mContent.length() + "/300");
            }
        });
    }

    @Override
    protected IMineFeedBackPresenter createPresenter() {
        // The activity is passed for both constructor arguments.
        return new MineFeedBackPresenter(this, this);
    }

    @Override
    protected IMineFeedBackView createView() {
        // The activity implements IMineFeedBackView, so it serves as its own view.
        return this;
    }

    /**
     * 意见反馈提交成功回调
     */
    @Override
    public void onCommitFeedBackSuccess() {
        ToastUtil.show(R.string.mine_feedback_commit_success);
        // The screen closes only on success.
        finish();
    }

    /**
     * 意见反馈提交失败回调
     */
    @Override
    public void onCommitFeedBackFailed() {
        // The screen and mContent are kept on failure, so tapping submit again resends the same
        // text.
        ToastUtil.show(R.string.mine_feedback_commit_failed);
    }
}
