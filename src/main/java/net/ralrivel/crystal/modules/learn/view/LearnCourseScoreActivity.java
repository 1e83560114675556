/*
 * Lets the user write a course comment and pick a one-to-five-star score, sends both through the
 * presenter, and hands the outcome back to the calling activity as a result. The intent supplies
 * the two target ids and, when the user has already scored, that score; a nonzero score locks the
 * stars and shows it. Star taps store 2, 4, 6, 8 or 10 in mScore, which the submit handler sends
 * with the trimmed text. The presenter answers through commentScoreFinishSuc or
 * commentScoreFinishFail and through requestComplete. These close the screen with a result,
 * re-enable submitting, and dismiss the loading dialog. Back, by key or by the header image,
 * closes with the no-change code.
 */
package net.ralrivel.crystal.modules.learn.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

import net.ralrivel.aeduui.widget.AeduFaceLoadingDialog.AeduFaceLoadingDialog;
import net.ralrivel.aeduui.widget.actionbtn.ActionBtn;
import net.ralrivel.crystal.R;
import net.ralrivel.crystal.base.BaseActivity;
import net.ralrivel.crystal.modules.learn.presenter.ILearnCourseScorePresenter;
import net.ralrivel.crystal.modules.learn.presenter.LearnCourseScorePresenter;
import net.ralrivel.crystal.utils.ToastUtil;

public class LearnCourseScoreActivity extends BaseActivity<ILearnCourseScoreView, ILearnCourseScorePresenter> implements View.OnClickListener, ILearnCourseScoreView {

    /**
     * topTargetId
     */
    public static final String TOP_TARGET_ID = "topTargetId";
    /**
     * targetId
     */
    public static final String TARGET_ID = "targetId";
    /**
     * 分数
     */
    public static final String MY_SCORE = "myScore";
    /**
     * 退出评论时返回成功
     */
    private static final int RESULTCOURSESUCCESS = 0;
    /**
     * 退出评论时返回失败
     */
    private static final int RESULTCOURSEFAIL = 1;
    /**
     * 直接返回的标记
     */
    private static final int RESULTNOCHAGEBACK = 2;

    /**
     * Sent under the TOP_TARGET_ID key; it is read from the intent in initData, so it stays null
     * if that extra is absent.
     */
    private String mTopTargetId;

    /**
     * Sent under the TARGET_ID key; it is filled in initData the same way, and is null when the
     * extra is missing.
     */
    private String mTargetId;

    /**
     * 评论文本框
     */
    private EditText mContentEdit;

    /**
     * 当前对象
     */
    private LearnCourseScoreActivity mContext;
    /**
     * 提交评论按钮
     */
    private TextView submitCommentTv;
    /**
     * 选择评分
     */
    private RelativeLayout starRl01;
    /**
     * The five star rows share this activity's onClick, which tells them apart by view id.
     */
    private RelativeLayout starRl02;
    private RelativeLayout starRl03;
    private RelativeLayout starRl04;
    private RelativeLayout starRl05;
    /**
     * 所选的分数
     */
    private int mScore;
    /**
     * 选择星级的样式
     */
    private ImageView img01;
    /**
     * setImagResource only repaints stars two to five, so img01 and tv01 keep their layout look
     * for every score.
     */
    private ImageView img02;
    private ImageView img03;
    private ImageView img04;
    private ImageView img05;

