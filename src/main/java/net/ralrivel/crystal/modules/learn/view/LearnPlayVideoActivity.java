/*
 * Plays a course video in an IjkPlayer widget above a pageable comment list, and reports viewing
 * progress to the presenter. onCreate reads the course activity from the intent. initView wires
 * the player listeners and starts playback through popWatchingWarnDialog, which asks for
 * confirmation off Wi-Fi; initData requests the first comment page. A main-looper handler polls
 * the play position every second into mPlayPosition, while a Timer counts watched seconds into
 * mResumeLength, sent as a study record every 180 seconds and on onPause. Pause, completion and
 * back events send a stop report, and the presenter's answer either finishes the screen or opens
 * the after-class screen.
 */
package net.ralrivel.crystal.modules.learn.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import net.ralrivel.aedu.utils.LogUtils;
import net.ralrivel.aeduui.widget.AeduCircleImageView;
import net.ralrivel.aeduui.widget.AeduFaceLoadingDialog.AeduFaceLoadingDialog;
import net.ralrivel.aeduui.widget.actionbtn.ActionBtn;
import net.ralrivel.aeduui.widget.recyclerview.AeduRecyclerViewBaseViewHolder;
import net.ralrivel.aeduui.widget.recyclerview.AeduSwipeAdapter;
import net.ralrivel.aeduui.widget.recyclerview.AeduSwipeRecyclerView;
import net.ralrivel.aeduui.widget.swipetoloadlayout.AeduOnLoadMoreListener;
import net.ralrivel.aeduui.widget.swipetoloadlayout.AeduUIOnRefreshListener;
import net.ralrivel.aeduui.widget.swipetoloadlayout.AeduUISwipeToLoadLayout;
import net.ralrivel.crystal.R;
import net.ralrivel.crystal.base.BaseActivity;
import net.ralrivel.crystal.common.CrystalContext;
import net.ralrivel.crystal.modules.learn.entity.Comment;
import net.ralrivel.crystal.modules.learn.entity.SimpleCourseActivity;
import net.ralrivel.crystal.modules.learn.presenter.ILearnPlayVideoPresenter;
import net.ralrivel.crystal.modules.learn.presenter.LearnPlayVideoPresenter;
import net.ralrivel.crystal.modules.learn.utils.LearnDialogUtil;
import net.ralrivel.crystal.utils.ImageUtil;
import net.ralrivel.crystal.utils.SpaceItemDecoration;
import net.ralrivel.crystal.utils.ToastUtil;

import tv.danmaku.ijk.media.player.widget.media.IjkPlayer;
import tv.danmaku.ijk.media.player.widget.media.network.NetWorkUtils;
import tv.danmaku.ijk.media.player.widget.media.resolution.ResolutionEntity;
import tv.danmaku.ijk.media.player.widget.media.resolution.ResolutionTypeEnum;

/**
 * Acts as its own view for the presenter; the presenter calls back into the ILearnPlayVideoView
 * methods below to fill the list and react to stop reports.
 */
