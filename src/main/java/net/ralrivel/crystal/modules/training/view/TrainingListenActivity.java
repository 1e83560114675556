/*
 * Plays a training task's lesson video while timing how long the learner watches it. It sends that
 * time through the presenter, and when playback reaches configured time points it fetches a
 * question and opens it in another screen. initView reads the task from the intent and parses its
 * time points, then setData sets up the timer, the player and a two-tab pager, in that order. The
 * player's start, pause and completion callbacks drive the TimerHelper, and updateTimeConsume
 * sends the counted seconds while isUploading blocks a second send. A reply whose result is 1 sets
 * mVideoState to 1, after which the back and test actions skip the state dialog.
 */
package net.ralrivel.crystal.modules.training.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import net.ralrivel.aeduui.widget.actionbtn.ActionBtn;
import net.ralrivel.crystal.R;
import net.ralrivel.crystal.base.BaseActivity;
import net.ralrivel.crystal.common.CrystalContext;
import net.ralrivel.crystal.modules.training.dialog.TrainingStateDialog;
import net.ralrivel.crystal.modules.training.entity.QuestionEntity;
import net.ralrivel.crystal.modules.training.entity.TimePointsEntity;
import net.ralrivel.crystal.modules.training.presenter.ITrainingListenPresenter;
import net.ralrivel.crystal.modules.training.presenter.TrainingListenPresenter;
import net.ralrivel.crystal.modules.training.util.TimerHelper;
import net.ralrivel.crystal.modules.training.vo.TrainingOpenTaskVo;
import net.ralrivel.crystal.modules.training.vo.TrainingUpDataTimeVo;
import net.ralrivel.crystal.modules.training.widget.ScalePagerTitleView;
import net.ralrivel.crystal.utils.ToastUtil;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.listener.OnBackEventListener;
import tv.danmaku.ijk.media.player.listener.OnErrorListener;
import tv.danmaku.ijk.media.player.listener.OnVideoAnchorPointListener;
import tv.danmaku.ijk.media.player.listener.OnVideoPauseListener;
import tv.danmaku.ijk.media.player.listener.OnVideoStartListener;
import tv.danmaku.ijk.media.player.widget.media.IjkPlayer;
import tv.danmaku.ijk.media.player.widget.media.network.NetWorkUtils;
import tv.danmaku.ijk.media.player.widget.media.resolution.ResolutionEntity;
import tv.danmaku.ijk.media.player.widget.media.resolution.ResolutionTypeEnum;

/**
 * Implements the view interface so the presenter made in createPresenter can report back through
 * the onUpdateTime and onGetQuestion callbacks below.
 */
public class TrainingListenActivity extends BaseActivity<ITrainingListenView, ITrainingListenPresenter> implements ITrainingListenView {
    @BindView(R.id.md_training_study_tab)
    MagicIndicator mTab;//tab栏
    @BindView(R.id.vp_training_study)
    ViewPager mViewPager; //viewpager
    @BindView(R.id.tv_training_study_name)
    TextView mTaskNameTv;//学习计划名称

    private TrainingOpenTaskVo mTaskVo;//任务信息
    private TrainingStudyFragment mTrainingStudyFragment;//培训学习
    private List<String> mTabList;//学习tab栏标题数组
    private List<Fragment> fragmentList;//tab栏各个fragment数组
    private String mVideoUrl = "";//视频链接
    private IjkPlayer ijkPlayer = null;//视频播放器
    /**
     * Parsed from the task's timepoints JSON; stays null when that string is empty.
     */
    private List<TimePointsEntity> mPointsList;//匹配时间点实体

    /**
     * Built in the same order as mPointsList, so index i in both lists refers to the same entry.
     */
    private List<Integer> mTimePointsList;//时间点数组
    /**
     * Indexes whose question was already requested; the list is never cleared, so each time point
     * asks at most once while this activity lives.
     */
    private List<Integer> mRecordIndexList;//记录的时间点下标
    private String mUserTaskId;//学习任务id
    private int mVideoHeight;//获取视频高度
    /**
     * Starts from the "videoState" extra, defaulting to 0, and is set to 1 only by
     * onUpdateTimeSuccess.
     */
    private int mVideoState;//视频状态（0：未学习完，1：已学习完）
    private int mAcademicYear; //学年度
    /**
     * Written by the anchor-point callback and read later by onGetQuestionSuccess, which uses
     * whatever index was stored last.
     */
    private int mPointIndex;//时间点下标

