/*
 * Shows one task resource. initData asks the presenter for its details, and refreshSourceDetail
 * uses the answer to fill a study-log timeline and pick one preview mode from the resource's type
 * label: image, audio/video player, web page, or a "cannot preview" panel. Video runs through
 * initVideo, popWatchingWarnDialog and playVideo, which share the ijkPlayer, videoPathUrl and
 * videoHeightFlag fields. Playback starts at once on Wi-Fi; on other networks it waits until the
 * user confirms in a dialog. Lifecycle callbacks pause, release or reconfigure the player once it
 * exists, and the nested adapter and holder draw the timeline with a blank first entry as its
 * header.
 */
package net.ralrivel.crystal.modules.task.view;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

import java.util.ArrayList;
import java.util.List;

import net.ralrivel.aeduui.widget.AeduFaceLoadingDialog.AeduFaceLoadingDialog;
import net.ralrivel.aeduui.widget.actionbtn.ActionBtn;
import net.ralrivel.aeduui.widget.recyclerview.AeduRecyclerViewBaseViewHolder;
import net.ralrivel.aeduui.widget.recyclerview.AeduSwipeAdapter;
import net.ralrivel.aeduui.widget.recyclerview.AeduSwipeRecyclerView;
import net.ralrivel.crystal.R;
import net.ralrivel.crystal.base.BaseActivity;
import net.ralrivel.crystal.common.CrystalContext;
import net.ralrivel.crystal.common.X5WebChromeClient;
import net.ralrivel.crystal.common.imageviewer.view.ImageViewer;
import net.ralrivel.crystal.modules.task.presenter.IResourcePresenter;
import net.ralrivel.crystal.modules.task.presenter.ResourcePresenter;
import net.ralrivel.crystal.modules.task.vo.ResourceClassVO;
import net.ralrivel.crystal.modules.viewresource.ViewResourceActivity;
import net.ralrivel.crystal.utils.ImageUtil;
import net.ralrivel.crystal.utils.ToastUtil;
import net.ralrivel.crystal.utils.ViewUtils;

import tv.danmaku.ijk.media.player.widget.media.IjkPlayer;
import tv.danmaku.ijk.media.player.widget.media.network.NetWorkUtils;
import tv.danmaku.ijk.media.player.widget.media.resolution.ResolutionEntity;
import tv.danmaku.ijk.media.player.widget.media.resolution.ResolutionTypeEnum;

/**
 * 任务资源
 */

public class TaskResourceActivity extends BaseActivity<IResourceView, IResourcePresenter> implements IResourceView {


    /**
     * These views are injected by ButterKnife.bind in onCreate and are null before that call.
     */
    @BindView(R.id.iv_action_bar_back)
    ImageView mIvActionBarBack;
    @BindView(R.id.rl_action_bar_container_resource)
    RelativeLayout mRlActionBarContainerResource;
    @BindView(R.id.rl_task_top_view)
    RelativeLayout mTopViewRl;
    @BindView(R.id.iv_task_resource)
    ImageView mResourceIv;
    @BindView(R.id.rv_task_resource)
    AeduSwipeRecyclerView mResourceRv;
    @BindView(R.id.tv_task_resource_name)
    TextView mResourceNameTv;
    @BindView(R.id.iv_taskresource_back)
    ImageView backIv;
    @BindView(R.id.wv_task_resource)
    WebView mResourceWv;
    @BindView(R.id.rl_task_resource_player)
    RelativeLayout mRlTaskResourcePlayer;
    @BindView(R.id.rl_task_resource_can_not)
    RelativeLayout mResourceCanNotRl;
    @BindView(R.id.btn_resource_fullscreen)
    Button mFullscreenBtn;

    private Context mContext;

    /**
     * Created only in initVideo, for audio and video resources, so it stays null for the other
     * modes; the lifecycle callbacks check it before use.
     */
    private IjkPlayer ijkPlayer;
    private int academicYear;//学年
    private String videoPathUrl;//视频播放地址

    private String userTaskId;//任务id

    /**
     * Layout height of the video box, read in initData and given to the player as its starting
     * height.
     */
    public int videoHeightFlag;//视频播放器的高度

    @Override
    protected IResourcePresenter createPresenter() {
        return new ResourcePresenter(this, this);

    }

