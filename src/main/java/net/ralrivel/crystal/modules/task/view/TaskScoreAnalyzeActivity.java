/*
 * Displays the result of a finished task. onCreate reads the task id, academic year and a
 * parcelled ExamStatisticsVO from the intent. initView then looks up the views, wires click
 * handlers and hands the VO to updateViewWithData, which fills the score circle, grade badge, time
 * used, teacher comment and answer card. AnalyzeAdapter drives the answer-card grid by turning
 * each question's correct code into an icon, and tapping a cell opens the per-question analysis at
 * that position. Other taps lead to the full teacher comment or to the wrong-topics list for the
 * VO's specialty, and auto-submitted tasks get a one-time dialog.
 */
package net.ralrivel.crystal.modules.task.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import net.ralrivel.aedu.mvp.IAeduMvpPresenter;
import net.ralrivel.aedu.mvp.IAeduMvpView;
import net.ralrivel.aedu.utils.AeduPreferenceUtils;
import net.ralrivel.aeduui.widget.actionbtn.ActionBtn;
import net.ralrivel.crystal.R;
import net.ralrivel.crystal.base.BaseActivity;
import net.ralrivel.crystal.common.CrystalContext;
import net.ralrivel.crystal.modules.exercise.customview.ExerciseProgressCircle;
import net.ralrivel.crystal.modules.exercise.view.ExerciseCheckAnalysisActivity;
import net.ralrivel.crystal.modules.learn.utils.LearnDialogUtil;
import net.ralrivel.crystal.modules.task.entity.QuestionInfoEntity;
import net.ralrivel.crystal.modules.task.vo.ExamStatisticsVO;
import net.ralrivel.crystal.modules.wrongtopics.view.WrongTopicsListActivity;
import net.ralrivel.crystal.utils.ToastUtil;
import net.ralrivel.crystal.widget.ScrollGridView;

public class TaskScoreAnalyzeActivity extends BaseActivity {
    /**
     * Filled by ButterKnife.bind in onCreate; every other view is looked up by hand in initView.
     */
    @BindView(R.id.gv_analyze_question)
    ScrollGridView mQuestionGv;
    private TaskScoreAnalyzeActivity mContext;  //上下文
    private ExamStatisticsVO mVo;   //页面数据

    private ExerciseProgressCircle mProgressCircleView; //圆形进度条
    private TextView scoreTv;
    private ImageView scoreBadgeIv; //成绩评级小图
    private TextView useTimeTv; //用时
    private TextView contentTv; //教师评语
    private TextView questionCountTv;   //题目数量
    private TextView submitTimeTv; //交卷时间
    private RelativeLayout teacherCommentRl;   //打开老师评语
    private ImageView goNextIv; //打开老师评语的小图
    private TextView tagAutoSubmitTv; //自动提交
    private TextView unReadTv;
    private ScrollView scrollView;

    private LinearLayout showAnswerLl;  //显示答案模块
    private RelativeLayout cantShowRl;  //不显示答案模块
    private RelativeLayout toTopicRl;   //去刷题模块

    private String userTaskId;

