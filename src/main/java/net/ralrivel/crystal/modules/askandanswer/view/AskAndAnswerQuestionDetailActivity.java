/*
 * Shows one question in detail and lets the user like it, peek at it, reply to it, delete it, play
 * its voice clips and preview its images. onCreate reads the academic year, default state and
 * issue id from the launching intent, and initData sends them through the presenter, which calls
 * back into the view methods here (updateIssueDetailView, initReplyList, peekSucc, deleteIssueSucc
 * and others). Each request shows the loading dialog, and requestComplete dismisses it. One lazily
 * created MediaPlayer is shared by the three voice rows. It is released on pause and before any
 * dialog or navigation. Outcomes reach the caller through setResult codes.
 */
package net.ralrivel.crystal.modules.askandanswer.view;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import net.ralrivel.aedu.image.loader.AeduImageLoaderFactory;
import net.ralrivel.aeduui.widget.AeduFaceLoadingDialog.AeduFaceLoadingDialog;
import net.ralrivel.aeduui.widget.actionbtn.ActionBtn;
import net.ralrivel.aeduui.widget.recyclerview.AeduSwipeRecyclerView;
import net.ralrivel.crystal.R;
import net.ralrivel.crystal.base.BaseActivity;
import net.ralrivel.crystal.common.imageviewer.view.ImageViewerActivity;
import net.ralrivel.crystal.modules.askandanswer.adapter.IssueDetailReplayRcvAdapter;
import net.ralrivel.crystal.modules.askandanswer.presenter.AskAndAnswerQuestionDetailPresenter;
import net.ralrivel.crystal.modules.askandanswer.vo.IssueBean;
import net.ralrivel.crystal.modules.askandanswer.vo.IssueDetailVO;
import net.ralrivel.crystal.modules.askandanswer.widget.AskAndQUestionDetailPeekDialog;
import net.ralrivel.crystal.modules.askandanswer.widget.DetailDeleteIssueDialog;
import net.ralrivel.crystal.modules.askandanswer.widget.RefreshScrollView;
import net.ralrivel.crystal.utils.ImageUtil;
import net.ralrivel.crystal.utils.ToastUtil;

/**
 * 问题详情页面
 */