    @Override
    protected IResourceView createView() {
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the launching intent has no extra, the logged-in student's academic year is used.
        // Java evaluates the default argument before the call, so the login info is read even when
        // the extra is present.
        academicYear = getIntent().getIntExtra("academicYear", CrystalContext.getInstance().getLoginInfo().getStudent().getAcademicYear());

        setContentView(R.layout.activity_task_resource);
        // Binding has to come after setContentView, because it looks up views in the layout that
        // was just set.
        ButterKnife.bind(this);
        this.mContext = this;

        // Starting web settings with zoom off. The document branch of refreshSourceDetail
        // overrides them.
        WebSettings webSettings = mResourceWv.getSettings();
        webSettings.setSupportZoom(false);//缩放;
        webSettings.setDisplayZoomControls(true);
        webSettings.setJavaScriptEnabled(true);
        mResourceWv.setWebChromeClient(new X5WebChromeClient(TaskResourceActivity.this));
    }

    @Override
    @SuppressLint("WrongViewCast")
    protected void initData() {
        userTaskId = getIntent().getStringExtra("userTaskId");
        // The presenter delivers its answer through refreshSourceDetail.
        getPresenter().getResourceDetail(userTaskId,academicYear);

        // The player box height is captured here so that initVideo can later pass it to the
        // player.
        View player = findViewById(R.id.app_video_box);
        videoHeightFlag = player.getLayoutParams().height;
    }

    @Override
    protected void initViewsInActionBar(ActionBtn iv_action_bar_back, RelativeLayout rl_action_bar_container_nomal, TextView tv_action_bar_title, LinearLayout ll_action_bar_container_single) {
        super.initViewsInActionBar(iv_action_bar_back, rl_action_bar_container_nomal, tv_action_bar_title, ll_action_bar_container_single);
        // Hides the base action bar's normal container, because this screen has its own back
        // controls.
        rl_action_bar_container_nomal.setVisibility(View.GONE);
    }

