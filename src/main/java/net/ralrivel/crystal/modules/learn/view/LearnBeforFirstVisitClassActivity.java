/*
 * Shows a lesson's preparation screen: a video-watch progress bar, a five-icon star rating, a
 * practice count with average accuracy, and one button that starts the video or offers a choice
 * between video and practice. onCreate reads the lesson ids from the launching Intent. onResume
 * sends them to the presenter, which answers through the view callbacks that set progress, stars
 * and practice counts. Starting the video goes through the presenter: learnByListeningToLession
 * asks it for the course activity, and jumpToPalyVideo opens the player for a result. A result of
 * 1 makes the presenter re-query, and updateVideoWatchRatioView then animates the bar from
 * mOldVideoWatchRatio upward, advancing mFirstProgress as it goes.
 */
package net.ralrivel.crystal.modules.learn.view;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import net.ralrivel.aeduui.widget.AeduFaceLoadingDialog.AeduFaceLoadingDialog;
import net.ralrivel.aeduui.widget.actionbtn.ActionBtn;
import net.ralrivel.crystal.R;
import net.ralrivel.crystal.base.BaseActivity;
import net.ralrivel.crystal.modules.learn.entity.SimpleCourseActivity;
import net.ralrivel.crystal.modules.learn.presenter.ILearnBeforFirstVisitClassPresenter;
import net.ralrivel.crystal.modules.learn.presenter.LearnBeforFirstVisitClassPresenter;
import net.ralrivel.crystal.modules.learn.utils.LearnDialogUtil;
import net.ralrivel.crystal.utils.ToastUtil;
import net.ralrivel.crystal.widget.TextViewExt;

/**
 * 描述:进入课前预习页面
 *
 */