    public static String EXAM_STATISTICS_VO_KEY = "exam_statistics_vo_key";
    /**
     * Read once when the class is first initialised, from the user current at that moment;
     * combined with userTaskId it forms the preference key that records whether the auto-submit
     * dialog was shown.
     */
    private static String TASKDIALOG_SP = CrystalContext.getInstance().getCurrentUser().getUserName();
    /**
     * Backed by the preference file named in onCreate; it stores the per-task flag read in
     * updateViewWithData.
     */
    private AeduPreferenceUtils preferenceUtils;
    private String academicYear;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mContext = this;
        // userTaskId and academicYear are forwarded when a grid cell is tapped, and mVo is
        // rendered by updateViewWithData.
        userTaskId = getIntent().getStringExtra("userTaskId");
        mVo= (ExamStatisticsVO) getIntent().getParcelableExtra(EXAM_STATISTICS_VO_KEY);
        academicYear=getIntent().getStringExtra("academicYear");
        preferenceUtils = new AeduPreferenceUtils(mContext, "net.ralrivel.crystal.learn");
        setContentView(R.layout.activity_analyze_score);
        // bind must follow setContentView because it searches the window's decor view for
        // mQuestionGv.
        ButterKnife.bind(this);
    }

    @Override
    protected IAeduMvpPresenter createPresenter() {
        // No presenter or view object is created; all content on this screen comes from the
        // intent.
        return null;
    }

    @Override
    protected IAeduMvpView createView() {
        return null;
    }

    @Override
    protected void initViewsInActionBar(ActionBtn actionBtn, RelativeLayout relativeLayout, TextView textView, LinearLayout linearLayout) {
        super.initViewsInActionBar(actionBtn, relativeLayout, textView, linearLayout);
        // Hides the action bar container supplied by the base class; the layout has its own back
        // icon, wired in initView.
        relativeLayout.setVisibility(View.GONE);
    }

    @Override
    protected void initView() {
        scrollView = (ScrollView) findViewById(R.id.scrv_activity_analyze_score);
        findViewById(R.id.iv_exercise_grade_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mQuestionGv.setFocusable(false);
        //圆形进度条
        mProgressCircleView = (ExerciseProgressCircle) findViewById(R.id.progresscircle_exercise_grade);

        scoreTv = (TextView) findViewById(R.id.tv_analyze_score);
        //成绩评级小图
        scoreBadgeIv = (ImageView) findViewById(R.id.a1_img);
        //用时显示
        useTimeTv = (TextView) findViewById(R.id.use_time_tv);
        //教师评语内容，没有时显示无评语提示
        contentTv = (TextView) findViewById(R.id.content_tv);
        //答题卡及题目数量，格式：答题卡 （xx题）
        questionCountTv = (TextView) findViewById(R.id.question_count_tv);
        //答题卡上显示的交卷时间
        submitTimeTv = (TextView) findViewById(R.id.submit_time_tv);
        //整个评语部分，点击跳入另外一个评语的页面
        teacherCommentRl= (RelativeLayout) findViewById(R.id.teacher_comment_rl);
        teacherCommentRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The check runs at click time against the current mVo, so an empty or null
                // comment shows a toast instead of opening the comment screen; runOnUiThread runs
                // the toast right away since click callbacks already arrive on the main thread.
                if (TextUtils.isEmpty(mVo.getJudgeContent())) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtil.show(getResources().getString(R.string.teacher_no_comment));
                        }
                    });
                } else {
                    Intent intent = new Intent(mContext, TaskTeacherCommentActivity.class);
                    intent.putExtra("content", mVo.getJudgeContent());
                    startActivity(intent);
                }
            }
        });
        //老师评语部分的跳入小图
        goNextIv= (ImageView) findViewById(R.id.comment_go_next_iv);
        //自动提交的标记
        tagAutoSubmitTv = (TextView) findViewById(R.id.tag_autoSubmit_tv);
        unReadTv = (TextView) findViewById(R.id.unRead_tv);

        //显示答案模块
        showAnswerLl= (LinearLayout) findViewById(R.id.show_answer_ll);
        //不显示答案模块
        cantShowRl= (RelativeLayout) findViewById(R.id.cant_show_answer_rl);
        //去刷题模块，点击后跳入到以专业为key的错题集
        toTopicRl= (RelativeLayout) findViewById(R.id.to_topic_rl);
        toTopicRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The extras list is positional: a command string, then the tab index as text,
                // then the specialty code, in that order.
                ArrayList<String> wrongTopicsListActivityExtras = new ArrayList<String>();
                wrongTopicsListActivityExtras.add("CMD_SELECT_TAB");
                //以专业为key，所以选择第一个
                wrongTopicsListActivityExtras.add("0");
                //传入mVo.getSpecialtyCode
                wrongTopicsListActivityExtras.add(mVo.getSpecialtyCode());
                Intent intent1=new Intent(TaskScoreAnalyzeActivity.this,WrongTopicsListActivity.class);
                intent1.putExtra("TARGET_ACTIVITIY_EXTRAS",wrongTopicsListActivityExtras);
                startActivity(intent1);
            }
        });
        // Renders the intent's VO only after all the view references above are set, since
        // updateViewWithData writes to many of them.
        updateViewWithData(mVo);
    }

    /**
     * 根据数据刷新页面
     *
     * @param vo 页面数据
     */
    public void updateViewWithData(ExamStatisticsVO vo) {

        this.mVo = vo;   //保存页面数据
        // 显示自动提交标签
        if (1 == vo.getAutoSubmit()) {
            tagAutoSubmitTv.setVisibility(View.VISIBLE);
            //只有自动提交的才需要去判断是否需要弹框
            if (preferenceUtils.getInt(TASKDIALOG_SP+userTaskId, 0) == 0) {
                preferenceUtils.save(TASKDIALOG_SP+userTaskId, 1);
                //弹框提示
                LearnDialogUtil.showLearnDialog(mContext, mContext.getResources().getString(R.string.autoSubmit_dialog_show), 0);
            }
        } else {
            tagAutoSubmitTv.setVisibility(View.GONE);
        }
        // Both scores are scaled by 10 as integers for the progress circle; for example a final
        // score of 85 out of 100 gives count 850 and countAll 1000.
        int count=(int)vo.getFinalScore()*10;
        int countAll=(int)vo.getFullScore()*10;
        // 设置圆形进度条
        mProgressCircleView.setCount(count);

        mProgressCircleView.setCountAll(countAll);

        //成绩评级小图片，计算百分比
        int scale=count*100/countAll;
        if (scale>=85){
            scoreBadgeIv.setImageResource(R.mipmap.analyze_score_time);
        }
        else if (scale>=60){
            scoreBadgeIv.setImageResource(R.mipmap.analyze_score_good);
        } else {
            scoreBadgeIv.setImageResource(R.mipmap.analyze_score_bad);
        }
        // 设置成绩
        scoreTv.setText(vo.getFinalScore() + "");
        // 设置用时结果，大于60秒时显示分和秒，否则只显示秒
        if (vo.getTimeConsume()>60){
            useTimeTv.setText("用时："+vo.getTimeConsume()/60+"′"+vo.getTimeConsume()%60+"″");
        }else {
            useTimeTv.setText("用时："+vo.getTimeConsume()+"″");
        }

        //默认隐藏unReadTv，显示contentTv，没有评语时显示无评语提示
        unReadTv.setVisibility(View.GONE);
        contentTv.setVisibility(View.VISIBLE);
        contentTv.setText(TextUtils.isEmpty(vo.getJudgeContent()) ? getResources().getText(R.string.teacher_no_comment) : vo.getJudgeContent());

        //存在correct为4的题目时显示unReadTv
        if (vo.getList() != null && vo.getList().size() > 0) {
            for (int i = 0; i < vo.getList().size(); i++) {
                if (4 == vo.getList().get(i).getCorrect()) {
                    unReadTv.setVisibility(View.VISIBLE);
                    //隐藏评语模块
                    teacherCommentRl.setVisibility(View.GONE);
                    break;
                }
            }
        }
        //是否可显示答案
        if (vo.isCanShowAnswer()) {
            //显示显示模块，隐藏隐藏模块
            showAnswerLl.setVisibility(View.VISIBLE);
            // The answer card is filled only in this branch; the submit time read below must have
            // at least five characters or substring(5) throws.
            cantShowRl.setVisibility(View.GONE);
            //设置左上角的答题卡及题目数量
            questionCountTv.setText("答题卡 （"+vo.getQuestionCount()+"题）");
            //设置右上角的交卷时间，去掉前5位
            submitTimeTv.setText(vo.getSubmitTime().substring(5) + " 交卷");
            // A new adapter is built on every call, so the grid always reflects the VO passed in.
            AnalyzeAdapter adapter = new AnalyzeAdapter(vo.getList());
            mQuestionGv.setAdapter(adapter);
            mQuestionGv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Intent intent = new Intent(mContext, ExerciseCheckAnalysisActivity.class);
                    intent.putExtra("userTaskId", userTaskId);
                    // position is the zero-based grid index, which matches the order of
                    // vo.getList() used by the adapter.
                    intent.putExtra("slideTo", position);
                    intent.putExtra("academicYear",academicYear);
                    startActivity(intent);
                }
            });
        } else {
            //隐藏显示模块，显示隐藏模块
            showAnswerLl.setVisibility(View.GONE);
            cantShowRl.setVisibility(View.VISIBLE);
        }

        // Resets the scroll position to the top after the content has changed.
        scrollView.fullScroll(ScrollView.FOCUS_UP);
    }

    /**
     * Holds a cell's two views so getView can reuse a recycled cell without looking them up again.
     */
    class AnalyzeViewHolder {
        TextView mAnalyzeTv; //序号
        ImageView mAnalyzeIv; //答案

        public AnalyzeViewHolder(View v) {
            mAnalyzeTv = (TextView) v.findViewById(R.id.tv_item_analyze);
            mAnalyzeIv = (ImageView) v.findViewById(R.id.iv_item_analyze);
        }
    }

    private class AnalyzeAdapter extends BaseAdapter {
        private List<QuestionInfoEntity> mList;

        public AnalyzeAdapter(List<QuestionInfoEntity> mList) {
            this.mList = mList;
        }

        @Override
        public int getCount() {
            // A null list yields an empty grid, so getItem is only called for positions that
            // exist.
            return mList != null ? mList.size() : 0;
        }

        @Override
        public QuestionInfoEntity getItem(int position) {
            return mList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Indexed by correct code minus one: codes 1, 2 and 3 select the first three icons and 4
         * selects exercise_no_sub, the same code that shows unReadTv on the page.
         */
        private int[] imgIds = {
                //全对打勾
                R.mipmap.exercise_grade_right,
                //打错误
                R.mipmap.exercise_grade_wrong,
                //打半对
                R.mipmap.exercise_grade_halfright,
                R.mipmap.exercise_no_sub
        };

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            QuestionInfoEntity vo = getItem(position);
            AnalyzeViewHolder holder;
            if (convertView == null) {
                // The tag set here lets a recycled convertView hand back its holder in the else
                // branch.
                convertView = LayoutInflater.from(TaskScoreAnalyzeActivity.this).inflate(R.layout.adapter_task_analyze, null);
                holder = new AnalyzeViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (AnalyzeViewHolder) convertView.getTag();
            }
            //设定顺序
            holder.mAnalyzeTv.setText("" + (position + 1));
            // Code 0 has no slot of its own and reuses the half-right icon at index 2; a code
            // above 4 or below 0 falls outside the array and throws.
            if (vo.getCorrect() == 0) {
                holder.mAnalyzeIv.setImageResource(imgIds[2]);
            } else {
                holder.mAnalyzeIv.setImageResource(imgIds[vo.getCorrect() - 1]);
            }
            return convertView;
        }
    }

}