    private TimerHelper timerHelper; //用来计时的辅助类
    /**
     * True from the moment a time upload is sent until the presenter reports success or error.
     */
    private boolean isUploading = false;

    public static TrainingListenActivity instance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_training_listen);
        ButterKnife.bind(this);
        instance = this;
    }

    @Override
    protected void initViewsInActionBar(ActionBtn leftBtn, RelativeLayout actionBarRl, TextView titleTv, LinearLayout rightBtn) {
        super.initViewsInActionBar(leftBtn, actionBarRl, titleTv, rightBtn);
        // Hides the base action bar; the layout shows the task name in mTaskNameTv instead.
        actionBarRl.setVisibility(View.GONE);
    }

    @Override
    protected void initView() {
        super.initView();
        // Later code reads getResoruce() and getUserTaskDto() from this object, so the intent must
        // carry it under "bean".
        mTaskVo = (TrainingOpenTaskVo) getIntent().getSerializableExtra("bean");
        mUserTaskId = getIntent().getStringExtra("userTaskId");//获取课时任务id
        // Falls back to the logged-in student's academic year when the caller passed none.
        mAcademicYear = getIntent().getIntExtra("academicYear", CrystalContext.getInstance().getLoginInfo().getStudent().getAcademicYear()); //获取上一个页面传递过来的学年度
        mVideoState = getIntent().getIntExtra("videoState", 0);
        mRecordIndexList = new ArrayList<>();
        //获取匹配资源信息时间点
        if (!TextUtils.isEmpty(mTaskVo.getResoruce().getTimepoints())) {
            // A JSON array of TimePointsEntity; when the string is empty, both point lists stay
            // null and the anchor callback requests nothing.
            mPointsList = new Gson().fromJson(mTaskVo.getResoruce().getTimepoints(), new TypeToken<List<TimePointsEntity>>() {
            }.getType());
            //计算每一个匹配专家的时间点具体数值，并放入集合中
            mTimePointsList = new ArrayList<>();
            // For example, entries with times 30 and 95 give [30, 95], which are compared with
            // whole seconds of playback.
            for (TimePointsEntity entity : mPointsList) {
                mTimePointsList.add(entity.getTime());
            }
        }
        View rl_video = findViewById(R.id.app_video_box);
        // Read before the player exists, so the player can start at the layout's video height
        // through initHeight.
        mVideoHeight = rl_video.getLayoutParams().height;
        setData();
    }

    private void setData() {
        //获取视频链接
        if (!TextUtils.isEmpty(mTaskVo.getResoruce().getAbsVideoHqUrl())) {
            mVideoUrl = mTaskVo.getResoruce().getAbsVideoHqUrl();
        } else if (!TextUtils.isEmpty(mTaskVo.getResoruce().getAbsVideoHqUrl2())) {
            mVideoUrl = mTaskVo.getResoruce().getAbsVideoHqUrl2();
        }
        //设置任务名称
        if (!TextUtils.isEmpty(mTaskVo.getUserTaskDto().getName())) {
            mTaskNameTv.setText(mTaskVo.getUserTaskDto().getName());
        }
        // The timer must exist before initVideo, because the player callbacks set up there call
        // timerHelper.
        initTimeHelper();
        initVideo();
        initViewPager();
    }

    /**
     * 初始化计时器辅助类
     */
    private void initTimeHelper() {
        // run sends a fixed 180 seconds, matching the 180000 ms task time set below, rather than
        // reading getCountTime.
        timerHelper = new TimerHelper() {
            @Override
            public void run() {
                Log.e("timerHelper", "更新180秒");
                updateTimeConsume(180);
            }
        };
        timerHelper.setTaskTime(180000);//3分钟
    }

    /**
     * 初始化视频
     */
    private void initVideo() {
        // Destroys any earlier player before a new one is built, so only one instance is ever
        // held.
        if (ijkPlayer != null) {
            ijkPlayer.onDestroy();
            ijkPlayer = null;
        }

        ijkPlayer = new IjkPlayer(this);
        ijkPlayer.initHeight = mVideoHeight;
        ijkPlayer.playInFullScreen(false);
        ijkPlayer.setShowNavIcon(true);

        //监听播放完毕
        ijkPlayer.setOnCompletionListener(new IMediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(IMediaPlayer iMediaPlayer) {
                // Pauses the count and sends it in whole seconds, for example 125400 ms gives 125.
                // The Complete dialog is shown only when the task's isSyncTest is 1.
                timerHelper.onPause();
                Log.e("timerHelper", "更新" + timerHelper.getCountTime() / 1000 + "秒");
                updateTimeConsume(timerHelper.getCountTime() / 1000);
                //若要求立即参加听课测试，则显示视频点随堂测试弹窗
                if (mTaskVo.getUserTaskDto().getIsSyncTest() == 1) {
                    showStateDialog(TrainingStateDialog.StateEnum.Complete);
                }
            }
        });

        //视频暂停监听
        ijkPlayer.setOnVideoPauseListener(new OnVideoPauseListener() {
            @Override
            public void onVideoPause() {
                timerHelper.onPause();
                // Counts of 5000 ms or less are not sent and remain in the timer, because only
                // updateTimeConsume resets the count to 0.
                if (timerHelper.getCountTime() > 5000) {
                    Log.e("timerHelper", "更新" + timerHelper.getCountTime() / 1000 + "秒");
                    updateTimeConsume(timerHelper.getCountTime() / 1000);
                }
            }
        });

        //监听播放错误
        ijkPlayer.setOnErrorListener(new OnErrorListener() {
            @Override
            public boolean onError(IMediaPlayer iMediaPlayer, int i, int i1) {
                return false;
            }
        });

        //视频开始或继续播放监听
        ijkPlayer.setOnVideoStartListener(new OnVideoStartListener() {

            @Override
            public void onVideoStart() {
                // isStart tells a first start apart from a resume after pause, so the count is not
                // restarted on resume.
                if (timerHelper.isStart()) {
                    timerHelper.onContinue(); //暂停计时后继续计时
                } else {
                    timerHelper.onStart(); //开始计时
                }
            }
        });

        //匹配专家监听
        ijkPlayer.setOnVideoAnchorPointListener(new OnVideoAnchorPointListener() {
            @Override
            public void onAnchorPoint(long duration, long position) {
                // Converts milliseconds to whole seconds, for example 95800 gives 95, which
                // matches a time point of 95. The callback may fire several times within that
                // second, and mRecordIndexList stops repeat requests.
                int time = (int) (position / 1000);
                if (mPointsList != null && !mPointsList.isEmpty()) {
                    if (mTimePointsList != null && !mTimePointsList.isEmpty()) {
                        if (mTimePointsList.contains(time)) { //如果时间轴数组包含当下播放的时间
                            // indexOf returns the first match, so when two entries share a time,
                            // only the first one's question is fetched.
                            mPointIndex = mTimePointsList.indexOf(time);
                            //如果与当前时间匹配的知识点不存在
                            if (!mRecordIndexList.contains(mPointIndex)) {
                                mRecordIndexList.add(mPointIndex);
                                // The presenter replies through onGetQuestionSuccess or
                                // onGetQuestionError.
                                getPresenter().getQuestion(mPointsList.get(mPointIndex).getQuestionId(), mTaskVo.getResoruce().getMaterialId());
                            }
                        }
                    }
                }
            }
        });

        //返回事件监听
        ijkPlayer.setOnBackEventListener(new OnBackEventListener() {
            @Override
            public void onActivityFinish() {
                // In landscape, back only leaves fullscreen. Otherwise the video is paused, then
                // the Back dialog is shown unless the video is already marked finished, in which
                // case the activity closes.
                if (ijkPlayer.getScreenOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                    ijkPlayer.toggleFullScreen();
                } else {
                    if (ijkPlayer != null && ijkPlayer.isPlaying()) {
                        ijkPlayer.onPauseOrResume();
                    }
                    if (mVideoState != 1) {
                        showStateDialog(TrainingStateDialog.StateEnum.Back);
                    } else {
                        finish();
                    }
                }
            }
        });

        //非wifi链接下开始播放监听
        ijkPlayer.setOnStartListener(() -> popWatchingWarnDialog(true));

        // false means the warning dialog's continue button starts playback from 0 instead of
        // resuming.
        popWatchingWarnDialog(false);//设置视频链接
    }

    /**
     * 设置viewpager内容
     */
    private void initViewPager() {
        // Title order must match fragmentList order, because the indicator selects the pager page
        // by the same index.
        mTabList = new ArrayList<>();
        mTabList.add("学习");
        mTabList.add("学习日记");

        fragmentList = new ArrayList<>();
        mTrainingStudyFragment = TrainingStudyFragment.getInstance(mTaskVo, mUserTaskId, mAcademicYear);
        // The test button pauses playback. It opens the test directly only once mVideoState is 1;
        // before that it shows the Test dialog.
        mTrainingStudyFragment.setOnTestClickListener(new TrainingStudyFragment.OnTestClickListener() {
            @Override
            public void onTest() {
                if (ijkPlayer != null && ijkPlayer.isPlaying()) {
                    ijkPlayer.onPauseOrResume();
                }
                //若已经看完视频，则进入随堂测试，否则弹窗
                if (mVideoState != 1) {
                    showStateDialog(TrainingStateDialog.StateEnum.Test);
                } else {
                    Intent intent = new Intent(TrainingListenActivity.this, TrainingTestActivity.class);
                    intent.putExtra("userTaskId", mUserTaskId);
                    intent.putExtra("academicYear", mAcademicYear);
                    startActivity(intent);
                }
            }
        });
        //各个fragment
        fragmentList.add(mTrainingStudyFragment);
        fragmentList.add(TrainingDiaryFragment.getInstance(mUserTaskId, mAcademicYear));

        //设置viewpage
        mViewPager.setOffscreenPageLimit(3);
        // Returns the prebuilt fragments in fragmentList rather than creating new ones.
        mViewPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragmentList.get(position);
            }

            @Override
            public int getCount() {
                return fragmentList.size();
            }
        });
        //设置tab栏切换效果
        initMagicIndicator();
    }

    /**
     * 设置tab栏切换效果
     */
    private void initMagicIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mTabList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ScalePagerTitleView simplePagerTitleView = new ScalePagerTitleView(context);
                simplePagerTitleView.setText(mTabList.get(index));
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.sp16));
                simplePagerTitleView.setNormalColor(Color.parseColor("#999999"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#21C483"));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a title moves the pager; ViewPagerHelper.bind below makes the
                        // indicator follow swipes as well.
                        mViewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the line at the fixed 30dp width set below rather than at the
                // title's width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 4));
                indicator.setLineWidth(UIUtil.dip2px(context, 30));
                indicator.setRoundRadius(UIUtil.dip2px(context, 2));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(Color.parseColor("#21C483"));
                return indicator;
            }
        });
        mTab.setNavigator(commonNavigator);
        ViewPagerHelper.bind(mTab, mViewPager);
    }

    /**
     * 设置视频链接
     */
    private void playVideo(String video, int playTime) {
        List<ResolutionEntity> videos = new ArrayList<>();
        // Wraps the single URL as one SD entry; a null or empty URL leaves the list empty and the
        // method returns without touching the player.
        if (video != null && video.length() > 0) {
            videos.add(new ResolutionEntity(ResolutionTypeEnum.SD.getValue(), ResolutionTypeEnum.SD.getLabel(), video, true));
        }
        if (videos.size() == 0) {
            return;
        }
        ijkPlayer.setTitle("");
        // playTime is the start position; every shown caller passes 0.
        ijkPlayer.play(videos, playTime);
    }

    /**
     * 提交当前计时
     */
    private void updateTimeConsume(int timeConsume) {
        //若正在上传时间则不允许上传
        if (isUploading) return;
        //若时间不大于0, 则不允许上传
        if (timeConsume <= 0) return;
        //计时器归零
        timerHelper.setCountTime(0);
        // The count is reset before sending, so time counted during the upload starts from 0. A
        // call rejected by the guards above leaves the count in place.
        isUploading = true;
        getPresenter().updateTimeConsume(timeConsume, mTaskVo.getUserTaskDto().getUserActionLogId(),
                String.valueOf(mAcademicYear), mTaskVo.getUserTaskDto().getUserTaskId());

    }

    /**
     * 开始播放弹窗
     */
    private void popWatchingWarnDialog(boolean isResume) {
        //如果当前不是wifi链接
        if (!NetWorkUtils.checkWifiNetWork(this)) {
            // On a non-wifi network this modal dialog cannot be closed by back or an outside
            // touch. Continue starts or resumes playback, and cancel closes the activity.
            AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.alertDialog);
            builder.setMessage("您正在使用2G/3G/4G网络");
            builder.setPositiveButton("继续播放", new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // isResume is true when called from the player's start listener and false for
                    // the first play from initVideo.
                    if (isResume) {
                        ijkPlayer.onPauseOrResume();
                    } else {
                        playVideo(mVideoUrl, 0);
                    }
                    dialog.dismiss();
                }
            });
            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    finish();
                }
            });

            AlertDialog alert = builder.create();
            alert.setCancelable(false);
            alert.setCanceledOnTouchOutside(false);
            alert.show();
        } else if (isResume) {
            // On wifi a resume goes straight through, with no dialog.
            ijkPlayer.onPauseOrResume();
        } else {
            //是wifi直接播放
            playVideo(mVideoUrl, 0);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // onPauseOrResume toggles the player, so the isPlaying checks here and in onRestart make
        // each call act in one direction only.
        if (ijkPlayer != null && ijkPlayer.isPlaying()) {
            ijkPlayer.onPauseOrResume();
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Resumes whenever the player is not playing when the activity returns from the stopped
        // state.
        if (ijkPlayer != null && !ijkPlayer.isPlaying()) {
            ijkPlayer.onPauseOrResume();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (ijkPlayer != null) {
            ijkPlayer.onDestroy();
        }
        // Stops the timer; time counted since the last upload is not sent here.
        timerHelper.onStop();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (ijkPlayer != null) {
            // Forwards the change so the player can adjust its own layout to the new orientation.
            ijkPlayer.onConfigurationChanged(newConfig);
        }
    }

    @Override
    public void onUpdateTimeSuccess(int timeConsume, TrainingUpDataTimeVo trainingUpDataTimeVo) {
        isUploading = false;
        // Result 1 marks the video as finished. From then on, the back key and test button skip
        // the state dialog.
        if (trainingUpDataTimeVo.getResult() == 1) {
            mVideoState = 1;
        }
    }

    @Override
    public void onUpdateTimeError(String message) {
        isUploading = false;
        ToastUtil.show(message, new boolean[]{false});
    }

    @Override
    public void onGetQuestionSuccess(QuestionEntity questionEntity) {
        //跳转到匹配专家页面
        Intent intent = new Intent(TrainingListenActivity.this, TrainingQuestionActivity.class);
        intent.putExtra("bean", questionEntity);
        intent.putExtra("taskBean", mTaskVo);
        // Sends the time point entry at mPointIndex along with the question and task.
        intent.putExtra("timePoint", mPointsList.get(mPointIndex));
        startActivity(intent);
    }

    /**
     * Errors are ignored, and the index stays in mRecordIndexList, so that point is not asked
     * again.
     */
    @Override
    public void onGetQuestionError(String message) {

    }

    private void showStateDialog(TrainingStateDialog.StateEnum stateEnum) {
        // onFinish closes the activity, onClean resumes playback if it is paused, and onTest opens
        // the test screen with the same extras as the direct path.
        TrainingStateDialog dialog = new TrainingStateDialog(this, stateEnum, new TrainingStateDialog.OnBottomBtnClickListener() {
            @Override
            public void onFinish(Dialog dialog) {
                dialog.dismiss();
                finish();
            }

            @Override
            public void onClean(Dialog dialog) {
                dialog.dismiss();
                if (ijkPlayer != null && !ijkPlayer.isPlaying()) {
                    ijkPlayer.onPauseOrResume();
                }
            }

            @Override
            public void onTest(Dialog dialog) {
                dialog.dismiss();
                Intent intent = new Intent(TrainingListenActivity.this, TrainingTestActivity.class);
                intent.putExtra("userTaskId", mUserTaskId);
                intent.putExtra("academicYear", mAcademicYear);
                startActivity(intent);
            }
        });
        dialog.show();
    }

    @Override
    protected ITrainingListenPresenter createPresenter() {
        return new TrainingListenPresenter(this, this);
    }

    @Override
    protected ITrainingListenView createView() {
        return this;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Mirrors the player's back callback. It returns true to consume the key in landscape
            // or when the dialog is shown, and passes the key to super once the video is marked
            // finished.
            if (ijkPlayer.getScreenOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                ijkPlayer.toggleFullScreen();
            } else {
                if (ijkPlayer != null && ijkPlayer.isPlaying()) {
                    ijkPlayer.onPauseOrResume();
                }
                if (mVideoState == 1) {
                    return super.onKeyDown(keyCode, event);
                } else {
                    showStateDialog(TrainingStateDialog.StateEnum.Back);
                    return true;
                }
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