public class AskAndAnswerQuestionDetailActivity extends BaseActivity<IAskAndAnswerQuestionDetailView, AskAndAnswerQuestionDetailPresenter> implements IAskAndAnswerQuestionDetailView, RefreshScrollView.OnRefreshScrollViewListener, RefreshScrollView.OnLoadingScrollViewListener, MediaPlayer.OnCompletionListener, View.OnClickListener {
    /**
     * Intent extra keys. ACADEMIC_YEAR and ISSUE_ID are also used as request parameter keys, and
     * missing int extras fall back to 0.
     */
    public static final String ACADEMIC_YEAR = "academicYear";
    @BindView(R.id.iv_askAndAnswer_back)
    ImageView        mBackIv;
    @BindView(R.id.btn_bottom)
    Button           mTvInput;
    // 标题
    @BindView(R.id.tv_title)
    TextView         mTvTitleShow;
    @BindView(R.id.iv_good)
    ImageView        mIvGood;
    @BindView(R.id.iv_isbest)
    ImageView        mIvIsbest;
    @BindView(R.id.iv_flower)
    ImageView        mIvFlower;
    @BindView(R.id.iv_delete)
    ImageView        mIvDelete;
    @BindView(R.id.ll_voice)
    LinearLayout     mLlVoice;
    // 是否回答标签
    @BindView(R.id.tv_reply_tag)
    TextView         mTagTv;
    // 问题内容及个人信息
    @BindView(R.id.ll_user_name)
    LinearLayout     mNameLl;
    // 个人头像
    @BindView(R.id.iv_item_person_photo)
    CircleImageView  mPersonPhotoIv;
    // 个人名称
    @BindView(R.id.tv_item_person_name_show)
    TextView         mPersonNameShowTv;
    // 发布的时间
    @BindView(R.id.tv_item_time_show)
    TextView         mTimeShowTv;
    // 问题内容
    @BindView(R.id.tv_question_content_show)
    TextView         mContentShowTv;
    // 问题内容分割线
    @BindView(R.id.tv_item_line)
    TextView         mLineTv;
    // 第一张图片
    @BindView(R.id.iv_first_img)
    ImageView        mFirstImgIv;
    // 第二张图片
    @BindView(R.id.iv_secound_img)
    ImageView        mSecoundImgIv;
    // 第三张图片
    @BindView(R.id.iv_third_img)
    ImageView        mThirdImgIv;
    // 小红点
    @BindView(R.id.iv_red_point)
    ImageView        mPointIv;
    // 老师名称及版本
    @BindView(R.id.tv_teacher_name_and_object_show)
    TextView         mNameAndObjectShowTv;
    // 距离现在时间
    @BindView(R.id.tv_time_during_now)
    TextView         mDuringNowTv;
    // 中间，第一个语音显示
    @BindView(R.id.rl_voice_first)
    RelativeLayout   mFirstRl;
    // 第二个语音
    @BindView(R.id.rl_voice_secound)
    RelativeLayout   mSecoundRl;
    @BindView(R.id.rl_voice_third)
    RelativeLayout   mThirdRl;
    // 答案列表
    @BindView(R.id.swipe_target)
    AeduSwipeRecyclerView mSwipeTarget;
    // 自定义刷新界面scrollview
    @BindView(R.id.sclv_askAndAnswer_root)
    RefreshScrollView     mRootSclv;
    // 回复
    @BindView(R.id.rl_input)
    RelativeLayout   mRlInput;
    @BindView(R.id.tv_person_count_show)
    TextView         mCountShowTv;
    @BindView(R.id.rl_listview_parent)
    RelativeLayout   mRlListviewParent;
    // 没有数据区域
    @BindView(R.id.tv_no_data_show)
    TextView         mDataShowTv;
    @BindView(R.id.iv_no_question_list)
    ImageView        mQuestionListIv;
    @BindView(R.id.tv_first_voice_length_show)
    TextView         mFirstVoiceLengthShowTv;
    @BindView(R.id.tv_secound_voice_length_show)
    TextView         mSecoundVoiceLengthShowTv;
    @BindView(R.id.tv_third_voice_length_show)
    TextView         mThirdVoiceLengthShowTv;
    @BindView(R.id.rl_img)
    LinearLayout     mRlImg;
    @BindView(R.id.iv_voice_playing_first)
    ImageView        mPlayingFirstIv;
    @BindView(R.id.iv_voice_playing_secound)
    ImageView        mPlayingSecoundIv;
    @BindView(R.id.iv_voice_playing_third)
    ImageView        mPlayingThirdIv;
    @BindView(R.id.tv_flower_change)
    TextView         mChangeTv;
    @BindView(R.id.iv_askAndAnswer_delete)
    ImageView        mDeleteIv;

    /**
     * Created on first playback in playVoice, then released and set to null in releasePlayer, so
     * the next tap builds a fresh player.
     */
    private MediaPlayer       mPlayer;
    private RelativeLayout    emptyLayout;
    private TextView          goodCountTv;
    private ImageView         goodIv;

    /**
     * Frame animation on the icon of the clip being played; playVoice and onCompletion stop it.
     */
    private AnimationDrawable mAnim;
    /**
     * Icon of the last tapped voice row, stored by each row's click listener before playVoice so
     * that onCompletion and releasePlayer reset the right icon to icon_point_3.
     */
    private ImageView         mPlayingVoiceIv;

    /**
     * Current reply page; reset to 1 on refresh, incremented on load-more, and then overwritten
     * with the page number the server reports.
     */
    private int               mPageNo;
    
    /**
     * Question image URLs in server order, rebuilt on each detail update and handed whole to the
     * image viewer with the tapped index.
     */
    private ArrayList<String> mImgurls;

