/*
 * Shows one oral homework assignment. The activity reads a user task id from its launching intent
 * and asks the presenter for the assignment details. It then fills a vertical container in
 * loadTaskData, the ITaskOralView callback that receives a TaskOralVO. Text content becomes a text
 * view, each attachment becomes an image row, and each audio entry becomes a tappable voice bar.
 * All voice bars share one MediaPlayer and one animation reference, so tapping, pausing and
 * destroying all act on that single player.
 */
package net.ralrivel.crystal.modules.task.view;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import net.ralrivel.crystal.R;
import net.ralrivel.crystal.base.BaseActivity;
import net.ralrivel.crystal.common.imageviewer.view.ImageViewerActivity;
import net.ralrivel.crystal.modules.task.presenter.ITaskOralPresenter;
import net.ralrivel.crystal.modules.task.presenter.TaskOralPresenter;
import net.ralrivel.crystal.modules.task.vo.TaskOralVO;
import net.ralrivel.crystal.modules.taskactivity.view.TaskVideoPreviewActivity;
import net.ralrivel.crystal.utils.GetHeightByWidth;
import net.ralrivel.crystal.utils.ImageUtil;
import net.ralrivel.crystal.utils.ModelUtil;
import net.ralrivel.crystal.utils.VideoThumbnailUtil;
import net.ralrivel.crystal.utils.ViewUtils;