public class LearnBeforFirstVisitClassActivity extends BaseActivity<ILearnBeforFirstVisitClassView, ILearnBeforFirstVisitClassPresenter> implements ILearnBeforFirstVisitClassView {
    private TextViewExt tvLearnPracticeRecord;// 练习记录
    private ProgressBar firstProgressBar;
    private Button mBtn;
    private LearnBeforFirstVisitClassActivity mContext;
    private ImageView firstImg;//看视频
    private ImageView secoundImg;//看视频
    private ImageView thirdImg;//看视频
    private ImageView fourthImg;//看视频
    private ImageView fifthImg;//看视频
    /**
     * Watch progress as a whole percent from 0 to 100. It is derived from the ratio, decides which
     * path the main button takes, and is stepped up one at a time by the animation.
     */
    private int mFirstProgress;
    /**
     * Video length from the Intent, defaulting to 0, sent to the presenter as a decimal string
     * with every progress query.
     */
    private int mVideoLength;
    private boolean firstTimeIn;
    /**
     * Request code that lets onActivityResult recognise the return from the video player started
     * in jumpToPalyVideo.
     */
    private static final int REQUESTCOUDE_WATCHRADIO = 17;
    /**
     * Last watch ratio applied, as a fraction from 0 to 1, since it is multiplied by 100 to get a
     * percent; the animation starts from it.
     */
    private double mOldVideoWatchRatio;
    /**
     * Ratio the running animation counts up to; its percent is the stop condition checked on every
     * tick.
     */
    private double mNewVideoWatchRatio;
    private String targetId;
    private String simpleCourseId;
    private String resourceId;
    /**
     * Timer, task and handler are replaced with new instances on every animated update in
     * updateVideoWatchRatioView.
     */
    Timer timer;
    TimerTask task;
    Handler handler;
    private String specialtyCode;
    private TextView mFistStepImgIv;
    private TextView mSecoundStepImgTv;
    private TextView mSectionUpWorkTimeTv;
    private ProgressBar mProSecound;
    private Button btnLearnLine;
    /**
     * Built lazily on the first click at 100 percent and reused on later clicks, so its two
     * listeners are attached only once.
     */
    private LearnSelectTypeDialog mSelectTypeDialog;
    // 第一次和第二次进需这个字段
    private TextView tvLearnRateText;// 平均分
    private TextView tvLearnEveRate;// %

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // createPresenter passes mContext on, so it must be assigned before anything asks for the
        // presenter.
        mContext = this;
        mFirstProgress = 0;
        firstTimeIn = true;
        // Missing string extras come back null, and a missing videoLength becomes 0.
        targetId = getIntent().getStringExtra("targetId");
        mVideoLength = getIntent().getIntExtra("videoLength", 0);
        simpleCourseId = getIntent().getStringExtra("simpleCourseId");
        resourceId = getIntent().getStringExtra("resourceId");
        specialtyCode = getIntent().getStringExtra("specialtyCode");
        // The findViewById lookups in initView only find views once this layout is set.
        setContentView(R.layout.activity_learn_befor_first_visit_class);
    }

    @Override
    protected void initView() {
        super.initView();

        TextView mTitleName = (TextView) findViewById(R.id.tv_lesson_title);
        // Declared final so the practice-record click listener below can capture it.
        final String lessonName = getIntent().getStringExtra("lessonName");
        mTitleName.setText(lessonName);

        firstProgressBar = (ProgressBar) findViewById(R.id.pro_first);
        // The maximum is 100 so that the bar takes mFirstProgress percent values directly.
        firstProgressBar.setMax(100);
        mBtn = (Button) findViewById(R.id.btn_learn_practicebegain);

        tvLearnPracticeRecord = (TextViewExt) findViewById(R.id.tv_learn_practiceRecord);
        tvLearnPracticeRecord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//进入练习记录
                Intent mIntent = new Intent(LearnBeforFirstVisitClassActivity.this,LearnPracticeRecordActivity.class);
                mIntent.putExtra("targetId",targetId);
                mIntent.putExtra("lessonName", lessonName);
                startActivity(mIntent);
            }
        });
        mBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only exactly 100 opens the choice dialog. Both 0 and partial progress such as 45
                // go straight to the video query, so practice is offered only after a full watch.
                if (mFirstProgress == 0) {//去观看视频
                    learnByListeningToLession();
                } else if (100 == mFirstProgress) {//看到100%
                    if (mSelectTypeDialog == null) {
                        // The dialog's listeners reference this field, so it has to stay set for
                        // as long as the dialog can be clicked.
                        mSelectTypeDialog = new LearnSelectTypeDialog(LearnBeforFirstVisitClassActivity.this);
                        mSelectTypeDialog.setListenLessionListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // 选择听课学习
                                learnByListeningToLession();
                                mSelectTypeDialog.dismiss();
                            }
                        });

                        mSelectTypeDialog.setMakePracticeListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // 选择练习
                                Intent intent = new Intent(LearnBeforFirstVisitClassActivity.this, LearnClassPracticeWebActivity.class);
                                intent.putExtra("simpleCourseId", simpleCourseId);
                                intent.putExtra("resourceId", resourceId);
                                intent.putExtra("simpleCourseActivityId", targetId);
                                startActivity(intent);
                                mSelectTypeDialog.dismiss();
                            }
                        });
                    }
                    mSelectTypeDialog.show();
                } else {
                    learnByListeningToLession();
                }
            }
        });
        // Tapping the root layout closes the screen.
        findViewById(R.id.activity_learn_befor_visit_class).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });
        firstImg = (ImageView) findViewById(R.id.activity_learn_befor_first_visit_first_img);
        secoundImg = (ImageView) findViewById(R.id.activity_learn_befor_first_visit_secound_img);
        thirdImg = (ImageView) findViewById(R.id.activity_learn_befor_first_visit_third_img);
        fourthImg = (ImageView) findViewById(R.id.activity_learn_befor_first_visit_fourth_img);
        fifthImg = (ImageView) findViewById(R.id.activity_learn_befor_first_visit_fifth_img);

        mFistStepImgIv = (TextView) findViewById(R.id.fist_step_img);
        mSecoundStepImgTv = (TextView) findViewById(R.id.secound_step_img);
        mSectionUpWorkTimeTv = (TextView) findViewById(R.id.tv_section_up_work_time);
        mProSecound = (ProgressBar) findViewById(R.id.pro_secound);
        btnLearnLine = (Button) findViewById(R.id.btn_learn_line);

        // 第一次和第二次进需这个字段
        tvLearnRateText = (TextView) findViewById(R.id.tv_learn_rate_text);// 平均分
        tvLearnEveRate = (TextView) findViewById(R.id.tv_learn_eve_rate);// %
    }

    /**
     * 听课学习
     */
    private void learnByListeningToLession() {
        // The button stays disabled until rquestLessonsSucc or rquestLessonsFail re-enables it,
        // which stops repeated taps from sending duplicate queries.
        mBtn.setClickable(false);
        AeduFaceLoadingDialog.show(mContext);
        Map<String, String> params = new HashMap<>(1);
        params.put("id", targetId);
        getPresenter().querySimpleCourseActivity(params);
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs every time the screen comes back to the foreground, including after the video
        // player closes, so the displayed progress is always re-fetched.
        Map<String, String> params = new HashMap<>(2);
        params.put("videoLength", mVideoLength + "");
        params.put("simpleCourseActivityId", targetId);
        getPresenter().queryBeforIntoVisitClass(params);
    }

    @Override
    protected ILearnBeforFirstVisitClassView createView() {
        return this;
    }

    @Override
    protected ILearnBeforFirstVisitClassPresenter createPresenter() {
        // The activity itself is both the context and the view the presenter reports back to.
        return new LearnBeforFirstVisitClassPresenter(mContext, createView());
    }

    @Override
    protected void initViewsInActionBar(ActionBtn actionBtn, RelativeLayout searchMenuLayout, TextView textView, LinearLayout linearLayout) {
        searchMenuLayout.setVisibility(View.GONE);
    }

    @Override
    public void rquestLessonsSucc() {
        // Success re-enables the button; the actual navigation happens in jumpToPalyVideo.
        mBtn.setClickable(true);
    }

    @Override
    public void rquestLessonsFail() {
        mBtn.setClickable(true);
        // Failure re-enables the button so the user can retry, and shows the request-failure
        // message.
        ToastUtil.show(mContext.getResources().getString(R.string.request_fail));
    }

    @Override
    public void requestComplete() {
        // Closes the loading dialog shown by learnByListeningToLession and onActivityResult.
        AeduFaceLoadingDialog.dismiss();
    }

    @Override
    protected void refresh() {
        super.refresh();
        // initData here only calls the superclass version.
        initData();
    }

    /**
     * 设置看视频view
     *
     * @param videoWatchRatio
     */
    @Override
    public void setVideoWatchRatioView(double videoWatchRatio) {
        mOldVideoWatchRatio = videoWatchRatio;
        // The cast truncates. For example, 0.456 gives 45, and 0.999 gives 99, which is not
        // treated as finished.
        mFirstProgress = (int) (mOldVideoWatchRatio * 100);
        if (mFirstProgress == 0) {
            mBtn.setText(mContext.getResources().getText(R.string.start_learning));
            // With no progress the practice-record link is hidden; setPracticeCount shows it again
            // once a practice exists.
            tvLearnPracticeRecord.setVisibility(View.GONE);
        } else if (100 == mFirstProgress) {
            mBtn.setText(mContext.getResources().getText(R.string.keep_on_learning));
            // At full progress the connecting line turns green, the first step marker becomes a
            // 20dp green dot, and the second marker grows to 30dp with its own image, marking the
            // second step as current.
            btnLearnLine.setBackgroundColor(Color.parseColor("#4ACF9A"));

            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mFistStepImgIv.getLayoutParams();
            layoutParams.width = getResources().getDimensionPixelSize(R.dimen.dp20);
            layoutParams.height = getResources().getDimensionPixelSize(R.dimen.dp20);
            mFistStepImgIv.setLayoutParams(layoutParams);
            mFistStepImgIv.setBackgroundResource(R.drawable.sign_circlepoint_green);

            RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) mSecoundStepImgTv.getLayoutParams();
            layoutParams1.width = getResources().getDimensionPixelSize(R.dimen.dp30);
            layoutParams1.height = getResources().getDimensionPixelSize(R.dimen.dp30);
            mSecoundStepImgTv.setLayoutParams(layoutParams1);
            mSecoundStepImgTv.setBackgroundResource(R.mipmap.circle_consolidata);
        } else {
            mBtn.setText(mContext.getResources().getText(R.string.keep_on_learning));
        }
        // The bar is set after the branch, so any percent, even one outside the branches, is
        // reflected directly.
        firstProgressBar.setProgress(mFirstProgress);
    }

    /**
     * 设置星星个数
     *
     * @param starCount
     */
    @Override
    public void setStarCountView(double starCount) {
        // Exact double comparisons against the half steps from 0.5 to 5.0. Any other value, such
        // as 3.7 or 0, matches no branch and leaves the icons as they were.
        if (starCount == 5.0) {
            //5颗星星的数量
            firstImg.setImageResource(R.mipmap.iv_happy_all);
            secoundImg.setImageResource(R.mipmap.iv_happy_all);
            thirdImg.setImageResource(R.mipmap.iv_happy_all);
            fourthImg.setImageResource(R.mipmap.iv_happy_all);
            fifthImg.setImageResource(R.mipmap.iv_happy_all);
        } else if (starCount == 4.5) {
            //4.5颗星星的数量
            firstImg.setImageResource(R.mipmap.iv_happy_all);
            secoundImg.setImageResource(R.mipmap.iv_happy_all);
            thirdImg.setImageResource(R.mipmap.iv_happy_all);
            fourthImg.setImageResource(R.mipmap.iv_happy_all);
            fifthImg.setImageResource(R.mipmap.iv_happy_half);
        } else if (starCount == 4.0) {
            //4颗星星的数量
            firstImg.setImageResource(R.mipmap.iv_happy_all);
            secoundImg.setImageResource(R.mipmap.iv_happy_all);
            thirdImg.setImageResource(R.mipmap.iv_happy_all);
            fourthImg.setImageResource(R.mipmap.iv_happy_all);
            fifthImg.setImageResource(R.mipmap.happy_black);
        } else if (starCount == 3.5) {
            //3.5颗星星的数量
            firstImg.setImageResource(R.mipmap.iv_happy_all);
            secoundImg.setImageResource(R.mipmap.iv_happy_all);
            thirdImg.setImageResource(R.mipmap.iv_happy_all);
            fourthImg.setImageResource(R.mipmap.iv_happy_half);
            fifthImg.setImageResource(R.mipmap.happy_black);
        } else if (starCount == 3.0) {
            //3颗星星的数量
            firstImg.setImageResource(R.mipmap.iv_happy_all);
            secoundImg.setImageResource(R.mipmap.iv_happy_all);
            thirdImg.setImageResource(R.mipmap.iv_happy_all);
            fourthImg.setImageResource(R.mipmap.happy_black);
            fifthImg.setImageResource(R.mipmap.happy_black);
        } else if (starCount == 2.5) {
            //2.5颗星星的数量
            firstImg.setImageResource(R.mipmap.iv_happy_all);
            secoundImg.setImageResource(R.mipmap.iv_happy_all);
            thirdImg.setImageResource(R.mipmap.iv_happy_half);
            fourthImg.setImageResource(R.mipmap.happy_black);
            fifthImg.setImageResource(R.mipmap.happy_black);
        } else if (starCount == 2.0) {
            //2颗星星的数量
            firstImg.setImageResource(R.mipmap.iv_happy_all);
            secoundImg.setImageResource(R.mipmap.iv_happy_all);
            thirdImg.setImageResource(R.mipmap.happy_black);
            fourthImg.setImageResource(R.mipmap.happy_black);
            fifthImg.setImageResource(R.mipmap.happy_black);
        } else if (starCount == 1.5) {
            //1.5颗星星的数量
            firstImg.setImageResource(R.mipmap.iv_happy_all);
            secoundImg.setImageResource(R.mipmap.iv_happy_half);
            thirdImg.setImageResource(R.mipmap.happy_black);
            fourthImg.setImageResource(R.mipmap.happy_black);
            fifthImg.setImageResource(R.mipmap.happy_black);
        } else if (starCount == 1.0) {
            //1颗星星的数量
            firstImg.setImageResource(R.mipmap.iv_happy_all);
            secoundImg.setImageResource(R.mipmap.happy_black);
            thirdImg.setImageResource(R.mipmap.happy_black);
            fourthImg.setImageResource(R.mipmap.happy_black);
            fifthImg.setImageResource(R.mipmap.happy_black);
        } else if (starCount == 0.5) {
            //0.5颗星星的数量
            firstImg.setImageResource(R.mipmap.iv_happy_half);
            secoundImg.setImageResource(R.mipmap.happy_black);
            thirdImg.setImageResource(R.mipmap.happy_black);
            fourthImg.setImageResource(R.mipmap.happy_black);
            fifthImg.setImageResource(R.mipmap.happy_black);
        }
    }

    /**
     * 前往看视频的页面
     *
     * @param simpleCourseActivity
     */
    @Override
    public void jumpToPalyVideo(SimpleCourseActivity simpleCourseActivity) {
        // Stores the server's resource id so the later practice Intent from the choice dialog
        // carries the same id as the video.
        resourceId = simpleCourseActivity.getResourceId();
        Intent intent = new Intent(mContext, LearnPlayVideoActivity.class);
        Bundle b = new Bundle();
        b.putParcelable("simpleCourseActivity", simpleCourseActivity);
        intent.putExtras(b);
        intent.putExtra("targetId", targetId);
        intent.putExtra("simpleCourseId", simpleCourseId);
        intent.putExtra("resourceId", resourceId);
        intent.putExtra("specialtyCode", specialtyCode);
        // The result comes back to onActivityResult under request code 17.
        startActivityForResult(intent, REQUESTCOUDE_WATCHRADIO);
    }

    @Override
    public void showDialog(String message) {
        LearnDialogUtil.showLearnDialog(mContext, message, 0);
    }

    /**
     * 更新看视频view(带动画)
     *
     * @param videoWatchRatio
     */
    @Override
    public void updateVideoWatchRatioView(double videoWatchRatio) {
        // The bar is put back to the previous percent first, so the animation visibly starts from
        // the old value.
        firstProgressBar.setProgress((int) (mOldVideoWatchRatio * 100));
        // Only an increase animates. An equal or lower ratio skips the timer, so the bar stays at
        // the old value while the texts below still change.
        if (videoWatchRatio > mOldVideoWatchRatio) {
            mNewVideoWatchRatio = videoWatchRatio;
            // The Timer runs on a background thread and first fires 100 ms after scheduling, then
            // every 10 ms. Each tick only posts a message with what = 1 to the handler.
            timer = new Timer();
            task = new TimerTask() {
                public void run() {
                    Message message = new Message();
                    message.what = 1;
                    handler.sendMessage(message);
                }
            };
            // The task reads the handler field when it runs, so this assignment has to happen
            // before the schedule call below. The no-argument Handler binds to the looper of the
            // calling thread.
            handler = new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    // Each tick advances one percent until mFirstProgress reaches the target
                    // percent, and the next tick cancels the timer. For example, going from 40 to
                    // 75 takes 35 ticks, about 350 ms after the first 100 ms delay.
                    if (msg.what == 1 && mFirstProgress < (int) (mNewVideoWatchRatio * 100)) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // The pre-increment keeps mFirstProgress equal to the bar, so the
                                // main button's branch sees the animated value.
                                firstProgressBar.setProgress(++mFirstProgress);
                            }
                        });
                    } else {
                        timer.cancel();
                    }
                    super.handleMessage(msg);
                }
            };
            timer.schedule(task, 100, 10);
        }
        // Stored so the next update animates from this ratio.
        mOldVideoWatchRatio = videoWatchRatio;
        // An exact zero check, unlike the truncated percent check below. For example, 0.999
        // truncates to 99 and takes the partial branch.
        if (0 == videoWatchRatio) {
            mBtn.setText(mContext.getResources().getText(R.string.start_learning));
            tvLearnPracticeRecord.setVisibility(View.GONE);
        } else if (100 == (int) (videoWatchRatio * 100)) {
            mBtn.setText(mContext.getResources().getText(R.string.keep_on_learning));
            btnLearnLine.setBackgroundColor(Color.parseColor("#4ACF9A"));

            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mFistStepImgIv.getLayoutParams();
            layoutParams.width = getResources().getDimensionPixelSize(R.dimen.dp20);
            layoutParams.height = getResources().getDimensionPixelSize(R.dimen.dp20);
            mFistStepImgIv.setLayoutParams(layoutParams);
            mFistStepImgIv.setBackgroundResource(R.drawable.sign_circlepoint_green);

            RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) mSecoundStepImgTv.getLayoutParams();
            layoutParams1.width = getResources().getDimensionPixelSize(R.dimen.dp30);
            layoutParams1.height = getResources().getDimensionPixelSize(R.dimen.dp30);
            mSecoundStepImgTv.setLayoutParams(layoutParams1);
            mSecoundStepImgTv.setBackgroundResource(R.mipmap.circle_consolidata);
        } else {
            mBtn.setText(mContext.getResources().getText(R.string.keep_on_learning));
        }
    }

    /**
     * 设置练习数量
     *
     * @param studyCount
     * @param avgAccuracy
     */
    @Override
    public void setPracticeCount(int studyCount, float avgAccuracy) {

        // Being shown only after at least one practice, the record link and the average texts stay
        // as they were for a count of 0.
        if (studyCount >= 1) {
            tvLearnPracticeRecord.setVisibility(View.VISIBLE);   // 第一次和第二次进需这个字段

            tvLearnRateText.setVisibility(View.VISIBLE);// 平均分
            tvLearnEveRate.setVisibility(View.VISIBLE);// %
        }
        // The count is always written, in full-width parentheses, even when it is 0.
        mSectionUpWorkTimeTv.setText("（" + studyCount + "次）");
        // Accuracy is a fraction and is truncated to a percent. For example, 0.835 gives 83, shown
        // both on the second bar and as "83%".
        int averageRate = (int) (avgAccuracy * 100);
        mProSecound.setProgress(averageRate);
        tvLearnEveRate.setText(averageRate + "%");// 更新界面
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 1 from the video player triggers the refresh. The loading dialog shown
        // here is closed by requestComplete.
        if (requestCode == REQUESTCOUDE_WATCHRADIO && 1 == resultCode) {
            AeduFaceLoadingDialog.show(mContext);
            Map<String, String> params = new HashMap<>(2);
            params.put("videoLength", mVideoLength + "");
            params.put("simpleCourseActivityId", targetId);
            // Uses the update query rather than the initial one, so the returned ratio goes
            // through the animated view update.
            getPresenter().updateBeforIntoVisitClass(params);
        }
    }
}