    //权限：0不允许 1允许
    private int               mDefaultState;
    /**
     * Id of the shown question, read once in onCreate and sent with the detail, peek, paging and
     * reply requests.
     */
    private String            issueId;
    /**
     * Always this activity, assigned in onCreate and passed wherever a Context or listener is
     * needed.
     */
    private AskAndAnswerQuestionDetailActivity mContext;
    /**
     * Request code for the reply screen; onActivityResult reloads replies only when this comes
     * back together with RESULTCODE_REPLYQYESTION.
     */
    public static final int REQUESTCODE_REPLYQUESTION = 1;
    public static final  int     RESULTCODE_REPLYQYESTION = 2;
    private LinearLayout mImgLl;
    /**
     * Holds vo.isGood() and is set true after a successful like; the like listener reads it to
     * refuse a second like.
     */
    private boolean mIsBest;
    public static final String DEFAULT_STATE = "defaultState";
    public static final String ISSUE_ID = "issueId";
    /**
     * Set only by peekSucc; onBackClicked reads it to decide whether to report a peek to the
     * caller.
     */
    private boolean peekSuc;
    
    /**
     * URL of the last clip started, so a second tap on a clip that is still playing stops it
     * instead of restarting it. It starts non-null so the equals call in playVoice can run.
     */
    private String playingUrl;
    
    /**
     * Latest detail response, replaced on every updateIssueDetailView.
     */
    private IssueDetailVO mIssueDetailVO;

    protected RelativeLayout mRlPeek;
    
    private int      academicYear;

    /**
     * Created on the first detail response that has replies and reused afterwards, so reloads swap
     * its data instead of setting a new adapter.
     */
    private IssueDetailReplayRcvAdapter mAdapter;

    protected RelativeLayout mRlPeekContent;

    @Override
    protected AskAndAnswerQuestionDetailPresenter createPresenter() {
        // The presenter gets the activity both as context and as its view, since createView
        // returns this.
        return new AskAndAnswerQuestionDetailPresenter(this, createView());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Extras are read before setContentView; ButterKnife.bind must follow setContentView
        // because the bound views only exist after inflation.
        mContext = this;
        mPageNo = 1;
        peekSuc = false;
        playingUrl = "";
        academicYear = getIntent().getIntExtra(ACADEMIC_YEAR, 0);
        mDefaultState = getIntent().getIntExtra(DEFAULT_STATE, 0);
        issueId = getIntent().getStringExtra(ISSUE_ID);
        setContentView(R.layout.activity_question_detail);
        ButterKnife.bind(this);
    }
    
    /** 重新定位布局 去掉返回 */
    @Override
    protected void initViewsInActionBar(ActionBtn actionBtn, RelativeLayout actionbarCustomember, TextView actionbarTitleTextView, LinearLayout actionbarRootView) {
        super.initViewsInActionBar(actionBtn, actionbarCustomember, actionbarTitleTextView, actionbarRootView);
        // Hides the base action bar's custom area; the layout supplies its own back icon, handled
        // by onBackClicked.
        actionbarCustomember.setVisibility(View.GONE);
    }

    @Override
    protected void initView() {
        super.initView();
        mImgLl = (LinearLayout) findViewById(R.id.rl_img);
        // Views without @BindView (the empty layout, like icon and count, image row, peek views)
        // are looked up here. The two scroll listeners route pull-down to onRefresh and reaching
        // the bottom to onLoading.
        emptyLayout = (RelativeLayout) findViewById(R.id.layout_askAndAnswer_home_no_data);
        mRootSclv.setOnRefreshScrollViewListener(mContext);
        mRootSclv.setOnLoadingScrollViewListener(mContext);
        goodIv = (ImageView) findViewById(R.id.iv_good);
        goodCountTv = (TextView) findViewById(R.id.tv_good_count);
        mIvIsbest = (ImageView) findViewById(R.id.iv_isbest);
        mIvFlower = (ImageView) findViewById(R.id.iv_flower);
        mIvDelete = (ImageView) findViewById(R.id.iv_delete);
        mLlVoice = (LinearLayout) findViewById(R.id.ll_voice);
        mSwipeTarget = (AeduSwipeRecyclerView) findViewById(R.id.swipe_target);
        mTvInput = (Button) findViewById(R.id.btn_bottom);
        mRlInput = (RelativeLayout) findViewById(R.id.rl_input);
        mIvFlower = (ImageView) findViewById(R.id.iv_flower);
        mRlPeek = (RelativeLayout) findViewById(R.id.rl_peek);
        mRlPeekContent = (RelativeLayout) findViewById(R.id.rl_peek_content);
    }