    /**
     * Chooses the preview by type label. A resource that cannot be previewed and is not mp3 gets
     * the cannot-preview panel. jpg, jpeg, gif, png and bmp load into the image view. mp3 and
     * eight video labels use the player. Labels accepted by ViewResourceActivity.canView open in
     * the web view. Any other label gets the cannot-preview panel. An mp3 reaches the player even
     * when isCanPreview is false.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void refreshSourceDetail(ResourceClassVO bean) {
        AeduFaceLoadingDialog.dismiss();
        // With no object there is nothing to show, so the method shows a toast and closes the
        // screen.
        if (bean.getObject() == null) {
            ToastUtil.show(getString(R.string.task_micro_class_fail));
            this.finish();
        } else {
            mResourceNameTv.setText(bean.getObject().getTaskName());
            // A null log list becomes an empty list, so the timeline still gets its header row.
            List<ResourceClassVO.ObjectBean.LogListBean> logListBeans = new ArrayList<>();
            if (bean.getObject().getLogList() != null) {
                logListBeans = bean.getObject().getLogList();
            }
            //添加一个空数据去实现时光线的首个页面
            ResourceClassVO.ObjectBean.LogListBean logListBean = new ResourceClassVO.ObjectBean.LogListBean();
            // The blank entry at index 0 is drawn by the holder as the first-row layout, and real
            // logs start at position 1. With three logs, the adapter holds four items.
            logListBeans.add(0,logListBean);

            //构造对应类的适配器
            TimeLogAdapter adapter = new TimeLogAdapter(this, logListBeans);
            //为RecycleView绑定适配器
            mResourceRv.setAdapter(adapter);

            // 未拖转码,并且不是mp3文件
            if (!bean.getObject().isCanPreview() && !bean.getObject().getResourceTypeLabel().equals("mp3")) {
                mTopViewRl.setVisibility(View.VISIBLE);
                mResourceWv.setVisibility(View.GONE);
                mRlTaskResourcePlayer.setVisibility(View.GONE);
                mResourceCanNotRl.setVisibility(View.VISIBLE);
                mFullscreenBtn.setVisibility(View.GONE);
            } else {
                String type = bean.getObject().getResourceTypeLabel();
                if (type.equals("jpg") || type.equals("jpeg") || type.equals("gif") || type.equals("png") || type.equals("bmp")) {
                    mTopViewRl.setVisibility(View.VISIBLE);
                    mResourceIv.setVisibility(View.VISIBLE);
                    mRlTaskResourcePlayer.setVisibility(View.GONE);
                    mResourceCanNotRl.setVisibility(View.GONE);
                    WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
                    DisplayMetrics metrics = new DisplayMetrics();
                    // The screen width in pixels becomes the image's target width. The height is
                    // 162dp converted to pixels.
                    wm.getDefaultDisplay().getMetrics(metrics);
                    int width = metrics.widthPixels;
                    if (type.equals("gif")) {
                        // GIFs go through Glide's GIF loader so they animate. Disk caching is
                        // turned off for them.
                        Glide.with(mContext).asGif()
                                .load(bean.getObject().getAbsoluteUrl())
                                .override(width, ViewUtils.dp2pxDimen(mContext, 162))
                                .diskCacheStrategy(DiskCacheStrategy.NONE) //不设置的话ImageView的src会保存的磁盘上
                                .into(mResourceIv);
                    } else {
                        ImageUtil.loadWithDefaultDrawablePX(mResourceIv,  bean.getObject().getAbsoluteUrl(),
                                width, ViewUtils.dp2pxDimen(mContext, 162));
                    }
                    mResourceIv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                        }
                    });
                    // The full-screen button opens the image viewer on the same absolute URL.
                    mFullscreenBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ImageViewer.start(TaskResourceActivity.this,bean.getObject().getAbsoluteUrl());
                        }
                    });
                } else if (type.equals("mp3") || type.equals("mp4") || type.equals("rmvb") || type.equals("avi") || type.equals("wmv") || type.equals("mpeg") || type.equals("mov") || type.equals("mpg") || type.equals("flv")) {
                    // 带有进度条的 视频播放组件
                    mRlActionBarContainerResource.setVisibility(View.GONE);
                    // Player mode hides the top panel, the image and the full-screen button, and
                    // the action bar container just above is hidden as well.
                    mTopViewRl.setVisibility(View.GONE);
                    mResourceIv.setVisibility(View.GONE);
                    mRlTaskResourcePlayer.setVisibility(View.VISIBLE);
                    mResourceCanNotRl.setVisibility(View.GONE);
                    mFullscreenBtn.setVisibility(View.GONE);
                    // The URL has to be stored before initVideo, because on Wi-Fi initVideo starts
                    // playback straight away through playVideo.
                    videoPathUrl = bean.getObject().getAbsoluteUrl();
                    initVideo();
                    // The title is set after initVideo returns. On Wi-Fi, playVideo has already
                    // run with a null title, so the task name stays. When the dialog is shown,
                    // playVideo runs later and sets the title to an empty string.
                    ijkPlayer.setTitle(bean.getObject().getTaskName());
                } else if (ViewResourceActivity.canView(type)) {
                    mTopViewRl.setVisibility(View.VISIBLE);
                    mRlTaskResourcePlayer.setVisibility(View.GONE);
                    mResourceCanNotRl.setVisibility(View.GONE);
                    mResourceWv.setVisibility(View.VISIBLE);
                    // Document mode enables zoom with built-in gestures but hidden buttons, and
                    // fits wide pages to the screen width.
                    WebSettings webSettings = mResourceWv.getSettings();
                    //支持javascript
                    webSettings.setJavaScriptEnabled(true);
                    webSettings.setAppCacheEnabled(true);
                    // 设置可以支持缩放
                    webSettings.setSupportZoom(true);
                    // 设置出现放大缩小按钮
                    webSettings.setBuiltInZoomControls(true);
                    // 设置不出现放大缩小按钮
                    webSettings.setDisplayZoomControls(false);
                    // 扩大比例的缩放
                    webSettings.setUseWideViewPort(true);
                    // 自适应屏幕
                    webSettings.setLoadWithOverviewMode(true);
                    // Text files use the play path when it is present. Otherwise they use a web
                    // office viewer address built from the file's absolute URL. All other document
                    // types load the play path.
                    if (type.equals("txt")) {
                        if (!TextUtils.isEmpty(bean.getObject().getPptPlayPath())) {
                            mResourceWv.loadUrl(bean.getObject().getPptPlayPath());
                        } else {
                            mResourceWv.loadUrl("https://officeweb365.101eduyun.com/?ssl=1&furl=" + bean.getObject().getAbsoluteUrl());
                        }
                    } else {
                        mResourceWv.loadUrl(bean.getObject().getPptPlayPath());
                    }
                    // The full-screen button repeats the same URL choice and opens
                    // ViewResourceActivity with that URL and the task name.
                    mFullscreenBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(TaskResourceActivity.this, ViewResourceActivity.class);
                            if (type.equals("txt")) {
                                if (!TextUtils.isEmpty(bean.getObject().getPptPlayPath())) {
                                    intent.putExtra("resource_url", bean.getObject().getPptPlayPath());
                                } else {
                                    intent.putExtra("resource_url", "https://officeweb365.101eduyun.com/?ssl=1&furl=" + bean.getObject().getAbsoluteUrl());
                                }
                            } else {
                                intent.putExtra("resource_url", bean.getObject().getPptPlayPath());
                            }
                            intent.putExtra("resource_name", bean.getObject().getTaskName());
                            startActivity(intent);
                        }
                    });
                } else {
                    // Labels that reach this point fall back to the cannot-preview panel.
                    mTopViewRl.setVisibility(View.VISIBLE);
                    mResourceIv.setVisibility(View.GONE);
                    mRlTaskResourcePlayer.setVisibility(View.GONE);
                    mResourceCanNotRl.setVisibility(View.VISIBLE);
                    mFullscreenBtn.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * 视频初始化数据
     */
    private void initVideo() {

        // Builds a new player each time it is called, and copies the captured box height into it.
        ijkPlayer = new IjkPlayer(this);
        ijkPlayer.setShowNavIcon(true);
        ijkPlayer.initHeight = videoHeightFlag;

        // 播放
        ijkPlayer.setOnStartListener(() -> popWatchingWarnDialog(true));

        // Back in landscape first leaves full screen. In any other orientation it closes the
        // screen.
        ijkPlayer.setOnBackEventListener(() -> {
            if (ijkPlayer.getScreenOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                ijkPlayer.toggleFullScreen();
            } else {
                finish();
            }
        });

        //全屏设置
        ijkPlayer.playInFullScreen(false);

        // Initial request: passing isResume as false makes it start playback through playVideo
        // rather than toggle pause.
        popWatchingWarnDialog(false);
    }

