/*
 * Shows one multiple-choice training question passed in through the intent, lets the learner pick
 * a single option, grades the pick locally against the answer label, and reports the result
 * through the presenter. initView turns the question entity into a list of OptionEntity rows that
 * the adapter displays and the click callback edits in place. onCommitClicked reads the selection
 * fields that callback fills, changes the screen to a right or wrong state, and calls
 * submitQuestion. The isSubmit flag separates the answering phase from the graded phase: it
 * freezes the selection and turns the commit button into a close button.
 */
package net.ralrivel.crystal.modules.training.view;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import net.ralrivel.aeduui.widget.actionbtn.ActionBtn;
import net.ralrivel.crystal.R;
import net.ralrivel.crystal.base.BaseActivity;
import net.ralrivel.crystal.modules.training.adapter.TrainingQuestionOptionAdapter;
import net.ralrivel.crystal.modules.training.entity.OptionEntity;
import net.ralrivel.crystal.modules.training.entity.QuestionEntity;
import net.ralrivel.crystal.modules.training.entity.TimePointsEntity;
import net.ralrivel.crystal.modules.training.presenter.ITrainingQuestionPresenter;
import net.ralrivel.crystal.modules.training.presenter.TrainingQuestionPresenter;
import net.ralrivel.crystal.modules.training.vo.TrainingOpenTaskVo;
import net.ralrivel.crystal.utils.URLDrawable;

public class TrainingQuestionActivity extends BaseActivity<ITrainingQuestionView,ITrainingQuestionPresenter> implements ITrainingQuestionView{

    @BindView(R.id.tv_training_question_stem)
    TextView mStemTv;
    @BindView(R.id.rc_training_question_options)
    RecyclerView mOptionsRcView;
    @BindView(R.id.btn_training_question_commit)
    Button mCommitBtn;
    @BindView(R.id.iv_training_question_top_state)
    ImageView mStateIv;
    @BindView(R.id.ll_training_question_error_tab)
    LinearLayout mErrorTab;
    @BindView(R.id.tv_question_type)
    TextView mQuestionType;


    /**
     * Label of the last tapped option, compared with the answer label on commit; it stays null
     * until a tap, and then a commit press does nothing.
     */
    private String mSelectOption;//被选择的答案

    private List<OptionEntity> mOptionEntityList ;

    private TrainingQuestionOptionAdapter mAdapter;

    /**
     * Becomes true only after a commit that had a selection; from then on option taps are ignored
     * and the commit button closes the screen.
     */
    private boolean isSubmit ;

    private QuestionEntity mQuestionVo;

    /**
     * Sequence of the last tapped option; it is sent as the "answer" value, not the label.
     */
    private int mSequence; //选择的是第几个答案

    private TrainingOpenTaskVo mTaskVo;