    @Override
    protected void initData() {
        super.initData();
        // Runs at start, on pull-to-refresh and after a successful peek. It sends the year as a
        // string with the issue id, and the answer arrives in updateIssueDetailView or
        // issueDetailDataError.
        Map<String, String> param = new HashMap<String, String>();
        param.put(ACADEMIC_YEAR, academicYear + "");
        param.put(ISSUE_ID, issueId);
        AeduFaceLoadingDialog.show(mContext);
        getPresenter().queryIssueDetail(param);
    }

    @OnClick(R.id.iv_askAndAnswer_back)
    public void onBackClicked() {
        // RESULTCODE_PEEK_ISSUE is set only if a peek succeeded during this visit. Otherwise no
        // result is set here.
        if (peekSuc) {
            setResult(AskAndAnswerHomeActivity.RESULTCODE_PEEK_ISSUE, null);
        }
        finish();
    }

    @OnClick(R.id.iv_askAndAnswer_delete)
    public void onDeleteClicked() {
        // Stops voice playback before the delete confirmation opens over the page.
        releasePlayer();
        DetailDeleteIssueDialog.showDialog(mContext, issueId);
    }
    

    @Override
    public void requestFail(String message) {
        ToastUtil.show(message);
    }

    @Override
    public void requestSucc() {
    }

    @Override
    public void requestComplete() {
        // Closes the loading dialog opened by initData, the like request, deleteIssue or
        // loadMoreList.
        AeduFaceLoadingDialog.dismiss();
    }
    