    /**
     * Each label is recolored together with the star image of the same number: the selected color
     * when that star is lit, the normal color otherwise.
     */
    private TextView tv01;
    private TextView tv02;
    private TextView tv03;
    private TextView tv04;
    private TextView tv05;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept as the Context for toasts, colors, the loading dialog and finish in the callbacks
        // below.
        mContext = this;
        setContentView(R.layout.activity_learn_course_score);
        // mScore starts at the existing score, or at 10 when there is none, so submitting without
        // tapping a star sends the shown score.
        mScore = getIntent().getIntExtra(MY_SCORE, 0) != 0 ? getIntent().getIntExtra(MY_SCORE, 0) : 10;
    }

    @Override
    protected void initViewsInActionBar(ActionBtn actionBtnLeft, RelativeLayout actionBtnCenterLayout, TextView actionBtnCenterTxt, LinearLayout actionBtnRightLayout) {
        super.initViewsInActionBar(actionBtnLeft, actionBtnCenterLayout, actionBtnCenterTxt, actionBtnRightLayout);
        // The shared action bar's center area is hidden because this screen sets its own title on
        // the header text in initView.
        actionBtnCenterLayout.setVisibility(View.GONE);
    }

    @Override
    protected ILearnCourseScorePresenter createPresenter() {
        // The presenter gets this activity both as its Context and, through createView, as the
        // view it reports back to.
        return new LearnCourseScorePresenter(mContext, createView());
    }

    @Override
    protected void initView() {
        super.initView();
        mContentEdit = (EditText) findViewById(R.id.edt_course_score_content);
        submitCommentTv = (TextView) findViewById(R.id.submit_comment_tv);
        // The watcher does not cut the text. It shows the toast on every change while the length
        // is 299 or more, including deletions that still leave 299 characters.
        mContentEdit.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //判断输入的文字是否达到上限，如果达到，则弹出toast。
                if (s.length() >= 299) {
                    ToastUtil.show(getResources().getString(R.string.too_much_word));
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        //评分模块的初始化
        starRl01 = (RelativeLayout) findViewById(R.id.first_star_rl);
        starRl02 = (RelativeLayout) findViewById(R.id.secound_star_rl);
        starRl03 = (RelativeLayout) findViewById(R.id.third_star_rl);
        starRl04 = (RelativeLayout) findViewById(R.id.fourth_star_rl);
        starRl05 = (RelativeLayout) findViewById(R.id.fifth_star_rl);
        // setOnClickListener makes a view clickable, so the lock in the branch below has to come
        // after these calls or it would be undone.
        starRl01.setOnClickListener(this);
        starRl02.setOnClickListener(this);
        starRl03.setOnClickListener(this);
        starRl04.setOnClickListener(this);
        starRl05.setOnClickListener(this);
        img01 = (ImageView) findViewById(R.id.first_img);
        img02 = (ImageView) findViewById(R.id.secound_img);
        img03 = (ImageView) findViewById(R.id.third_img);
        img04 = (ImageView) findViewById(R.id.fourth_img);
        img05 = (ImageView) findViewById(R.id.fifth_img);
        //评分对应的文字
        tv01 = (TextView) findViewById(R.id.first_tv);
        tv02 = (TextView) findViewById(R.id.secound_tv);
        tv03 = (TextView) findViewById(R.id.third_tv);
        tv04 = (TextView) findViewById(R.id.fourth_tv);
        tv05 = (TextView) findViewById(R.id.fifth_tv);

        // The extra is checked again instead of mScore, because mScore is never 0: with no prior
        // score it already holds 10 and can't show that no score exists.
        if (getIntent().getIntExtra(MY_SCORE, 0) != 0) {//当前有评论 则不能点击星级
            starRl01.setClickable(false);
            starRl02.setClickable(false);
            starRl03.setClickable(false);
            starRl04.setClickable(false);
            starRl05.setClickable(false);
            // The stored score is painted once here; a value other than 2, 4, 6, 8 or 10 leaves
            // every star as the layout draws it.
            setImagResource(getIntent().getIntExtra(MY_SCORE, 0));
        } else {
            // With no prior score, mScore stays 10 until a star is tapped.
            starRl01.setClickable(true);
            starRl02.setClickable(true);
            starRl03.setClickable(true);
            starRl04.setClickable(true);
            starRl05.setClickable(true);
        }
        //提交评价
        submitCommentTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A comment made only of whitespace counts as empty, and nothing is sent.
                if (TextUtils.isEmpty(mContentEdit.getText().toString().trim())) {
                    ToastUtil.show(mContext.getResources().getString(R.string.please_import_comment));
                } else {
                    // Disabling the button blocks a second request while one is pending. It is
                    // enabled again only by commentScoreFinishFail; on success the activity
                    // finishes instead.
                    submitCommentTv.setClickable(false);
                    AeduFaceLoadingDialog.show(mContext);
                    // The id constants double as request keys. The score goes as a decimal string,
                    // e.g. the fourth star gives mScore 8 and "8". Null ids are put as they are.
                    final Map<String, String> param = new HashMap<>(4);
                    param.put(TOP_TARGET_ID, mTopTargetId);
                    param.put(TARGET_ID, mTargetId);
                    param.put("content", mContentEdit.getText().toString().trim());
                    param.put("score", mScore + "");
                    getPresenter().commentScoreFinish(param);
                }
            }
        });
        findViewById(R.id.activity_learn_lesson_back_img).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Code 2 with no data tells the caller nothing changed; the back key in onKeyDown
                // returns the same.
                setResult(RESULTNOCHAGEBACK, null);
                finish();
            }
        });
        ((TextView) findViewById(R.id.activity_learn_lesson_title_text)).setText("课程评价");

    }

    @Override
    protected void initData() {
        super.initData();
        // Both ids come from the intent as strings; a missing extra gives null.
        mTopTargetId = getIntent().getStringExtra(TOP_TARGET_ID);
        mTargetId = getIntent().getStringExtra(TARGET_ID);
    }

    @Override
    public void onClick(View v) {
        // Star n sets mScore to 2n and repaints. For example, the third row gives 6, which lights
        // stars two and three. Rows locked in initView never reach here.
        switch (v.getId()) {
            case R.id.first_star_rl:
                mScore = 2;
                setImagResource(mScore);
                break;
            case R.id.secound_star_rl:
                mScore = 4;
                setImagResource(mScore);
                break;
            case R.id.third_star_rl:
                mScore = 6;
                setImagResource(mScore);
                break;
            case R.id.fourth_star_rl:
                mScore = 8;
                setImagResource(mScore);
                break;
            case R.id.fifth_star_rl:
                mScore = 10;
                setImagResource(mScore);
                break;
            default:
                break;
        }
    }

    /**
     * 填入选择的图片
     *
     * @param score
     */
    private void setImagResource(int score) {
        // The cases are cumulative. For score 6, img02 and img03 get star_on and img04 and img05
        // get star_off, with tv02 and tv03 in the selected color and tv04 and tv05 in the normal
        // one.
        switch (score) {
            case 2:
                img02.setImageResource(R.mipmap.star_off);
                img03.setImageResource(R.mipmap.star_off);
                img04.setImageResource(R.mipmap.star_off);
                img05.setImageResource(R.mipmap.star_off);
                tv02.setTextColor(ContextCompat.getColor(mContext, R.color.learn_course_score_nomal_tx_989898));
                tv03.setTextColor(ContextCompat.getColor(mContext, R.color.learn_course_score_nomal_tx_989898));
                tv04.setTextColor(ContextCompat.getColor(mContext, R.color.learn_course_score_nomal_tx_989898));
                tv05.setTextColor(ContextCompat.getColor(mContext, R.color.learn_course_score_nomal_tx_989898));
                break;
            case 4:
                img02.setImageResource(R.mipmap.star_on);
                img03.setImageResource(R.mipmap.star_off);
                img04.setImageResource(R.mipmap.star_off);
                img05.setImageResource(R.mipmap.star_off);
                tv02.setTextColor(ContextCompat.getColor(mContext, R.color.learn_choose_subject_selected_tx_21c483));
                tv03.setTextColor(ContextCompat.getColor(mContext, R.color.learn_course_score_nomal_tx_989898));
                tv04.setTextColor(ContextCompat.getColor(mContext, R.color.learn_course_score_nomal_tx_989898));
                tv05.setTextColor(ContextCompat.getColor(mContext, R.color.learn_course_score_nomal_tx_989898));
                break;
            case 6:
                img02.setImageResource(R.mipmap.star_on);
                img03.setImageResource(R.mipmap.star_on);
                img04.setImageResource(R.mipmap.star_off);
                img05.setImageResource(R.mipmap.star_off);
                tv02.setTextColor(ContextCompat.getColor(mContext, R.color.learn_choose_subject_selected_tx_21c483));
                tv03.setTextColor(ContextCompat.getColor(mContext, R.color.learn_choose_subject_selected_tx_21c483));
                tv04.setTextColor(ContextCompat.getColor(mContext, R.color.learn_course_score_nomal_tx_989898));
                tv05.setTextColor(ContextCompat.getColor(mContext, R.color.learn_course_score_nomal_tx_989898));
                break;
            case 8:
                img02.setImageResource(R.mipmap.star_on);
                img03.setImageResource(R.mipmap.star_on);
                img04.setImageResource(R.mipmap.star_on);
                img05.setImageResource(R.mipmap.star_off);
                tv02.setTextColor(ContextCompat.getColor(mContext, R.color.learn_choose_subject_selected_tx_21c483));
                tv03.setTextColor(ContextCompat.getColor(mContext, R.color.learn_choose_subject_selected_tx_21c483));
                tv04.setTextColor(ContextCompat.getColor(mContext, R.color.learn_choose_subject_selected_tx_21c483));
                tv05.setTextColor(ContextCompat.getColor(mContext, R.color.learn_course_score_nomal_tx_989898));
                break;
            case 10:
                img02.setImageResource(R.mipmap.star_on);
                img03.setImageResource(R.mipmap.star_on);
                img04.setImageResource(R.mipmap.star_on);
                img05.setImageResource(R.mipmap.star_on);
                tv02.setTextColor(ContextCompat.getColor(mContext, R.color.learn_choose_subject_selected_tx_21c483));
                tv03.setTextColor(ContextCompat.getColor(mContext, R.color.learn_choose_subject_selected_tx_21c483));
                tv04.setTextColor(ContextCompat.getColor(mContext, R.color.learn_choose_subject_selected_tx_21c483));
                tv05.setTextColor(ContextCompat.getColor(mContext, R.color.learn_choose_subject_selected_tx_21c483));
                break;
            default:
                break;
        }
    }

    @Override
    public void commentScoreFinishSuc(int result) {
        Intent intent = new Intent();
        // The score handed back is the one the presenter passes in, not mScore.
        intent.putExtra("score", result);
        // Result code 0 marks success for the caller, distinct from the no-change code 2.
        setResult(RESULTCOURSESUCCESS, intent);
        mContext.finish();
    }

    @Override
    public void commentScoreFinishFail() {
        // Only the button is restored; the loading dialog is closed separately by requestComplete.
        submitCommentTv.setClickable(true);
        ToastUtil.show(mContext.getResources().getString(R.string.comment_fail));
    }

    @Override
    public void requestComplete() {
        // This closes the dialog opened by the submit handler, since neither the success callback
        // nor the failure callback closes it.
        AeduFaceLoadingDialog.dismiss();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key, so the default back handling doesn't run after the
        // no-change result has been set.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            setResult(RESULTNOCHAGEBACK, null);
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected ILearnCourseScoreView createView() {
        return this;
    }
}