public class LearnPlayVideoActivity extends BaseActivity<ILearnPlayVideoView, ILearnPlayVideoPresenter>
    implements ILearnPlayVideoView {

    private AeduUISwipeToLoadLayout             mSwipeLayout;
    private AeduSwipeRecyclerView               mCommentRcv;
    private ImageView                           suspensionIv;
    private RelativeLayout                      emptyRl;
    private RelativeLayout                      emptyLayout;
    private TextView                            emptyTitleTv;
    private TextView                            emptyLengthTv;
    private TextView                            emptyScoreTv;
    private ImageView                           emptyImg;
    private LearnCommentAdapter                 mAdapter;
    /**
     * True while the course score screen opened from the floating button is showing; while set,
     * pause and completion send no stop report. onActivityResult clears it.
     */
    private boolean                             toCourseScore;

    /**
     * Message code posted once per second by the counting TimerTask to mTimeCountHandler.
     */
    private static final int         MESSAGE_COUNT_RESUME_TIME  = 259;
    private LearnPlayVideoActivity   mContext;
    /**
     * Request code for the score screen, matched in onActivityResult.
     */
    private static final int         REQUESTCOURSECODE          = 0;
    /**
     * Result handed to the caller when this screen closes after a back action.
     */
    private static final int         RESULTCODE_PLAYVIDEOBACK   = 1;

    private IjkPlayer                ijkPlayer                  = null;
    private String                   videoPathUrl               = null;

    private String                   mTargetId;
    private String                   targetId;
    private String                   specialtyCode;
    private String                   simpleCourseId;
    private String                   resourceId;

    private String                   TAG                        = "LearnPlayVideoActivity";
    /**
     * Last polled player position; stop reports send it divided by 1000 with truncation, so 95400
     * becomes "95".
     */
    private long                     mPlayPosition;

    /**
     * Course activity from the intent; refreshRecycler replaces it with the presenter's copy, and
     * most reports read their ids from it.
     */
    private SimpleCourseActivity     mObj;
    /**
     * Current comment page and page count, set by updatePageNoAndTotalPages; load-more compares
     * them to decide whether to request another page.
     */
    private int                      mPageNo                    ;
    private int                      mTotalPages                ;
    /**
     * Set by a back action so that the next stop-report answer closes the screen instead of
     * opening the after-class screen.
     */
    private boolean                  isback                     ;

    /**
     * Message code for the once-a-second position poll run by handler.
     */
    private static final int         MESSAGE_GET_SEEK_NEW_POSITION = 0x101;
    private static final int         MESSAGE_SEND_RESUNE_TIME      = 0x102;

    private String                   mTopTargetId;
    private int                      mScore;

    /**
     * Seconds of play counted since the last study record was sent; reset to 0 after each report.
     */
    private int              mResumeLength;
    private Timer            timeCountTimer;
    private TimerTask        timeCountTask;

    private Handler                  mTimeCountHandler;
    /**
     * Position poll: each message stores the current position and schedules the next one a second
     * later, until the position equals the duration. Listeners and onRestart start it; pause,
     * completion, onPause and onStop remove pending messages.
     */
    private Handler handler = new Handler(Looper.getMainLooper()){
        @Override
        public void handleMessage(Message msg) {
            if(msg.what == MESSAGE_GET_SEEK_NEW_POSITION){
                long videoPosition = ijkPlayer.getCurrentPosition();
                long videoTotalLength= ijkPlayer.getDuration();
                mPlayPosition = videoPosition;
                if(videoTotalLength == videoPosition){
                    removeMessages(MESSAGE_GET_SEEK_NEW_POSITION);
                }else{
                    Message message = this.obtainMessage();
                    message.what = MESSAGE_GET_SEEK_NEW_POSITION;
                    this.sendMessageDelayed(message, 1000);
                }
            }
        }
    };
    Timer timer = new Timer();//实例化Timer类
    /**
     * Any message sent here reports the counted seconds as a study record, using the same
     * parameters as the periodic report in startTimeCountTimer.
     */
    Handler mHandler = new Handler(){
        public void handleMessage(Message msg) {
            Log.d(TAG, "____3s_timer");
            Map<String,String> param = new HashMap<>(3);
            param.put("simpleCourseId",mObj.getSimpleCourseId());
            param.put("simpleCourseActivityId",mObj.getId());
            param.put("length",""+ mResumeLength);
            param.put("specialtyCode",specialtyCode);
            getPresenter().logStudyRecord(param);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The parcelable extra must be present because it is dereferenced at once; the course ids
        // and video path come from it, while targetId keys the comment list and after-class
        // screen.
        mObj = getIntent().getParcelableExtra("simpleCourseActivity");
        mTopTargetId = mObj.getSimpleCourseId();
        mTargetId = mObj.getId();
        videoPathUrl = mObj.getFilePath();
        this.targetId = getIntent().getStringExtra("targetId");
        this.simpleCourseId = getIntent().getStringExtra("simpleCourseId");
        this.resourceId = getIntent().getStringExtra("resourceId");
        this.specialtyCode =  getIntent().getStringExtra("specialtyCode");
        // initView, initData and createPresenter read mContext, mObj and the intent ids, so these
        // assignments have to happen before them.
        mContext = this;
        setContentView(R.layout.activity_learn_play_video);
        mResumeLength = 0;
        toCourseScore = false;
    }

    @Override
    protected void initView() {
        super.initView();
        mCommentRcv = (AeduSwipeRecyclerView)findViewById(R.id.swipe_target);
        emptyRl = (RelativeLayout) findViewById(R.id.rl_show_when_enpty_list);
        suspensionIv = (ImageView)findViewById(R.id.activity_learn_play_video_suspension_img);
        // The floating button opens the score screen for a result and sets toCourseScore so that
        // the pause this causes sends no stop report.
        suspensionIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toCourseScore = true;
                Intent intent = new Intent(mContext, LearnCourseScoreActivity.class);
                intent.putExtra("topTargetId", mTopTargetId);
                intent.putExtra("targetId",mTargetId);
                intent.putExtra("myScore", mObj.getMyScore());
                startActivityForResult(intent, REQUESTCOURSECODE);
            }
        });
        emptyLayout = (RelativeLayout) findViewById(R.id.layout_show_when_enpty_list);
        emptyTitleTv = (TextView) findViewById(R.id.item_comment_title_tv);
        emptyLengthTv = (TextView) findViewById(R.id.item_lesson_length_tv);
        emptyScoreTv = (TextView) findViewById(R.id.item_lesson_score_tv);
        emptyImg = (ImageView) findViewById(R.id.download_img);
        mSwipeLayout = (AeduUISwipeToLoadLayout)findViewById(R.id.swip_learn_lesson_list);
        mSwipeLayout.setRefreshEnabled(true);
        mSwipeLayout.setLoadMoreEnabled(true);
        mSwipeLayout.setOnRefreshListener(new AeduUIOnRefreshListener() {
            @Override
            public void onRefresh() {
                AeduFaceLoadingDialog.show(mContext);
                Map<String, String> para = new HashMap<>(1);
                para.put("targetId", targetId);
                getPresenter().refreshCommentList(para);
            }
        });
        mSwipeLayout.setOnLoadMoreListener(new AeduOnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page number is incremented before it is sent: with mPageNo 1 and mTotalPages
                // 3 the request asks for page 2; at the last page only a toast appears and the
                // footer spinner is stopped.
                if (mPageNo < mTotalPages) {
                    AeduFaceLoadingDialog.show(mContext);
                    Map<String, String> para = new HashMap<>(2);
                    para.put("targetId", targetId);
                    para.put("pageNo", "" + (++mPageNo));
                    getPresenter().loadMoreCommentList(para);
                } else {
                    ToastUtil.show(mContext.getResources().getString(R.string.no_more_info));
                    mSwipeLayout.setLoadingMore(false);
                }
            }
        });
        // The player is built here, so every later use of ijkPlayer depends on initView having
        // run.
        ijkPlayer = new IjkPlayer(mContext);
        ijkPlayer.setShowNavIcon(true);
        // Once the media is prepared, the position poll starts one second later.
        ijkPlayer.setOnPreparedListener(mp -> {
            Message message = handler.obtainMessage();
            message.what = MESSAGE_GET_SEEK_NEW_POSITION;
            handler.sendMessageDelayed(message, 1000);
        });

        // On completion the poll and the counting task stop, and unless the score screen is open a
        // stop report with videoFinish set to 1 is sent instead of a position.
        ijkPlayer.setOnCompletionListener(mp ->{
            Log.e(TAG, "video is over");
            handler.removeMessages(MESSAGE_GET_SEEK_NEW_POSITION);
            if(mTimeCountHandler != null){
                mTimeCountHandler.removeCallbacks(null);
            }
            if(timeCountTask != null){
                timeCountTask.cancel();
            }
            if (!toCourseScore) {
                Map<String,String> param = new HashMap<>(3);
                param.put("simpleCourseActivityId",mObj.getId());
                param.put("simpleCourseId",mObj.getSimpleCourseId());
                param.put("videoFinish","1");
                getPresenter().listenCourseStop(param);
            }
        });
        // On pause the poll stops, the counting timer is cancelled once its task is, and unless
        // the score screen is open the stop report carries the last polled position in seconds.
        ijkPlayer.setOnVideoPauseListener(() ->{
            Log.e(TAG, "video is pause");
            handler.removeMessages(MESSAGE_GET_SEEK_NEW_POSITION);
            if(timeCountTask.cancel()){
                timeCountTimer.cancel();
            }
            if (!toCourseScore) {
                Map<String,String> param = new HashMap<>(3);
                param.put("simpleCourseActivityId",mObj.getId());
                param.put("simpleCourseId",mObj.getSimpleCourseId());
                param.put("lastPosition",""+ mPlayPosition / 1000);
                getPresenter().listenCourseStop(param);
            }
        });
        // After a seek, playback resumes and the poll restarts so mPlayPosition follows the new
        // position.
        ijkPlayer.setOnSeekCompleteListener(mp ->{
            Log.e(TAG, "video seek complete");
            ijkPlayer.start();
            Message message = handler.obtainMessage();
            message.what = MESSAGE_GET_SEEK_NEW_POSITION;
            handler.sendMessageDelayed(message, 1000);
        });


        // The player's back icon only toggles full screen when getScreenOrientation() returns 0;
        // otherwise it stops counting, sets isback and sends a stop report, and the screen closes
        // when the presenter answers.
        ijkPlayer.setOnBackEventListener(() ->{
            Log.e(TAG, "finish btn is clicked");
            if(ijkPlayer.getScreenOrientation() == 0){
                ijkPlayer.toggleFullScreen();
            }else{
                if(mTimeCountHandler != null){
                    mTimeCountHandler.removeCallbacks(null);
                }
                if(timeCountTask != null){
                    timeCountTask.cancel();
                }
                isback = true;
                Map<String,String> param = new HashMap<>(3);
                param.put("simpleCourseActivityId",mObj.getId());
                param.put("simpleCourseId",mObj.getSimpleCourseId());
                param.put("lastPosition",""+ mPlayPosition / 1000);
                getPresenter().listenCourseStop(param);
            }
        });
        // Each start restarts the position poll and repeats the network check with resume semantics.
        // On non-Wi-Fi networks this shows the confirmation dialog again.
        ijkPlayer.setOnStartListener(()->{
            handler.removeMessages(MESSAGE_GET_SEEK_NEW_POSITION);
            handler.sendEmptyMessageDelayed(MESSAGE_GET_SEEK_NEW_POSITION, 1000);
            popWatchingWarnDialog(true);
            Log.e(TAG, "=OnStartListener=");
        });

        // Initial playback goes through popWatchingWarnDialog with isResumePlay false, so the
        // video is loaded from the start or the saved position rather than resumed.
        ijkPlayer.playInFullScreen(false);
        popWatchingWarnDialog(false);
    }

    @Override
    protected void initData() {
        super.initData();
        AeduFaceLoadingDialog.show(mContext);
        Map<String,String> param = new HashMap<>(1);
        param.put("targetId", this.targetId);
        getPresenter().queryCommentList(param);
        ijkPlayer.setTitle(mObj.getName());
    }

    @Override
    protected ILearnPlayVideoPresenter createPresenter() {
        // This activity is passed as the view, so presenter results come back through the
        // overrides below.
        return new LearnPlayVideoPresenter(mContext, createView());
    }

    @Override
    protected ILearnPlayVideoView createView() {
        return this;
    }

    @Override
    protected void initViewsInActionBar(ActionBtn actionBtn, RelativeLayout backLay, TextView backTxt,
                                        LinearLayout actionBar) {
        super.initViewsInActionBar(actionBtn, backLay, backTxt, actionBar);
        // The action bar's back area is hidden; leaving goes through the player's back icon, the
        // back key or onBackPressed.
        backLay.setVisibility(View.GONE);
    }

    @Override
    public void requestComplete() {
        mSwipeLayout.setRefreshing(false);
        mSwipeLayout.setLoadingMore(false);
        AeduFaceLoadingDialog.dismiss();
    }

    @Override
    protected void refresh() {
        // A refresh reloads from the first page through initData.
        super.refresh();
        initData();
    }

    @Override
    public void initRecyclerView(List<Comment> list, SimpleCourseActivity mObj) {

        mAdapter = new LearnCommentAdapter(mContext, list, mObj);
        mCommentRcv.addItemDecoration(new SpaceItemDecoration(this, getResources().getDimensionPixelSize(R.dimen.dp8), mAdapter));
        mCommentRcv.setAdapter(mAdapter);
    }

    @Override
    public void changeViewVisibility(boolean isHaveData) {
        if(isHaveData){
            emptyRl.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.GONE);
            mSwipeLayout.setVisibility(View.VISIBLE);
        }else{
            emptyRl.setVisibility(View.VISIBLE);
            emptyLayout.setVisibility(View.VISIBLE);
            emptyTitleTv.setText(mObj.getName());
            String finalValidTime = "";
            // Seconds are shown as minutes′seconds″: 125 gives 125/60 = 2 and 125%60 = 5, so
            // "2′5″"; 45 gives "00′45″".
            if (mObj.getVideoLength() > 60) {
                finalValidTime = "时长：" + mObj.getVideoLength()/60 + "′" + mObj.getVideoLength()%60 + "″";
            } else {
                finalValidTime = "时长：00′" + mObj.getVideoLength() + "″";
            }
            emptyLengthTv.setText(finalValidTime);
            emptyScoreTv.setText("评分：" + mObj.getScore());
            mSwipeLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void refreshRecycler(List<Comment> list, SimpleCourseActivity mObj) {
        this.mObj = mObj;
        if(mAdapter == null){
            mAdapter = new LearnCommentAdapter(mContext, list, mObj);
            mCommentRcv.addItemDecoration(new SpaceItemDecoration(this, getResources().getDimensionPixelSize(R.dimen.dp8), mAdapter));
            mCommentRcv.setAdapter(mAdapter);
        }else{
            mAdapter.setObj(mObj);
            mAdapter.update(list);
        }
    }

    @Override
    public void updatePageNoAndTotalPages(int pageNo, int totalPages) {
        mPageNo = pageNo;
        mTotalPages = totalPages;
    }

    @Override
    public void loadMoreList(List<Comment> list) {
        mAdapter.addList(list);
    }

    @Override
    public void setListenCourseStopScore(int score, int showBindMobile) {
        if (isback) {
            isback = false;
            setResult(RESULTCODE_PLAYVIDEOBACK, null);
            finish();
        } else {
            // Only when the server asks for binding and the student has no valid mobile number.
            // startActivities puts the bind-mobile screen on top of the after-class screen, so
            // leaving the binding screen lands on the after-class one.
            if (showBindMobile == 1 && TextUtils.isEmpty(CrystalContext.getInstance().getLoginInfo().getStudent().getValidMobile())) {
                Intent[] intents = new Intent[2];
                intents[0] = new Intent(mContext, LearnAfterVisitClassActivity.class);
                intents[1] = new Intent(mContext, LearnBindMobileActivity.class);
                intents[0].putExtra("titleName", mObj.getName());
                intents[0].putExtra("targetId", targetId);
                intents[0].putExtra("videoLength", mObj.getVideoLength());
                intents[0].putExtra("score", score);
                intents[0].putExtra("simpleCourseId", simpleCourseId);
                intents[0].putExtra("resourceId", resourceId);
                intents[0].putExtra("specialtyCode", specialtyCode);
                startActivities(intents);
            } else {
                Intent intent = new Intent(mContext, LearnAfterVisitClassActivity.class);
                intent.putExtra("titleName", mObj.getName());
                intent.putExtra("targetId", targetId);
                intent.putExtra("videoLength", mObj.getVideoLength());
                intent.putExtra("score", score);
                intent.putExtra("simpleCourseId", simpleCourseId);
                intent.putExtra("resourceId", resourceId);
                intent.putExtra("specialtyCode", specialtyCode);
                startActivity(intent);
            }
        }
    }

    @Override
    public void setListenCourseStopScorefail() {
        isback = false;
    }

    @Override
    public void doBack() {
        if (isback) {
            isback = false;
            setResult(RESULTCODE_PLAYVIDEOBACK, null);
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUESTCOURSECODE) {
            toCourseScore = false;
            if (resultCode == 0 && data != null) {
                AeduFaceLoadingDialog.show(mContext);
                Map<String, String> para = new HashMap<>(1);
                para.put("targetId", targetId);
                getPresenter().refreshCommentList(para);
                LearnDialogUtil.showLearnDialog(mContext, mContext.getResources().getString(R.string.comment_succ), data.getIntExtra("score", 0));
            }
        }
    }

    /**
     * 用来展示评论列表的adapter
     */
    private static class LearnCommentAdapter extends AeduSwipeAdapter<Comment, TestViewHolder> {

        Context context;
        private List<Comment> mList;

        private SimpleCourseActivity obj;

        public void setObj(SimpleCourseActivity obj) {
            this.obj = obj;
        }

        /**
         * Appends to the list passed to the constructor and redraws every row.
         */
        private void addList(List<Comment> list) {
            mList.addAll(list);
            notifyDataSetChanged();
        }

        LearnCommentAdapter(@NonNull Context context, @NonNull List<Comment> emptyList, @NonNull SimpleCourseActivity object) {
            super(context, emptyList);
            this.context = context;
            mList = emptyList;
            obj = object;
        }

        @Override
        public void update(@NonNull List<Comment> newList) {
            super.update(newList);
        }

        @Override
        @NonNull
        protected TestViewHolder onCreateHolder(ViewGroup parent, int viewType) {
            // Each holder is given the course activity current at creation time; later setObj
            // calls do not reach holders that already exist.
            TestViewHolder testViewHolder = new TestViewHolder(context, inflate(R.layout.item_learn_comment_list));
            testViewHolder.setHolderObj(obj);
            return testViewHolder;
        }
    }

    private static class TestViewHolder extends AeduRecyclerViewBaseViewHolder<Comment> {

        private Context                   context;
        private TextView                  countTv;
        private RelativeLayout            titleRl;
        private TextView                  infoTv;
        private TextView                  timeTv;
        private AeduCircleImageView       personImg;

        private TextView                  titleTv;
        private TextView                  videoLengthTv;
        private TextView                  scoreTv;
        private ImageView                 treeImg;

        private SimpleCourseActivity holderObj;
        public void setHolderObj(SimpleCourseActivity obj) {
            this.holderObj = obj;
        }

        TestViewHolder(Context context, View itemView) {
            super(itemView);
            this.context = context;
            countTv = (TextView) itemView.findViewById(R.id.item_learn_comment_person_name_tv);
            titleRl = (RelativeLayout) itemView.findViewById(R.id.item_title_rl);
            infoTv = (TextView) itemView.findViewById(R.id.item_learn_comment_infor_tv);
            timeTv = (TextView) itemView.findViewById(R.id.item_learn_comment_create_time_tv);
            personImg = (AeduCircleImageView) itemView.findViewById(R.id.item_learn_comment_photo_iv);

            titleTv = (TextView) itemView.findViewById(R.id.item_comment_title_tv);
            videoLengthTv = (TextView) itemView.findViewById(R.id.item_lesson_length_tv);
            scoreTv = (TextView) itemView.findViewById(R.id.item_lesson_score_tv);
            treeImg = (ImageView) itemView.findViewById(R.id.three_img);

        }

        @Override
        public void update(int position, Comment comment) {
            // A missing real name shows as blank rather than being passed to setText.
            countTv.setText(TextUtils.isEmpty(comment.getRealName()) ? "" : comment.getRealName());
            if (position == 0) {
                if (holderObj != null) {
                    titleTv.setText(holderObj.getName());
                    String finalValidTime = "";
                    if (holderObj.getVideoLength() > 60) {
                        finalValidTime = "时长：" + holderObj.getVideoLength()/60 + "′" + holderObj.getVideoLength()%60 + "″";
                    } else {
                        finalValidTime = "时长：00′" + holderObj.getVideoLength() + "″";
                    }
                    videoLengthTv.setText(finalValidTime);
                    scoreTv.setText("评分：" + holderObj.getScore());
                }
                treeImg.setVisibility(View.VISIBLE);
                titleRl.setVisibility(View.VISIBLE);
            } else {
                titleRl.setVisibility(View.GONE);
            }

            // The avatar is loaded at 50 by 50 with the helper's default drawable.
            ImageUtil.loadWithDefaultDrawable(personImg, comment.getAbsImagePath(), 50, 50);

            infoTv.setText(comment.getContent());
            timeTv.setText(getStringFromDate(comment.getCreateTime()));
        }

        private String getStringFromDate(Date date) {
            // Formats the creation time as year-month-day hour:minute in the default locale and
            // time zone.
            return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(date);
        }

    }

    /**
     * Off Wi-Fi, playback waits for a dialog that cannot be dismissed by back or outside touches:
     * continue plays or resumes and starts counting, cancel closes the screen. On Wi-Fi it plays
     * or resumes at once.
     */
    private void popWatchingWarnDialog(final boolean isResumePlay) {
        if(!NetWorkUtils.checkWifiNetWork(LearnPlayVideoActivity.this)) {
            AlertDialog.Builder builder = new AlertDialog.Builder(mContext,R.style.alertDialog);
            builder.setMessage(mContext.getResources().getString(R.string.task_micro_class_g_h));
            builder.setPositiveButton("继续播放", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (isResumePlay) {
                        ijkPlayer.onPauseOrResume();
                    } else {
                        // After the confirmation, a first play starts at position 0, while the
                        // Wi-Fi path below starts at the saved position.
                        playVideo(videoPathUrl, mObj.getName(), 0);
                    }
                    startTimeCountTimer();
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
            AlertDialog alertDialog = builder.create();
            alertDialog.setCancelable(false);
            alertDialog.setCanceledOnTouchOutside(false);
            alertDialog.show();
        } else {
            if (isResumePlay) {
                ijkPlayer.onPauseOrResume();
            } else {
                // The saved position is multiplied by 1000 for the player, so 95 becomes 95000.
                playVideo(videoPathUrl, mObj.getName(), mObj.getLastPosition() * 1000);
            }
            startTimeCountTimer();
        }
    }

    /**
     * Plays url as a single SD resolution entry; a null or empty url returns before the title or
     * player is touched.
     */
    private void playVideo(String url, String name, int resumePoint) {
        List<ResolutionEntity> resolutionList = new ArrayList<>();
        if (url != null && url.length() > 0) {
            resolutionList.add(
                new ResolutionEntity(ResolutionTypeEnum.SD.getValue(), ResolutionTypeEnum.SD.getLabel(), url, true));
        }
        if (resolutionList.size() == 0) {
            return;
        }
        if(TextUtils.isEmpty(name)){
            ijkPlayer.setTitle("");
        }else{
            ijkPlayer.setTitle(name);
        }
        ijkPlayer.play(resolutionList,resumePoint);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        // Leaving the foreground pauses a playing video, stops the poll and sends the seconds
        // counted so far, 70 for example, then resets the count so they are not reported twice.
        Log.e(TAG, "onVideoPause");
        timer.cancel();
        super.onPause();
        if(ijkPlayer != null && ijkPlayer.isPlaying()){
            ijkPlayer.onPauseOrResume();
        }
        handler.removeMessages(MESSAGE_GET_SEEK_NEW_POSITION);
        Map<String,String> param = new HashMap<>(3);
        param.put("simpleCourseId",mObj.getSimpleCourseId());
        param.put("simpleCourseActivityId",mObj.getId());
        param.put("length",""+ mResumeLength);
        param.put("specialtyCode",specialtyCode);
        LogUtils.d("specialtyCode___===----==>",specialtyCode);
        mResumeLength = 0;
        getPresenter().logStudyRecord(param);
    }

    @Override
    protected void onStop() {
        Log.e(TAG, "onStop");
        super.onStop();
        // Pauses again only if playback is still running after onPause, and stops the poll.
        if(ijkPlayer != null && ijkPlayer.isPlaying()){
            ijkPlayer.onPauseOrResume();
        }
        handler.removeMessages(MESSAGE_GET_SEEK_NEW_POSITION);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Coming back from the stopped state toggles playback on again if the player is not
        // already playing, and restarts the position poll that onPause stopped.
        if(ijkPlayer != null && !ijkPlayer.isPlaying()){
            ijkPlayer.onPauseOrResume();
            handler.sendEmptyMessageDelayed(MESSAGE_GET_SEEK_NEW_POSITION, 1000);
        }
    }

    @Override
    protected void onDestroy() {
        Log.e(TAG, "onDestroy");
        // Lets the player release its resources before the activity is torn down.
        if(ijkPlayer != null){
            ijkPlayer.onDestroy();
        }
        super.onDestroy();

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        Log.e(TAG, "onConfigurationChanged");
        if(ijkPlayer != null) {
            // Forwards the new configuration to the player so its layout can follow the rotation,
            // then shows the floating score button only in portrait.
            ijkPlayer.onConfigurationChanged(newConfig);
        }
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            suspensionIv.setVisibility(View.VISIBLE);
        } else if(newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            suspensionIv.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBackPressed() {
        Log.e(TAG, "onBackPressed");
        // The player handles back first, for example to leave full screen; only when it returns
        // false does the poll stop and the activity handle back.
        if(ijkPlayer != null && ijkPlayer.onBackPressed()){
            return;
        }
        handler.removeMessages(MESSAGE_GET_SEEK_NEW_POSITION);
        super.onBackPressed();
    }

    private void startTimeCountTimer(){
        // The counting handler is created once, on the calling thread's looper, and reused by
        // later calls.
        if(mTimeCountHandler == null){
            mTimeCountHandler = new Handler(){

                @Override
                public void handleMessage(Message msg) {
                    mResumeLength++;
                    Log.d(TAG,"mResumeLength:"+ mResumeLength);
                    // After 180 counted seconds a study record is sent and the count restarts from
                    // 0.
                    if(mResumeLength >= 3 * 60){
                        Map<String,String> param = new HashMap<>(3);
                        param.put("simpleCourseId",mObj.getSimpleCourseId());
                        param.put("simpleCourseActivityId",mObj.getId());
                        param.put("length",""+ mResumeLength);
                        param.put("specialtyCode",specialtyCode);
                        getPresenter().logStudyRecord(param);
                        mResumeLength = 0;
                    }
                }
            };
        }
        // Each call builds a new task and Timer; the Timer thread only posts a message, so the
        // count and the report run on the handler's thread, first after one second, then every
        // second.
        timeCountTask = new TimerTask() {

            @Override
            public void run() {
                Message msg = new Message();
                msg.what = MESSAGE_COUNT_RESUME_TIME;
                mTimeCountHandler.sendMessage(msg);
            }
        };
        timeCountTimer = new Timer();
        timeCountTimer.schedule(timeCountTask, 1000, 1000);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
       // The back key is consumed without calling super: it marks isback and pauses the player,
       // and the screen is closed later by setListenCourseStopScore or doBack.
       if (keyCode == KeyEvent.KEYCODE_BACK) {
           isback = true;
           ijkPlayer.pause();
           return true;
       }
        return super.onKeyDown(keyCode, event);
    }
}
