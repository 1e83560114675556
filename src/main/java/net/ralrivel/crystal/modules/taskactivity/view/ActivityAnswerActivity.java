/*
 * Lets a student write and submit an answer to an activity task, with up to 3 images or 1 video
 * besides the text, depending on the answer mode passed in. Picked files live only in the data
 * lists of two fixed-size grid adapters, and submit, leave and the cell views all read those
 * lists. submit shows a loading dialog and calls the presenter. The presenter answers through the
 * IActivityAnswerView callbacks here, and each step starts the next until saveAnswer. Every
 * failure callback dismisses the dialog and keeps the input so the user can retry.
 */
package net.ralrivel.crystal.modules.taskactivity.view;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.nereo.camera.Camera;

import net.ralrivel.aeduui.widget.AeduBaseAdapter;
import net.ralrivel.aeduui.widget.AeduFaceLoadingDialog.AeduFaceLoadingDialog;
import net.ralrivel.aeduui.widget.actionbtn.ActionBtn;
import net.ralrivel.aeduui.widget.constraint.AeduConstraintGridView;
import net.ralrivel.crystal.R;
import net.ralrivel.crystal.base.BaseActivity;
import net.ralrivel.crystal.common.CrystalContext;
import net.ralrivel.crystal.common.imageviewer.view.ImageViewer;
import net.ralrivel.crystal.modules.mine.vo.FetchTokenVo;
import net.ralrivel.crystal.modules.taskactivity.entity.AttachmentEntity;
import net.ralrivel.crystal.modules.taskactivity.presenter.ActivityAnswerPresenter;
import net.ralrivel.crystal.modules.taskactivity.presenter.IActivityAnswerPresenter;
import net.ralrivel.crystal.utils.ImageUtil;
import net.ralrivel.crystal.utils.ToastUtil;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * Description: 活动任务写答案界面
 * Extras: "userTaskId"、"academicYear"（默认取登录学生的学年）、"answer_mode"（1 图片，2 视频，3 纯文字）。
 * 有附件时依次：取上传token、上传附件、提交答案；没有附件时直接提交文字。
 */