    /**
     * 提示用户使用蜂窝网络继续观看
     */
    private void popWatchingWarnDialog(boolean isResume) {
        // On Wi-Fi the action runs at once. isResume true toggles the player's pause state, and
        // false starts playback from position 0.
        if (NetWorkUtils.checkWifiNetWork(this)) {
            if (isResume) {
                ijkPlayer.onPauseOrResume();
            } else {
                playVideo(videoPathUrl, null, 0);
            }
        } else {
            // Off Wi-Fi the same action waits for the positive button, and the negative button
            // closes the screen.
            AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.alertDialog);
            builder.setMessage(R.string.task_micro_class_g_h);
            builder.setPositiveButton(R.string.task_micro_class_resume, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    if (isResume) {
                        ijkPlayer.onPauseOrResume();
                    } else {
                        playVideo(videoPathUrl, null, 0);
                    }
                    dialog.dismiss();
                }
            });
            builder.setNegativeButton(getString(R.string.mine_class_adjust_cancel),
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            finish();
                        }
                    });
            AlertDialog warnDialog = builder.create();
            // Neither back nor an outside touch can dismiss the dialog, so the user has to pick
            // one of the two buttons.
            warnDialog.setCancelable(false);
            warnDialog.setCanceledOnTouchOutside(false);
            warnDialog.show();
        }
    }

    /**
     * 播放视频
     */
    private void playVideo(String url, String title, int startPosition) {
        // Builds a single SD resolution entry. A null or empty URL leaves the list empty, and the
        // method then returns without touching the player.
        List<ResolutionEntity> mResolutions = new ArrayList<>();
        if (url != null && url.length() > 0) {
            mResolutions.add(new ResolutionEntity(
                    ResolutionTypeEnum.SD.getValue(),
                    ResolutionTypeEnum.SD.getLabel(),
                    url,
                    true));
        }
        if (mResolutions.size() == 0) {
            return;
        }

        // A null or empty title is shown as an empty string.
        if (TextUtils.isEmpty(title)) {
            ijkPlayer.setTitle("");
        } else {
            ijkPlayer.setTitle(title);
        }
        // Starts at startPosition, and both callers in this class pass 0.
        ijkPlayer.play(mResolutions, startPosition);
    }

    /**
     * Both back controls simply finish the activity.
     */
    @OnClick(R.id.iv_feed_back)
    public void onViewClicked() {
        this.finish();
    }

    @OnClick(R.id.iv_taskresource_back)
    void back() {
        this.finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // onPauseOrResume toggles, so the isPlaying check makes this call only pause. onStop uses
        // the same check, so a player already paused in onPause is left alone.
        if (ijkPlayer != null && ijkPlayer.isPlaying()) {
            ijkPlayer.onPauseOrResume();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (ijkPlayer != null && ijkPlayer.isPlaying()) {
            ijkPlayer.onPauseOrResume();
        }
    }

    @Override
    protected void onDestroy() {
        // The player is released before the activity's own teardown runs.
        if (ijkPlayer != null) {
            ijkPlayer.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Passes configuration changes such as rotation on to the player when one exists.
        if (ijkPlayer != null) {
            ijkPlayer.onConfigurationChanged(newConfig);
        }
    }

    /**
     * Timeline adapter that inflates every row from item_task_time_log. Binding is done through
     * the holder's update.
     */
    private class TimeLogAdapter extends AeduSwipeAdapter<ResourceClassVO.ObjectBean.LogListBean, TimeLogViewHolder> {
        public TimeLogAdapter(@NonNull Context context) {
            super(context);
        }

        public TimeLogAdapter(@NonNull Context context, @NonNull List<ResourceClassVO.ObjectBean.LogListBean> data) {
            super(context, data);
        }

        @NonNull
        @Override
        protected TimeLogViewHolder onCreateHolder(ViewGroup parent, int viewType) {
            // getItemCount is read when each holder is created, and the holder uses that stored
            // count for its last-row check.
            return new TimeLogViewHolder(inflate(R.layout.item_task_time_log),getItemCount());
        }
    }

    class TimeLogViewHolder extends AeduRecyclerViewBaseViewHolder<ResourceClassVO.ObjectBean.LogListBean> {
        @BindView(R.id.view_item_resource_class_mask_up) //中心圆圈上方的灰色时间轴
        View mResourceClassMaskUpView;
        @BindView(R.id.view_item_resource_class_mask_down)//中心圆圈下方的灰色时间轴
        View mResourceClassMaskDownView;
        @BindView(R.id.ll_item_resource_class_first) //第一条数据的布局
        LinearLayout mResourceClassFirstLl;
        @BindView(R.id.view_item_resource_class)    //中心的圆圈
        View mResourceClassView;
        @BindView(R.id.tv_item_resource_class_date) //资源日期
        TextView mResourceClassDateTv;
        @BindView(R.id.tv_item_resource_class_time) //学习
        TextView mResourceClassTimeTv;
        @BindView(R.id.ll_item_resource_class) //其他数据的布局
        LinearLayout mResourceClassLl;

        /**
         * Item count captured at creation. It decides which row shows the lower axis segment.
         */
        int itemCount;
        public TimeLogViewHolder(View itemView,int itemCount) {
            super(itemView);
            this.itemCount = itemCount;
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void update(int position, ResourceClassVO.ObjectBean.LogListBean data) {
            // Position 0 is the blank header entry. It shows the upper axis segment and the
            // first-row layout, and it does not read data.
            if (position == 0) {
                mResourceClassMaskUpView.setVisibility(View.VISIBLE);
                mResourceClassFirstLl.setVisibility(View.VISIBLE);
                mResourceClassLl.setVisibility(View.GONE);
            } else {
                mResourceClassMaskUpView.setVisibility(View.GONE);
                mResourceClassFirstLl.setVisibility(View.GONE);
                mResourceClassLl.setVisibility(View.VISIBLE);
                //中心圆圈背景颜色
                switch (position%5){
                    case 0:
                        mResourceClassView.setBackgroundResource(R.drawable.circle_time_first);
                        break;
                    case 1:
                        mResourceClassView.setBackgroundResource(R.drawable.circle_time_second);
                        break;
                    case 2:
                        mResourceClassView.setBackgroundResource(R.drawable.circle_time_third);
                        break;
                    case 3:
                        mResourceClassView.setBackgroundResource(R.drawable.circle_time_fouth);
                        break;
                    case 4:
                        mResourceClassView.setBackgroundResource(R.drawable.circle_time_five);
                        break;
                }
                mResourceClassDateTv.setText(data.getStudyTime());
                mResourceClassTimeTv.setText("学习了此资源");
            }
            // With a stored count of four, only position 3 shows the lower axis segment below its
            // circle.
            if (position == itemCount-1) {
                mResourceClassMaskDownView.setVisibility(View.VISIBLE);
            } else {
                mResourceClassMaskDownView.setVisibility(View.GONE);
            }
        }
    }
}