    /**
     * 展示问题详情信息
     */
    @SuppressWarnings("deprecation")
    @Override
    public void updateIssueDetailView(final IssueDetailVO vo) {
        mIssueDetailVO = vo;
        // URLs are collected in list order, so preview positions 0, 1 and 2 match the first,
        // second and third thumbnails.
        mImgurls = new ArrayList<String>();
        if (mIssueDetailVO.getIssue().getImageFiles() != null) {
            for (int i = 0; i < mIssueDetailVO.getIssue().getImageFiles().size(); i++) {
                mImgurls.add(mIssueDetailVO.getIssue().getImageFiles().get(i).getFileUrl());
            }
        }
        mPageNo = vo.getPage().getPageNo();
        // Marks the last page so no further loads are triggered: totalPages 3 with pageNo 3 gives
        // true, and totalPages 0 with pageNo 1 also gives true.
        mRootSclv.setLastPage(vo.getPage().getTotalPages() <= mPageNo);
        final IssueBean data = vo.getIssue();
        // 设置头像
        Drawable defaultDrawable = mPersonPhotoIv.getDrawable();
        if (defaultDrawable == null) {
            defaultDrawable = mContext.getResources().getDrawable(R.mipmap.ic_mine_default_avtar_male);
        }
        ImageUtil.load(mPersonPhotoIv, data.getAbsStudentImagePath(), 45, 45, defaultDrawable, defaultDrawable);
        mPersonNameShowTv.setText(data.getStudentRealName());
        mTimeShowTv.setText(data.getCreateTimeLabel());
        if(TextUtils.isEmpty(data.getContent())) {
            mContentShowTv.setVisibility(View.GONE);
        } else {
            mContentShowTv.setVisibility(View.VISIBLE);
            mContentShowTv.setText(data.getContent());
        }
        mLineTv.setVisibility(View.GONE);
        mPointIv.setVisibility(View.GONE);
        // Only the first voice row is shown by default. The switch cases fall through on purpose:
        // three clips set up rows three, two and one, and two clips set up rows two and one.
        if(data.getAudioFiles() == null || data.getAudioFiles().size() == 0) {
            mLlVoice.setVisibility(View.GONE);
        } else {
            mLlVoice.setVisibility(View.VISIBLE);
            mFirstRl.setVisibility(View.VISIBLE);
            mSecoundRl.setVisibility(View.GONE);
            mThirdRl.setVisibility(View.GONE);
            switch (data.getAudioFiles().size()) {
            case 3:
                mThirdRl.setVisibility(View.VISIBLE);
                // Length gets a ″ suffix, so 5 shows as 5″.
                mThirdVoiceLengthShowTv.setText(data.getAudioFiles().get(2).getAudioLength() + "″");
                mThirdRl.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The icon is recorded before playback starts so completion and release
                        // reset this row's icon.
                        mPlayingVoiceIv = (ImageView) findViewById(R.id.iv_voice_playing_third);
                        playVoice(data.getAudioFiles().get(2).getFileUrl(), mPlayingVoiceIv);
                    }
                });
            case 2:
                mSecoundRl.setVisibility(View.VISIBLE);
                mSecoundVoiceLengthShowTv.setText(data.getAudioFiles().get(1).getAudioLength() + "″");
                mSecoundRl.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mPlayingVoiceIv = (ImageView) findViewById(R.id.iv_voice_playing_secound);
                        playVoice(data.getAudioFiles().get(1).getFileUrl(), mPlayingVoiceIv);
                    }
                });
            case 1:
                mFirstVoiceLengthShowTv.setText(data.getAudioFiles().get(0).getAudioLength() + "″");
                mFirstRl.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mPlayingVoiceIv = (ImageView) findViewById(R.id.iv_voice_playing_first);
                        playVoice(data.getAudioFiles().get(0).getFileUrl(), mPlayingVoiceIv);
                    }
                });
            default:
                break;
            }
        }
        //图片部分
        if (data.getImageFiles() == null || data.getImageFiles().size() == 0) {
            mImgLl.setVisibility(View.GONE);
        } else {
            mImgLl.setVisibility(View.VISIBLE);
            mFirstImgIv.setVisibility(View.VISIBLE);
            mSecoundImgIv.setVisibility(View.GONE);
            mThirdImgIv.setVisibility(View.GONE);
            switch (data.getImageFiles().size()) {
                case 3:
                    mThirdImgIv.setVisibility(View.VISIBLE);
                    mThirdImgIv.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            jumpToPreview(2);
                        }
                    });
                    setDrawable(mThirdImgIv, data.getImageFiles().get(2).getFileUrl());
                case 2:
                    mSecoundImgIv.setVisibility(View.VISIBLE);
                    mSecoundImgIv.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            jumpToPreview(1);
                        }
                    });
                    setDrawable(mSecoundImgIv, data.getImageFiles().get(1).getFileUrl());
                case 1:
                    setDrawable(mFirstImgIv, data.getImageFiles().get(0).getFileUrl());
                    mFirstImgIv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            jumpToPreview(0);
                        }
                    });
                default:
                    break;
            }
        }
        // INVISIBLE rather than GONE, so these labels keep their space in the header layout.
        mNameAndObjectShowTv.setVisibility(View.INVISIBLE);
        mDuringNowTv.setVisibility(View.INVISIBLE);
        // 答案列表
        if(vo.getIssueReplyList() != null && vo.getIssueReplyList().size() > 0) {
            mRlListviewParent.setVisibility(View.VISIBLE);
            emptyLayout.setVisibility(View.GONE);
            if(mAdapter == null) {
                mAdapter = new IssueDetailReplayRcvAdapter(mContext, vo.getIssueReplyList());
                mSwipeTarget.setAdapter(mAdapter);
            } else {
                mAdapter.update(vo.getIssueReplyList());
            }
            mSwipeTarget.setNestedScrollingEnabled(false);
            mSwipeTarget.setFocusable(false);
        } else {
            mRlListviewParent.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);
        }
        // 是否已回答
        mTagTv.setVisibility(View.GONE);
        //是否可回复
        if(1 == vo.getIssue().getIsReply()) {
            mTvInput.setVisibility(View.VISIBLE);
        } else {
            mTvInput.setVisibility(View.GONE);
        }
        // 赞
        goodIv.setVisibility(View.VISIBLE);
        goodCountTv.setVisibility(View.VISIBLE);
        // The icon is pink when already liked and black otherwise.
        mIsBest = vo.isGood();
        if(mIsBest) {
            goodIv.setImageResource(R.mipmap.class_good_pink);
        } else {
            goodIv.setImageResource(R.mipmap.class_good_black);
        }
        // Checks run in order: already liked gives a toast, own question gives a toast, otherwise
        // the request is sent only in the default year. A non-default year does nothing. Success
        // comes back in updateGoodIssueSucc.
        goodIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                releasePlayer();
                if (mIsBest) {
                    Toast.makeText(mContext, "已经点过赞啦！", Toast.LENGTH_SHORT).show();
                } else {
                    //判断是否自己的问题不可以点赞
                    if (vo.isMine()) {
                        Toast.makeText(mContext, "自己不能给自己点赞！", Toast.LENGTH_SHORT).show();
                    } else {
                        //判断是否是默认学年 默认学年能点赞
                        if (vo.isDefaultYear()) {
                            Map<String, String> param = new HashMap<String, String>();
                            param.put("id", vo.getIssue().getIssueId());
                            param.put(ACADEMIC_YEAR, academicYear + "");
                            AeduFaceLoadingDialog.show(mContext);
                            getPresenter().updateGoodIssue(param);
                        }
                    }
                    
                }
            }
        });
        goodCountTv.setText(vo.getIssue().getGoodCount() + "");
        // Shows the peek count followed by a fixed suffix, for example 12 followed by the suffix.
        mCountShowTv.setText(vo.getIssue().getPeekedCount() + "人偷学");
        // 右上角最佳
        if(1 == vo.getIssue().getIsBest()) {
            mIvIsbest.setVisibility(View.VISIBLE);
        } else {
            mIvIsbest.setVisibility(View.GONE);
        }
        
        // Both the reply input and the peek prompt are hidden first, then three independent checks
        // may show one of them. A question that is not mine, not peeked and not best shows the
        // peek prompt. My replied question in the default year shows the input. My unreplied
        // question shows the waiting message. In any other case mDataShowTv keeps its previous
        // visibility.
        mRlInput.setVisibility(View.GONE);
        mRlPeek.setVisibility(View.GONE);
        // 不是本人 也不是偷看过的 就显示偷学
        if (!vo.isMine() && !vo.isPeeked() && 1 != vo.getIssue().getIsBest()) {
            mRlInput.setVisibility(View.GONE);
            mRlPeek.setVisibility(View.VISIBLE);
            mDataShowTv.setVisibility(View.GONE);
            mQuestionListIv.setImageResource(R.mipmap.icon_peek);
            mRlPeekContent.setOnClickListener(new View.OnClickListener() {
                
                @Override
                public void onClick(View v) {
                    releasePlayer();
                    AskAndQUestionDetailPeekDialog.showDialog(mContext);
                }
            });
        }
        // 是本人且已回复过的
        if (vo.isMine() && vo.isReplied() && vo.isDefaultYear()) {
            mRlInput.setVisibility(View.VISIBLE);
            mRlPeek.setVisibility(View.GONE);
            mDataShowTv.setVisibility(View.GONE);
        }
        // 是本人但未回复过的
        if(vo.isMine() && !vo.isReplied()) {
            mRlInput.setVisibility(View.GONE);
            mRlPeek.setVisibility(View.GONE);
            mDataShowTv.setVisibility(View.VISIBLE);
            mDataShowTv.setText("坐等教师解答\n一大波学问来袭，期待一下吧！");
        }
        // 本人未被点赞、未回复且非最佳的问题可删除
        if(!vo.isGood() &&!vo.isReplied() &&vo.isMine() && 1 != vo.getIssue().getIsBest()) {
            if(mDefaultState == 1) {
                mDeleteIv.setVisibility(View.VISIBLE);
            } else  {
                mDeleteIv.setVisibility(View.GONE);
            }
        } else {
            mDeleteIv.setVisibility(View.GONE);
        }
    }

    @Override
    public void issueDetailDataError() {
        // A detail response the presenter could not use closes the page.
        finish();
    }
    
    /**
     * 点赞成功
     */
    @Override
    public void updateGoodIssueSucc() {
        // Updates the page locally without reloading: the count text is parsed and incremented, so
        // 4 becomes 5.
        mIsBest = true;
        Toast.makeText(mContext, getResources().getString(R.string.update_good_succ), Toast.LENGTH_SHORT).show();
        // 点赞后图片变成粉色，且赞数加1
        goodIv.setImageResource(R.mipmap.class_good_pink);
        goodCountTv.setText((Integer.parseInt(goodCountTv.getText().toString()) + 1) + ""); 
    }
    
    /**
     * 更新回复列表
     */
    @Override
    public void initReplyList(IssueDetailVO vol) {
        // Page 1 replaces the adapter's data and later pages are appended. This relies on mAdapter
        // already existing from updateIssueDetailView.
        mPageNo = vol.getPage().getPageNo();
        mRootSclv.setLastPage(vol.getPage().getTotalPages() <= mPageNo);
        if(1 == mPageNo) {
            mAdapter.update(vol.getIssueReplyList());
        } else {
            mAdapter.addList(vol.getIssueReplyList());
        }
    }

    /**
     * 保存偷看问题
     */
    @Override
    public void savePeekIssue() {
        // Here the academic year is put in as an Integer, while initData sends it as a string.
        Map<String, Object> param = new HashMap<String, Object>();
        param.put(ISSUE_ID, issueId);
        param.put(ACADEMIC_YEAR, academicYear);
        getPresenter().savePeekIssue(param);
    }

    @Override
    public void peekSucc() {
        // After a successful peek the whole detail is reloaded so the now-unlocked content is
        // shown, and the flag makes the back action report the peek.
        peekSuc = true;
        initData();
    }

    /**
     * 成功删除问题
     */
    @Override
    public void deleteIssueSucc() {
        Toast.makeText(mContext, "删除成功", Toast.LENGTH_SHORT).show();
        // RESULTCODE_DELETE_SUCC tells the caller the question was deleted.
        setResult(AskAndAnswerHomeActivity.RESULTCODE_DELETE_SUCC, null);
        finish();
    }
    
    /**
     * 删除问题
     */
    @Override
    public void deleteIssue(String id) {
        // Sends the id under the key "id" with the year; deleteIssueSucc handles success.
        Map<String, Object> param = new HashMap<String, Object>();
        param.put(ACADEMIC_YEAR, academicYear);
        param.put("id", id);
        AeduFaceLoadingDialog.show(mContext);
        getPresenter().deleteIssue(param);
    }

    private void setDrawable(ImageView img, String url) {
        // The view's current drawable (or the zhanweitu placeholder when empty) serves as both
        // placeholder and error image.
        Drawable d = img.getDrawable();
        if(d == null) {
            d = mContext.getResources().getDrawable(R.mipmap.zhanweitu);
        }
        AeduImageLoaderFactory.getDefault().load(Uri.parse(url)).placeHolder(d).error(d).into(mContext, img);
    }

    @Override
    public void onRefresh() {
        // Resets to page 1 and reloads the full detail. A background thread waits 800 ms and then
        // hides the refresh header on the UI thread, independently of when the request finishes.
        mPageNo = 1;
        initData();
        new Thread() {
            @Override
            public void run() {
                try {
                    Thread t = new Thread();
                    t.sleep(800);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mRootSclv.onRefreshComplete();
                    }
                });
            }
        }.start();
    }
    
    @Override
    public void onLoading() {
        // Asks for the next page with bottomPage 2; the loading footer is hidden after a fixed
        // 1000 ms. For example, on page 2 this requests page 3, and initReplyList then stores the
        // page the server returns.
        mPageNo++;
        loadMoreList(2);
        new Thread() {
            @Override
            public void run() {
                try {
                    Thread t = new Thread();
                    t.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mRootSclv.loadingComplete();
                    }
                });
            }
        }.start();
    }
    
    private void loadMoreList(int bottomPage) {
        // Shared by load-more and the reload after replying; the result comes back through
        // initReplyList.
        Map<String, Object> param = new HashMap<String, Object>();
        param.put(ISSUE_ID, issueId);
        param.put("pageNo", mPageNo);
        param.put(ACADEMIC_YEAR, academicYear);
        param.put("bottomPage", bottomPage + ""); //1是刷新 2是load
        AeduFaceLoadingDialog.show(mContext);
        getPresenter().refreshIssueReplyList(param);
    }

    private void jumpToPreview(int position) {
        // The viewer receives the full URL list and the index to open first.
        Intent intent = new Intent(mContext, ImageViewerActivity.class);
        intent.putExtra("EXTRA_PATHS", mImgurls);
        intent.putExtra("EXTRA_SELECTED", position);
        mContext.startActivity(intent);
    }
    
    /**
     * Taps toggle playback. The first tap on a clip plays it, a second tap while it plays stops it
     * and returns, and tapping another clip stops the current one and starts the new one.
     * prepare() is synchronous, so the UI thread waits until the source is ready. On IOException
     * the error is only logged and nothing plays.
     */
    private void playVoice(String url, ImageView img) {
        if(mPlayer == null) {
            mPlayer = new MediaPlayer();
            mPlayer.setOnCompletionListener(this);
        }
        if(mPlayer.isPlaying()) {
            if (mAnim != null && mAnim.isRunning()) {
                mAnim.stop();
                img.setBackgroundResource(R.drawable.icon_point_3);
            }
            mPlayer.stop();
            if (playingUrl.equals(url)) {
                return;
            }
        }
        // reset is required before setDataSource can be called again on a player that was already
        // used or stopped.
        mPlayer.reset();
        try {
            playingUrl = url;
            mPlayer.setDataSource(url);
            mPlayer.prepare();
            mPlayer.start();
            img.setBackgroundResource(R.drawable.animation_play_voice);
            // The background set just above is an animation drawable, which is why the cast and
            // start are possible.
            mAnim = (AnimationDrawable) img.getBackground();
            mAnim.start();
        } catch (IOException e1) {
            e1.printStackTrace();
        }
    }
    
    @Override
    public void onCompletion(MediaPlayer player) {
        // Called by MediaPlayer when a clip ends; it stops the animation and puts the static icon
        // back on the last tapped row.
        if(mAnim != null) {
            mAnim.stop();
            mPlayingVoiceIv.setBackgroundResource(R.drawable.icon_point_3);
        }
    }
    
    @Override
    protected void onPause() {
        super.onPause();
        // Playback stops and the player is released whenever the page leaves the foreground.
        releasePlayer();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mAdapter != null) {
            // The reply adapter keeps its own players, and they are released only when the
            // activity is destroyed.
            mAdapter.releasePlayers();
        }
    }
    
    private void releasePlayer() {
        // Resets the icon, stops any playback, releases the native player and sets the field to
        // null so playVoice creates a new one next time.
        if (mPlayingVoiceIv != null) {
            mPlayingVoiceIv.setBackgroundResource(R.drawable.icon_point_3);
        }
        if (mPlayer == null) return;
        if (mPlayer.isPlaying()) {
            mPlayer.stop();
        }
        mPlayer.release();
        mPlayer = null;
    }
    
    @OnClick(R.id.btn_bottom)
    public void onInputClicked() {
        // Opens the question editor with action "reply" for this issue; the result is handled in
        // onActivityResult.
        releasePlayer();
        Intent intent = new Intent(mContext, AskQuestionActivity.class);
        intent.setAction("reply");
        intent.putExtra(ISSUE_ID, issueId);
        startActivityForResult(intent, REQUESTCODE_REPLYQUESTION);
    }
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After a successful reply the list is reloaded with bottomPage 1, using the current
        // mPageNo.
        if(REQUESTCODE_REPLYQUESTION == requestCode && RESULTCODE_REPLYQYESTION == resultCode) {
            loadMoreList(1);
        }
    }
    
    @Override
    public void onBackPressed() {
        // The system back key takes the same path as the back icon, so a peek is still reported to
        // the caller.
        onBackClicked();
    }

    @Override
    public void onClick(View v) {
        
    }

    @Override
    protected IAskAndAnswerQuestionDetailView createView() {
        // The activity serves as its own view for the presenter.
        return this;
    }
}