public class ActivityAnswerActivity extends BaseActivity<IActivityAnswerView, IActivityAnswerPresenter>
        implements IActivityAnswerView, TextWatcher {

    /**
     * 回答模式：图片
     */
    public static final int ANSWER_MODE_IMAGE = 1;
    /**
     * 回答模式：视频
     */
    public static final int ANSWER_MODE_VIDEO = 2;
    /**
     * 回答模式：纯文字
     */
    public static final int ANSWER_MODE_TEXT = 3;

    /**
     * 答案文字最多 1000 字
     */
    private static final int MAXEDITTEXTLENGTH = 1000;
    /**
     * 最多 3 张图片
     */
    private static final int MAX_IMAGE_COUNT = 3;
    /**
     * 最多 1 个视频
     */
    private static final int MAX_VIDEO_COUNT = 1;

    /**
     * These two codes are how onActivityResult tells the camera picker's result apart from the
     * video library's.
     */
    private static final int REQUEST_CODE_CAMERA = 28676;
    private static final int REQUEST_CODE_VIDEO = 28677;
    private static final int REQUEST_CODE_PERMISSIONS = 111;

    @BindView(R.id.et_taskactivity_content)
    EditText mContentEt;
    @BindView(R.id.tv_activityanswer_answerTxtNum)
    TextView mAnswerTxtNumTv;
    @BindView(R.id.rl_activityanswer_operateContainer)
    RelativeLayout operateContainerRl;
    @BindView(R.id.cgv_activityanswer_image)
    AeduConstraintGridView mImageCgv;
    @BindView(R.id.ll_activityanswer_image)
    LinearLayout mImageLl;
    @BindView(R.id.cgv_activityanswer_video)
    AeduConstraintGridView mVideoCgv;
    @BindView(R.id.ll_activityanswer_video)
    LinearLayout mVideoLl;
    @BindView(R.id.tv_upload_prompt)
    TextView tvUploadPrompt;

    /**
     * All three are set once in onCreate. A missing userTaskId extra leaves null, which saveAnswer
     * puts into the request map unchanged.
     */
    private String userTaskId;
    private int academicYear;
    private int answerMode;

    private ImageAdapter mImageAdapter;
    private VideoAdapter mVideoAdapter;
    /**
     * Replaced by a new dialog on every showGiveUpDialog call.
     */
    private Dialog mDialog;

    /**
     * 最后点击的图片格子，-1 表示没有待处理的选图
     */
    private int mClickedPosition = -1;

    @Override
    protected IActivityAnswerPresenter createPresenter() {
        return new ActivityAnswerPresenter(this, this);
    }

    @Override
    protected IActivityAnswerView createView() {
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The extras are read before setContentView, because setContentView runs initView.
        userTaskId = getIntent().getStringExtra("userTaskId");
        // The default argument is evaluated even when the extra is present, so the login info and
        // its student must exist before this screen opens.
        academicYear = getIntent().getIntExtra("academicYear", CrystalContext.getInstance().getLoginInfo().getStudent().getAcademicYear());
        // Any value other than 1 or 2, including a missing extra, ends in the text-only branch of
        // initView.
        answerMode = getIntent().getIntExtra("answer_mode", ANSWER_MODE_TEXT);
        // Resize mode shrinks the window above the soft keyboard, so the keyboard does not cover
        // the edit box and grids.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setContentView(R.layout.activity_taskactivity_answer);
    }

    @Override
    protected void initView() {
        super.initView();
        setTitle("写答案");
        getRightButton().setText("提交");
        mContentEt.addTextChangedListener(this);
        // afterTextChanged runs only on edits, so the counter is seeded here.
        mAnswerTxtNumTv.setText("0");

        // 图片
        mImageAdapter = new ImageAdapter(this, new ArrayList<Uri>(MAX_IMAGE_COUNT));
        // The grid's cell count comes from ImageAdapter.getCount, not from this list, so an empty
        // list still shows 3 cells.
        mImageCgv.setAdapter(mImageAdapter);
        mImageCgv.setOnItemClickListener((parent, view, position) -> {
            mClickedPosition = position;
            // Cells below the data size hold picked images, the cell at exactly that size is the
            // add tile, and later cells are blank and ignored. With 1 image, tapping 0 previews,
            // tapping 1 adds and tapping 2 does nothing.
            if (position < mImageAdapter.getData().size()) {
                //查看已选图片
                List<String> photos = new ArrayList<>();
                for (Uri uri : mImageAdapter.getData()) {
                    photos.add(uri.toString());
                }
                // The viewer gets every picked image as a string and opens at the tapped one.
                ImageViewer.start(ActivityAnswerActivity.this, position, photos);
            } else if (position == mImageAdapter.getData().size()) {
                //添加图片
                if (hasPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    // The add tile sits at index size, so mClickedPosition equals the number of
                    // images already picked and the limit is the room left: with 1 image, 3 - 1 =
                    // 2.
                    Camera.create()
                            .cropMode(false)
                            .selectMulti(true)
                            .multiSelectNumLimit(MAX_IMAGE_COUNT - mClickedPosition)
                            .showAlbumButton(true)
                            .showCloseButton(true)
                            .start(ActivityAnswerActivity.this, REQUEST_CODE_CAMERA);
                } else {
                    askPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                }
            }
        });

        // 视频
        mVideoAdapter = new VideoAdapter(this, new ArrayList<VideoUIObj>(MAX_VIDEO_COUNT));
        mVideoCgv.setAdapter(mVideoAdapter);
        mVideoCgv.setOnItemClickListener((parent, view, position) -> {
            // With a single cell, position 0 is the preview when a video is picked and the add
            // tile when none is.
            if (position < mVideoAdapter.getData().size()) {
                //预览已选视频
                Intent intent = new Intent(ActivityAnswerActivity.this, TaskVideoPreviewActivity.class);
                // VideoUIObj only ever holds a file Uri built in onActivityResult, so getPath
                // yields a local file path.
                intent.putExtra(TaskVideoPreviewActivity.VIDEO_PATH_URL, mVideoAdapter.getData().get(position).getVideoUri().getPath());
                startActivity(intent);
            } else if (position == mVideoAdapter.getData().size()) {
                //添加视频
                if (hasPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    // Picks from the system video library; the chosen item comes back under
                    // REQUEST_CODE_VIDEO.
                    Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
                    startActivityForResult(intent, REQUEST_CODE_VIDEO);
                } else {
                    askPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                }
            }
        });

        // 根据回答模式显示上传区域
        switch (answerMode) {
            case ANSWER_MODE_IMAGE:
                operateContainerRl.setVisibility(View.VISIBLE);
                mImageLl.setVisibility(View.VISIBLE);
                mVideoLl.setVisibility(View.GONE);
                tvUploadPrompt.setText("最多上传" + MAX_IMAGE_COUNT + "张图片");
                break;
            case ANSWER_MODE_VIDEO:
                operateContainerRl.setVisibility(View.VISIBLE);
                mImageLl.setVisibility(View.GONE);
                mVideoLl.setVisibility(View.VISIBLE);
                tvUploadPrompt.setText("最多上传" + MAX_VIDEO_COUNT + "个视频");
                break;
            // Text mode, and any unknown mode, hides the whole upload area, so neither grid can be
            // filled and submit can only send text.
            default:
                operateContainerRl.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Stops at the first permission that is not granted; an empty argument list counts as all
     * granted.
     */
    private boolean hasPermissions(String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * The tap is not retried after the grant, so the user taps the add tile again.
     */
    private void askPermissions(String... permissions) {
        ActivityCompat.requestPermissions(this, permissions, REQUEST_CODE_PERMISSIONS);
        // The toast shows at once, while the system prompt is still open, not after the user
        // answers it.
        Toast.makeText(this, "请允许使用相机和存储权限", Toast.LENGTH_SHORT).show();
    }

    @Override
    protected boolean onRightButtonClick(ActionBtn btn) {
        submit();
        return true;
    }

    /**
     * 提交：有附件时先取上传token，否则直接提交文字
     */
    private void submit() {
        // Files take priority: in image or video mode with at least one file, the text may be
        // empty. Otherwise the trimmed text must be non-empty, so an image-mode answer with no
        // images falls through to the text check.
        if (answerMode == ANSWER_MODE_IMAGE && !mImageAdapter.getData().isEmpty()) {
            AeduFaceLoadingDialog.show(this);
            // A copy is passed, so adding or removing cells while the upload runs does not change
            // what is sent.
            getPresenter().fetchUploadFilesToken(new ArrayList<>(mImageAdapter.getData()));
        } else if (answerMode == ANSWER_MODE_VIDEO && !mVideoAdapter.getData().isEmpty()) {
            AeduFaceLoadingDialog.show(this);
            // The temp dir travels with the videos through onFetchUploadVideosTokenSuccess into
            // uploadVideoFiles.
            getPresenter().fetchUploadVideoFiles(new ArrayList<>(mVideoAdapter.getData()), getVideoTmpDir());
        } else if (TextUtils.isEmpty(getContent())) {
            Toast toast = Toast.makeText(this, "请输入答案内容", Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        } else {
            AeduFaceLoadingDialog.show(this);
            // null means saveAnswer adds no files key.
            saveAnswer(null);
        }
    }

    /**
     * 视频缩略图的临时目录，以路径分隔符结尾
     */
    private String getVideoTmpDir() {
        // getExternalCacheDir returns null when external storage is unavailable, so the internal
        // cache is the fallback.
        File dir = getExternalCacheDir() != null ? getExternalCacheDir() : getCacheDir();
        return dir.getAbsolutePath() + File.separator;
    }

    private String getContent() {
        // Trimmed, so input of only spaces counts as empty in submit and leave, and surrounding
        // spaces are never sent.
        return mContentEt.getText().toString().trim();
    }

    /**
     * 提交答案：文字放在 content，已上传的附件以 JSON 数组放在 files
     */
    private void saveAnswer(List<AttachmentEntity> attachmentEntityList) {
        Map<String, String> paraMap = new HashMap<>();
        paraMap.put("userTaskId", userTaskId);
        // Sent as its decimal string, like every value in this map.
        paraMap.put("academicYear", String.valueOf(academicYear));
        paraMap.put("content", getContent());
        // A null or empty list leaves the files key out instead of sending an empty JSON array.
        if (attachmentEntityList != null && !attachmentEntityList.isEmpty()) {
            paraMap.put("files", new Gson().toJson(attachmentEntityList));
        }
        getPresenter().saveAnswer(paraMap);
    }

    @Override
    public void onFetchUploadFilesTokenFailure(String msg) {
        // Each failure callback ends the chain and dismisses the dialog shown in submit. The text
        // and picked files stay, so the user can submit again.
        AeduFaceLoadingDialog.dismiss();
        ToastUtil.show(msg);
    }

    @Override
    public void onFetchUploadFilesTokenSuccess(List<Uri> fileUriList, FetchTokenVo fetchTokenVo) {
        // Second step for images: the same Uri list comes back with the token and goes on to
        // upload.
        getPresenter().uploadFiles(fileUriList, fetchTokenVo.getToken());
    }

    @Override
    public void onFetchUploadVideosTokenFailure(String msg) {
        AeduFaceLoadingDialog.dismiss();
        ToastUtil.show(msg);
    }

    @Override
    public void onFetchUploadVideosTokenSuccess(List<VideoUIObj> videoUIObjs, String tmpDir, FetchTokenVo fetchTokenVo) {
        // Second step for videos: the list and the temp dir come back with the token and go on to
        // upload.
        getPresenter().uploadVideoFiles(videoUIObjs, tmpDir, fetchTokenVo.getToken());
    }

    @Override
    public void onUploadFilesFailed() {
        AeduFaceLoadingDialog.dismiss();
        ToastUtil.show("文件上传失败");
    }

    @Override
    public void onUploadFilesSuccess(List<AttachmentEntity> attachmentEntityList) {
        // Last step of both chains; the dialog stays up until one of the submit callbacks below
        // runs.
        saveAnswer(attachmentEntityList);
    }

    @Override
    public void onAnswerSubmitFail(String errMsg) {
        AeduFaceLoadingDialog.dismiss();
        ToastUtil.show(errMsg);
    }

    @Override
    public void onAnswerSubmitSuccess() {
        AeduFaceLoadingDialog.dismiss();
        ToastUtil.show("提交成功");
        // The screen closes only after a successful save.
        finish();
    }

    @Override
    protected boolean onLeftButtonClick(ActionBtn btn) {
        leave();
        return true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back goes through the same leave check as the title-bar left button instead of closing
        // at once.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            leave();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 有输入内容或已选附件时先确认是否放弃
     */
    private void leave() {
        // Any trimmed text, or any picked image or video, counts as unsent input.
        if (!TextUtils.isEmpty(getContent()) || !mImageAdapter.getData().isEmpty() || !mVideoAdapter.getData().isEmpty()) {
            showGiveUpDialog();
        } else {
            finish();
        }
    }

    public void showGiveUpDialog() {
        // Inflated with no parent, so the width, height and gravity set on the window below decide
        // the dialog's size and position.
        View view = LayoutInflater.from(this).inflate(R.layout.layout_ask_and_answer_delete_dialog, null);
        mDialog = new Dialog(this, R.style.dialog_common_style_1);
        mDialog.setContentView(view);
        WindowManager.LayoutParams lp = mDialog.getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        mDialog.getWindow().setAttributes(lp);
        mDialog.show();

        TextView textView = (TextView) view.findViewById(R.id.tv_dialog_alert_msg);
        textView.setText("放弃当前输入内容？");
        view.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });
        view.findViewById(R.id.iv_dialog_alert_close_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });
        // Only the confirm button discards the input and finishes; cancel and the close icon just
        // dismiss.
        view.findViewById(R.id.btn_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
                finish();
            }
        });
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Text longer than 1000 characters is cut back to 1000.
        if (s.length() > MAXEDITTEXTLENGTH) {
            // setText fires afterTextChanged again with exactly 1000 characters, which takes the
            // else branch and sets the counter to 1000.
            mContentEt.setText(s.subSequence(0, MAXEDITTEXTLENGTH));
            // Puts the cursor after the last kept character.
            mContentEt.setSelection(MAXEDITTEXTLENGTH);
        } else {
            mAnswerTxtNumTv.setText(String.valueOf(s.length()));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_CAMERA && resultCode == RESULT_OK) {
            // Results are used only while an add tap is pending; the picker hands back a list of
            // file paths.
            if (data != null && mClickedPosition >= 0) {
                ArrayList<String> result = Camera.getResult(data);
                if (result != null) {
                    // Each picked file is compressed before it is added to the grid.
                    for (String path : result) {
                        File file = new File(path);
                        if (file.exists()) {
                            // Compression runs through a listener, so each image joins the grid in
                            // onSuccess rather than inside this loop. A missing file or a
                            // compression error only shows a toast for that one file.
                            Luban.with(this)
                                    .load(file).setCompressListener(new OnCompressListener() {
                                @Override
                                public void onStart() {
                                }

                                @Override
                                public void onSuccess(File file) {
                                    // No count check is made here; the picker's
                                    // multiSelectNumLimit is what keeps the total within 3.
                                    mImageAdapter.add(Uri.fromFile(file));
                                }

                                @Override
                                public void onError(Throwable e) {
                                    e.printStackTrace();
                                    ToastUtil.show(R.string.mine_personal_select_photo_failed);
                                }
                            }).launch();
                        } else {
                            ToastUtil.show(R.string.mine_personal_select_photo_failed);
                        }
                    }
                }
            }
            // Cleared after every successful camera return, even when no file was usable.
            mClickedPosition = -1;
        } else if (requestCode == REQUEST_CODE_VIDEO && resultCode == RESULT_OK) {
            if (data != null && data.getData() != null) {
                // The picked Uri is turned into a file path so the video can be stored as a file
                // Uri, like the images.
                String videoPath = getVideoPath(data.getData());
                // A null path, from a missing media row or DATA value, or a path with no file
                // behind it, is reported as a failed pick.
                if (videoPath != null && new File(videoPath).exists()) {
                    mVideoAdapter.add(new VideoUIObj(Uri.fromFile(new File(videoPath)), createVideoThumbnail(videoPath)));
                } else {
                    ToastUtil.show("视频选择失败");
                }
            }
        }
    }

    /**
     * 选中视频的本地路径：file Uri 直接取路径，content Uri 从媒体库查询
     */
    private String getVideoPath(Uri uri) {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        String path = null;
        // Only the first row is read; with no cursor or no row the result stays null.
        Cursor cursor = getContentResolver().query(uri, new String[]{MediaStore.Video.Media.DATA}, null, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA));
            }
            cursor.close();
        }
        return path;
    }

    /**
     * 视频缩略图。The upload writes it as a JPEG, so a blank image stands in when no frame can be
     * read.
     */
    private Bitmap createVideoThumbnail(String videoPath) {
        Bitmap bitmap = ThumbnailUtils.createVideoThumbnail(videoPath, MediaStore.Images.Thumbnails.MINI_KIND);
        if (bitmap == null) {
            // The fallback is a blank 512×384 bitmap, so later steps always get a non-null
            // thumbnail.
            bitmap = Bitmap.createBitmap(512, 384, Bitmap.Config.ARGB_8888);
        }
        return bitmap;
    }

    /**
     * 待上传的视频及其缩略图
     */
    public static class VideoUIObj {
        /**
         * 视频文件 Uri（file://）
         */
        private Uri videoUri;
        /**
         * 视频缩略图
         */
        private Bitmap thumbnailBitmap;

        public VideoUIObj(Uri videoUri, Bitmap thumbnailBitmap) {
            this.videoUri = videoUri;
            this.thumbnailBitmap = thumbnailBitmap;
        }

        public Uri getVideoUri() {
            return videoUri;
        }

        public Bitmap getThumbnailBitmap() {
            return thumbnailBitmap;
        }
    }

    /**
     * 图片格子：已选图片（带删除按钮）、添加按钮或空白
     */
    class ImageViewHolder extends AeduBaseAdapter.ViewHolder<Uri> {
        /**
         * Updated on every bind, so a delete tap removes the item that this cell currently shows.
         */
        private int position;
        @BindView(R.id.iv_wrongtopics_add_image_target)
        ImageView mAddImageTargetIv;
        @BindView(R.id.iv_wrongtopics_add_image_delete)
        ImageView mAddImageDeleteIv;
        @BindView(R.id.ll_wrongtopics_add_upload_image)
        View mUploadImageLl;

        ImageViewHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind fills the @BindView fields and hooks up the @OnClick method through
            // ActivityAnswerActivity$ImageViewHolder_ViewBinding.
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void update(int position, Uri path) {
            this.position = position;
            // A non-null path means a picked image; among empty cells, only the one at index size
            // shows the add tile. With 2 images, cells 0 and 1 show images and cell 2 is the add
            // tile.
            if (path != null) {
                ImageUtil.loadWithDefaultDrawable(mAddImageTargetIv, path.toString());
                mAddImageTargetIv.setVisibility(View.VISIBLE);
                mUploadImageLl.setVisibility(View.GONE);
                mAddImageDeleteIv.setVisibility(View.VISIBLE);
            } else if (position == mImageAdapter.getData().size()) {
                mAddImageTargetIv.setVisibility(View.GONE);
                mUploadImageLl.setVisibility(View.VISIBLE);
                mAddImageDeleteIv.setVisibility(View.GONE);
            } else {
                mAddImageTargetIv.setVisibility(View.GONE);
                mUploadImageLl.setVisibility(View.GONE);
                mAddImageDeleteIv.setVisibility(View.GONE);
            }
        }

        @OnClick(R.id.iv_wrongtopics_add_image_delete)
        public void onViewClicked(View view) {
            mImageAdapter.remove(position);
        }
    }

    /**
     * 视频格子：已选视频的缩略图（带删除按钮）或添加按钮
     */
    class VideoViewHolder extends AeduBaseAdapter.ViewHolder<VideoUIObj> {
        private int position;
        @BindView(R.id.iv_wrongtopics_add_image_target)
        ImageView mAddVideoTargetIv;
        @BindView(R.id.iv_wrongtopics_add_image_delete)
        ImageView mAddVideoDeleteIv;
        @BindView(R.id.ll_wrongtopics_add_upload_image)
        View mUploadVideoLl;

        VideoViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void update(int position, VideoUIObj videoUIObj) {
            this.position = position;
            // With a single cell, an empty cell is always the add tile, so there is no blank case.
            if (videoUIObj != null) {
                mAddVideoTargetIv.setImageBitmap(videoUIObj.getThumbnailBitmap());
                mAddVideoTargetIv.setVisibility(View.VISIBLE);
                mUploadVideoLl.setVisibility(View.GONE);
                mAddVideoDeleteIv.setVisibility(View.VISIBLE);
            } else {
                mAddVideoTargetIv.setVisibility(View.GONE);
                mUploadVideoLl.setVisibility(View.VISIBLE);
                mAddVideoDeleteIv.setVisibility(View.GONE);
            }
        }

        @OnClick(R.id.iv_wrongtopics_add_image_delete)
        public void onViewClicked(View view) {
            mVideoAdapter.remove(position);
        }
    }

    /**
     * 图片格子适配器，固定 3 格
     */
    private class ImageAdapter extends AeduConstraintGridView.Adapter<Uri> {
        public ImageAdapter(@NonNull Context context, @NonNull List<Uri> data) {
            super(context, data);
        }

        @Override
        protected AeduBaseAdapter.ViewHolder<Uri> onCreateHolder(int viewType, ViewGroup parent) {
            return new ImageViewHolder(inflate(R.layout.item_wrongtopics_add_image));
        }

        @Override
        public int getCount() {
            // The count never follows the data size. With 3 images, position == size would need a
            // fourth cell, so no add tile appears until an image is deleted.
            return MAX_IMAGE_COUNT;
        }
    }

    /**
     * 视频格子适配器，固定 1 格
     */
    private class VideoAdapter extends AeduConstraintGridView.Adapter<VideoUIObj> {
        public VideoAdapter(@NonNull Context context, @NonNull List<VideoUIObj> data) {
            super(context, data);
        }

        @Override
        protected AeduBaseAdapter.ViewHolder<VideoUIObj> onCreateHolder(int viewType, ViewGroup parent) {
            return new VideoViewHolder(inflate(R.layout.item_wrongtopics_add_image));
        }

        @Override
        public int getCount() {
            // With one video picked, cell 0 holds it and no add tile appears until the video is
            // deleted.
            return MAX_VIDEO_COUNT;
        }
    }
}