public class TaskOralActivity extends BaseActivity<ITaskOralView, ITaskOralPresenter>
        implements ITaskOralView{

    private static final int TYPE_PICTURE = 1;
    private static final int TYPE_TXT = 2;
    private static final int TYPE_VIDEO = 3;
    private static final int TYPE_VOICE = 4;

    private TextView taskTitleTv;
    private CircleImageView teacherPhotoIv;
    private TextView teacherNameTv;
    private TextView dateTv;
    private LinearLayout taskLl;
    private Button sureBtn;

    /**
     * Holds the intent extra as received; the activity only reads it once, in initView, to query
     * the presenter.
     */
    private String userTaskId;
    //The object that plays audio
    private MediaPlayer mMediaPlayer = new MediaPlayer();
    //Audio playing animation
    private AnimationDrawable mAnim;
    /**
     * Refers to this activity and serves as the context for inflating rows and starting
     * activities, including inside the click listeners.
     */
    private TaskOralActivity mContext;

    @Override
    protected ITaskOralPresenter createPresenter() {
        // The activity is passed for both constructor arguments of the presenter.
        return new TaskOralPresenter(this,this);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assigned before setContentView so every later callback finds it set.
        mContext = this;
        setContentView(R.layout.activity_task_oral);
        setTitle("作业条");
    }

    @Override
    protected void initView() {
        super.initView();
        /**
         * Title
         */
        taskTitleTv= (TextView) findViewById(R.id.tv_task_title_show);

        /**
         * Teacher information
         */
        teacherPhotoIv= (CircleImageView) findViewById(R.id.iv_teacher_photo);
        teacherNameTv= (TextView) findViewById(R.id.tv_teacher_name);
        dateTv= (TextView) findViewById(R.id.tv_date_show);

        /**
         * Container where the content is dynamically added
         */
        taskLl= (LinearLayout) findViewById(R.id.ll_question_show);

        sureBtn= (Button) findViewById(R.id.btn_bottom);

        // If the extra is missing, getStringExtra returns null and that null goes to the presenter
        // unchanged.
        userTaskId = getIntent().getStringExtra("userTaskId");
        // Querying last means every view field above is bound before loadTaskData can fill the
        // container.
        getPresenter().queryOralDetail(userTaskId);
    }

    @Override
    public void loadTaskData(TaskOralVO taskOralVO) {

        //Parsing content
        TaskOralVO.OralHomework oralHomework = taskOralVO.getOralHomework();
        // Rows are appended in a fixed order: text first, then attachment rows, then voice bars.
        // Nothing clears the container, so a second call appends a second set.
        if(oralHomework.getContent()!=null){
            // Inflated with a null parent, so the container applies its own default layout
            // parameters when the view is added.
            TextView textView= (TextView) mContext.getLayoutInflater().inflate(R.layout.layout_task_textview,null);
            textView.setText(oralHomework.getContent());
            taskLl.addView(textView);
          }

        //Parsing pictures，video
       List<TaskOralVO.OralHomework.AttachList>  attachLists= oralHomework.getAttachList();
        // A null list and an empty list are both skipped.
        if(attachLists!=null&&oralHomework.getAttachList().size()>0){
            for (int i = 0; i < oralHomework.getAttachList().size(); i++) {
                final  TaskOralVO.OralHomework.AttachList picBean= oralHomework.getAttachList().get(i);
                final LinearLayout imgHorizontalLl = (LinearLayout)mContext.getLayoutInflater().inflate(R.layout.layout_task_img, null);
                final ImageView incImgFirst = (ImageView)imgHorizontalLl.findViewById(R.id.iv_task_first);
                ImageView incImgSecound = (ImageView)imgHorizontalLl.findViewById(R.id.iv_task_secound);
                ImageView incImgSecoundPlay = (ImageView)imgHorizontalLl.findViewById(R.id.iv_task_play_video_secound);
                ImageView incImgThird = (ImageView)imgHorizontalLl.findViewById(R.id.iv_task_third);
                /**
                 * Load picture
                 */
                Drawable failImg = incImgFirst.getDrawable();
                // The drawable already set on the first slot by the layout is kept as the
                // fallback. Only when the layout sets none is a launcher icon used, with the
                // variant chosen by ModelUtil.isCloudModel().
                if (failImg == null) {
                    if (ModelUtil.isCloudModel()) {
                        failImg = getResources().getDrawable(R.mipmap.ic_launcher_e);
                    } else {
                        failImg = getResources().getDrawable(R.mipmap.ic_launcher);
                    }
                }

                String  imgUrl="https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1510201449378&di=e43f1ee57ccfb455693f17d5df92b066&imgtype=0&src=http%3A%2F%2Fd.hiphotos.baidu.com%2Fimage%2Fpic%2Fitem%2Fca1349540923dd54bdb23fb8db09b3de9d824819.jpg";
                // Loads at 100 by 100, with the same fallback drawable passed for both drawable
                // arguments.
                ImageUtil.load(incImgFirst, imgUrl,100, 100, failImg, failImg);

                incImgFirst.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A one-element list goes into EXTRA_PATHS; putExtra accepts it because
                        // ArrayList is Serializable.
                        ArrayList<String> mAttachFilePaths= new ArrayList<>(1);
                        mAttachFilePaths.add(0,"https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1510201449378&di=e43f1ee57ccfb455693f17d5df92b066&imgtype=0&src=http%3A%2F%2Fd.hiphotos.baidu.com%2Fimage%2Fpic%2Fitem%2Fca1349540923dd54bdb23fb8db09b3de9d824819.jpg");

                        //Open the picture in the image viewer
                        Intent intent=new Intent(mContext, ImageViewerActivity.class);
                        intent.putExtra("EXTRA_PATHS",mAttachFilePaths);
                        mContext.startActivity(intent);
                    }
                });

                // Declared final so the click listener below can capture it.
                final String url="http://pgccdn.v.baidu.com/649904543_56212080_20170621032214.mp4?authorization=bce-auth-v1%2Fc308a72e7b874edd9115e4614e1d62f6%2F2017-06-20T19%3A22%3A16Z%2F-1%2F%2F367f12388119bcfd7cee83e319bc88b1d8cf08eefec12726c41a7830f7701786&responseCacheControl=max-age%3D8640000&responseExpires=Fri%2C+29+Sep+2017+03%3A22%3A16+GMT&xcode=0c71762131d93eff95b2392e130656ad3537e5a262422809&time=1510280549&_=1510196179241";
                // The thumbnail is fetched for each row while loadTaskData runs, before the row is
                // added.
                Bitmap bitmap=VideoThumbnailUtil.getVideoThumbnail(url);
                incImgSecound.setImageBitmap(bitmap);
                // The play overlay marks the second slot as a video.
                incImgSecoundPlay.setVisibility(View.VISIBLE);

                /**
                 * Look at the video
                 */
                incImgSecound.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent videoIntent = new Intent(mContext, TaskVideoPreviewActivity.class);
                        videoIntent.putExtra(TaskVideoPreviewActivity.VIDEO_PATH_URL,url);
                        mContext.startActivity(videoIntent);
                    }
                });
                // The row is added only after both click listeners are attached.
                taskLl.addView(imgHorizontalLl);
            }
        }

        //Parsing voice
        if(oralHomework.getAudioList()!=null&&oralHomework.getAudioList().size()>0){
            for (int i = 0; i < oralHomework.getAudioList().size(); i++) {
                // Captured by the listener, so the file URL is read at tap time, not at build
                // time.
                final TaskOralVO.OralHomework.AudioList voiceBean= oralHomework.getAudioList().get(i);
                final LinearLayout voiceHorizontalLl = (LinearLayout)mContext.getLayoutInflater().inflate(R.layout.layout_task_voice, null);
                final  RelativeLayout firstVoiceRl = (RelativeLayout)voiceHorizontalLl.findViewById(R.id.rl_voice_first);
                final  ImageView firstVoicePlayingIv= (ImageView)voiceHorizontalLl.findViewById(R.id.iv_voice_playing_first);
                final TextView firstVoiceLengthShow= (TextView)voiceHorizontalLl.findViewById(R.id.tv_first_voice_length_show);

                firstVoiceRl.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //The animation is absent or not running, so start playing
                        if (mAnim == null||!mAnim.isRunning()){
                            // Reading the background right after setting it yields the animation.
                            // The cast requires animation_play_voice to be an animation-list
                            // drawable.
                            firstVoicePlayingIv.setBackgroundResource(R.drawable.animation_play_voice);
                            mAnim = (AnimationDrawable) firstVoicePlayingIv.getBackground();
                            //播放动画
                            mAnim.start();
                            // Returns the player to the idle state. setDataSource needs this
                            // whether the last clip finished, was stopped, or never started.
                            mMediaPlayer.reset();
                            try {
                                //设置音频文件类型
                                mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                                //设置音频文件路径
                                mMediaPlayer.setDataSource(voiceBean.getFileUrl());
                                // Blocks until the player is ready. Only after this does
                                // getDuration return the clip length.
                                mMediaPlayer.prepare();
                                // Milliseconds are divided into whole seconds, so 12500 ms shows
                                // as 12".
                                firstVoiceLengthShow.setText((mMediaPlayer.getDuration()/1000) +  "\"");
                                mMediaPlayer.setOnPreparedListener(new MyPreparedListener(0));

                            } catch (IOException e) {
                                e.printStackTrace();
                                Log.d("TaskOralActivity","TaskOralActivity mMediaPlayer errore");
                            }
                        }else {
                            // Stops the shared animation, restores this row's icon to icon_point_3
                            // and stops the player. The next start goes through reset again.
                            mAnim.stop();
                            firstVoicePlayingIv.setBackgroundResource(R.drawable.icon_point_3);
                            mMediaPlayer.stop();
                        }
                    }
                });

                /**
                 * Set voice bar width
                 */
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) firstVoiceRl.getLayoutParams();
                // Every bar gets the width computed for a length of 20.
                layoutParams.width = makeVoiceRlWidth(20);
                // Reassigning the params applies the new width. The cast requires the bar's parent
                // in the layout to be a RelativeLayout.
                firstVoiceRl.setLayoutParams(layoutParams);

                taskLl.addView(voiceHorizontalLl);
            }
        }


    }



    /**
     * 根据音频的时间调整控件的长度
     */
    private int makeVoiceRlWidth(int voiceLength){
        // Lengths of 5 or less get the fixed minimum width. Lengths above 60 are clamped to 60,
        // and anything from 50 up gets two thirds of the view width.
        if (voiceLength<=5){
            return ViewUtils.dp2px(mContext, R.dimen.dp28);
        }else if(voiceLength>60){
            voiceLength= 60;
        }
        if(voiceLength>=50){
            return (GetHeightByWidth.getViewWidth(mContext))*2/3;
        }else {
            // Between these, the width grows linearly from the minimum. For example, with a view
            // width of 900 and a minimum of 84: (600 - 84) / 50 is 10 after integer division, and
            // 10 * (20 - 5) + 84 = 234 for a length of 20. The truncated step means each extra
            // second adds a whole number of pixels.
            return ((GetHeightByWidth.getViewWidth(mContext))*2/3-ViewUtils.dp2px(mContext,R.dimen.dp28))/50*(voiceLength-5) +ViewUtils.dp2px(mContext,R.dimen.dp28);
        }

    }

    /**
     * Starts playback once the player reports ready, optionally from a saved position in
     * milliseconds.
     */
    private final class MyPreparedListener implements MediaPlayer.OnPreparedListener{
        private int playPosition;
        public MyPreparedListener(int playPosition){
            this.playPosition = playPosition;
        }

        @Override
        public void onPrepared(MediaPlayer mp) {
            // Acts on the shared field rather than the mp argument; they are the same object when
            // this listener is registered on mMediaPlayer.
            mMediaPlayer.start();
            // Seeks only for positive positions; the one place that creates this listener passes
            // 0.
            if(playPosition>0){
                mMediaPlayer.seekTo(playPosition);
            }

        }
    }


    /**
     * Stop the animation and playback
     */
    @Override
    protected void onPause() {
        super.onPause();
        // Playback is stopped only while the shared animation is running.
        if (mAnim!=null &&mAnim.isRunning()){
            mAnim.stop();
            mMediaPlayer.stop();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Once released, the player cannot be reset or reused.
        mMediaPlayer.release();
    }

    @Override
    protected ITaskOralView createView() {
        // The activity serves as its own view.
        return this;
    }
}