    /**
     * Supplies the question type code, question id, type label and time point for the label switch
     * and the submitted map.
     */
    private TimePointsEntity mTimePointEntity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_training_question);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        super.initView();

        // The three extras are read without null checks and are dereferenced below or in
        // submitQuestion, so the launching screen must supply "bean", "taskBean" and "timePoint".
        mQuestionVo = (QuestionEntity) getIntent().getSerializableExtra("bean");
        mTaskVo = (TrainingOpenTaskVo) getIntent().getSerializableExtra("taskBean");
        mTimePointEntity = (TimePointsEntity) getIntent().getSerializableExtra("timePoint");
        mOptionsRcView.setNestedScrollingEnabled(false);
        mOptionsRcView.setLayoutManager(new LinearLayoutManager(this));
        // The stem is rendered as HTML, and each img tag in it is resolved through the image
        // getter below.
        if (!TextUtils.isEmpty(mQuestionVo.getStem())) {// 题干
            mStemTv.setText(Html.fromHtml(mQuestionVo.getStem(), new Html.ImageGetter() {
                @Override
                public Drawable getDrawable(String source) {
                    // The getter returns an empty URLDrawable at once so the text can be shown,
                    // and Glide fills that drawable when the image has loaded.
                    URLDrawable urlDrawable = new URLDrawable();
                    // get the actual source
                    Glide.with(TrainingQuestionActivity.this)
                            .asBitmap()
                            .load(source)
                            .into(new SimpleTarget<Bitmap>() {

                                @Override
                                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap>
                                        transition) {
                                    // The scaled bitmap sets both what is drawn and the bounds, so
                                    // the space the span takes matches the drawn image.
                                    urlDrawable.bitmap = URLDrawable.changeBitmapSize(resource);
                                    urlDrawable.setBounds(0, 0, URLDrawable.changeBitmapSize(resource).getWidth(),
                                            URLDrawable.changeBitmapSize(resource).getHeight());
                                    // invalidate only redraws; setting the same text again makes
                                    // the TextView lay out the image span again at its new bounds.
                                    mStemTv.invalidate();

                                    // re-set text to icon
                                    mStemTv.setText(mStemTv.getText());
                                }
                            });

                    return urlDrawable;
                }
            }, null));
        }

        // The type code chooses a fixed category label; a code outside 1 to 7 leaves the label
        // from the layout unchanged.
        switch (mTimePointEntity.getType()){
            case 1:
                mQuestionType.setText("易错点拨");
                break;
            case 2:
                mQuestionType.setText("高频考点");
                break;
            case 3:
                mQuestionType.setText("思考探究");
                break;
            case 4:
                mQuestionType.setText("真题演练");
                break;
            case 5:
                mQuestionType.setText("名校试题");
                break;
            case 6:
                mQuestionType.setText("小试牛刀");
                break;
            case 7:
                mQuestionType.setText("大显身手");
                break;
        }
        // One OptionEntity is built per answer-area option, in order; with no answer area or
        // option list the list stays empty and there is nothing to select.
        mOptionEntityList = new ArrayList<>();
        if (mQuestionVo.getAnswerArea() != null) {
            if (mQuestionVo.getAnswerArea().getOptionList() != null) {
                for (QuestionEntity.AnswerAreaBean.OptionListBean bean : mQuestionVo.getAnswerArea().getOptionList()) {
                    OptionEntity entity = new OptionEntity();
                    // An empty content string leaves the entity's content at its default.
                    if (!TextUtils.isEmpty(bean.getContent())) {
                        entity.setContent(bean.getContent());
                    }
                    entity.setSequence(bean.getSequence());
                    mOptionEntityList.add(entity);
                }
            }
        }

        // Simple options are paired with the options by index: with four options, simple options 0
        // to 3 become their option labels, and null entries are skipped.
        if (mQuestionVo.getSimpleOptions() != null) {
            for (int i = 0; i < mOptionEntityList.size(); i++){
                if (mQuestionVo.getSimpleOptions().get(i) != null) {
                    mOptionEntityList.get(i).setOption(mQuestionVo.getSimpleOptions().get(i));
                }
            }
        }


        mAdapter = new TrainingQuestionOptionAdapter(this, mOptionEntityList);
        // Single choice: a tap clears every select flag, marks the tapped row and stores its label
        // and sequence; after grading, taps change nothing.
        mAdapter.setOnItemClickListener(new TrainingQuestionOptionAdapter.onItemClickListener() {
            @Override
            public void onClick(String option,int position,int sequence) {
                if (!isSubmit) {
                    for (OptionEntity entity : mOptionEntityList) {
                        entity.setSelect(false);
                    }
                    mSelectOption = option;
                    mSequence = sequence;
                    mOptionEntityList.get(position).setSelect(true);
                    mAdapter.notifyDataSetChanged();
                }
            }
        });
        mOptionsRcView.setAdapter(mAdapter);
    }

    @OnClick(R.id.iv_training_question_close)
    void onCloseClicked(View view){
        finish();
    }

    @OnClick(R.id.btn_training_question_commit)
    void onCommitClicked(View view) {
        // A press after grading just closes the screen.
        if (isSubmit) {
            finish();
        } else {
            // With nothing selected the press is ignored and isSubmit stays false, so the learner
            // can still pick.
            if (!TextUtils.isEmpty(mSelectOption)) {
                // Grading is a plain string comparison of the chosen label with the answer label.
                if (mSelectOption.equals(mQuestionVo.getAnswerLabel())) {
                    mStateIv.setImageResource(R.drawable.ic_training_question_success);
                    mErrorTab.setVisibility(View.GONE);
                    mCommitBtn.setVisibility(View.VISIBLE);
                    mCommitBtn.setText("继续学习");
                    submitQuestion(1);
                } else {
                    mStateIv.setImageResource(R.drawable.ic_training_question_error);
                    mErrorTab.setVisibility(View.VISIBLE);
                    mCommitBtn.setVisibility(View.GONE);
                    //对是否是纯整数的正则表达式
                    Pattern pattern = Pattern.compile("^[-\\+]?[\\d]+$");
                    if (pattern.matcher(mQuestionVo.getAnswerIndex()).matches()) {
                        mOptionEntityList.get(Integer.parseInt(mQuestionVo.getAnswerIndex())).setError(true);
                        mAdapter.notifyDataSetChanged();
                    }
                    submitQuestion(2);
                }
                // Set after either branch, so option taps and further commit presses now follow
                // the graded path.
                isSubmit = true;
            }
        }
    }

    @OnClick(R.id.btn_training_question_go_on)
    void onGoOnClicked(View view) {
        finish();
    }

    /**
     * 提交题目到后台
     */
    private void submitQuestion(int isRight) {
        Map<String,String> map = new HashMap<>();
        map.put("rightAnswer",mQuestionVo.getAnswerIndex());
        map.put("specialtyCode",mTaskVo.getUserTaskDto().getSpecialtyCode());
        map.put("questionNumber",mTimePointEntity.getQuestionId());
        map.put("resourcePackageName",mTaskVo.getResoruce().getDisplayName());
        map.put("resourcePackageId",mTaskVo.getUserTaskDto().getLibActivityId());
        map.put("questionTypeLabel",mTimePointEntity.getTypeLabel());
        map.put("questionJson",mQuestionVo.getStem());
        map.put("userTaskId",mTaskVo.getUserTaskDto().getUserTaskId());
        map.put("answer",String.valueOf(mSequence));
        map.put("materialId",mTaskVo.getResoruce().getMaterialId());
        map.put("timePoint",mTimePointEntity.getTimePoint());
        map.put("isRight",String.valueOf(isRight));
        map.put("questionType",String.valueOf(mTimePointEntity.getType()));
        map.put("questionId",mQuestionVo.getId());

        getPresenter().submitQuestion(map);
    }

    /**
     * The base class's action bar row is hidden, so the layout's own close icon is the way out.
     */
    @Override
    protected void initViewsInActionBar(ActionBtn leftBtn, RelativeLayout actionBarRl, TextView titleTv, LinearLayout rightBtn) {
        super.initViewsInActionBar(leftBtn, actionBarRl, titleTv, rightBtn);

        /**
         * 根据功能刪除，增加，调整隐藏
         */
        actionBarRl.setVisibility(View.GONE);
    }

    /**
     * The activity serves as its own view, as createView also returns it.
     */
    @Override
    protected ITrainingQuestionPresenter createPresenter() {
        return new TrainingQuestionPresenter(this,this);
    }

    @Override
    protected ITrainingQuestionView createView() {
        return this;
    }
}
