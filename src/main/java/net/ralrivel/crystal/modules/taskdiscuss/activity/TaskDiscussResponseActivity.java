/*
 * Lets a student write a reply to a task discussion, addressed to the whole class, to their group
 * or to another reply, with up to three attached photos. initView copies the reply mode and ids
 * from the launching intent into the presenter, then shows or hides the conclusion switch and the
 * image grid. The text watcher keeps the presenter's content in step with the edit box, capped at
 * 1000 characters. Submitting either sends the reply at once or, when images are attached, runs
 * token fetch, upload and reply submission one after another through the presenter callbacks,
 * under a loading dialog. The result handed back to the caller depends on the reply mode.
 */
package net.ralrivel.crystal.modules.taskdiscuss.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.DataSetObserver;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.nereo.camera.Camera;

import net.ralrivel.aedu.utils.AeduAndroidUtils;
import net.ralrivel.aedu.utils.LogUtils;
import net.ralrivel.aeduui.widget.AeduBaseAdapter;
import net.ralrivel.aeduui.widget.AeduFaceLoadingDialog.AeduFaceLoadingDialog;
import net.ralrivel.aeduui.widget.actionbtn.ActionBtn;
import net.ralrivel.aeduui.widget.constraint.AeduConstraintGridView;
import net.ralrivel.aeduui.widget.dialog.AeduAlertDialog;
import net.ralrivel.crystal.R;
import net.ralrivel.crystal.base.BaseActivity;
import net.ralrivel.crystal.common.CrystalContext;
import net.ralrivel.crystal.common.imageviewer.view.ImageViewer;
import net.ralrivel.crystal.modules.mine.util.MSwitchButton;
import net.ralrivel.crystal.modules.mine.vo.FetchTokenVo;
import net.ralrivel.crystal.modules.taskactivity.entity.AttachmentEntity;
import net.ralrivel.crystal.modules.taskdiscuss.config.DiscussActivityConfig;
import net.ralrivel.crystal.modules.taskdiscuss.dis.ConclusionEnum;
import net.ralrivel.crystal.modules.taskdiscuss.dis.ReplyModelTypeEnum;
import net.ralrivel.crystal.modules.taskdiscuss.dis.ReplyTypeEnum;
import net.ralrivel.crystal.modules.taskdiscuss.presenter.ITaskDiscussResponsePresenter;
import net.ralrivel.crystal.modules.taskdiscuss.presenter.TaskDiscussResponsePresenter;
import net.ralrivel.crystal.modules.taskdiscuss.view.ITaskDiscussResponseView;
import net.ralrivel.crystal.utils.ImageUtil;
import net.ralrivel.crystal.utils.ToastUtil;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class TaskDiscussResponseActivity extends BaseActivity<ITaskDiscussResponseView, ITaskDiscussResponsePresenter>
        implements ITaskDiscussResponseView, TextWatcher {

    /**
     * Bounds used by afterTextChanged: an empty box clears the presenter's content, and any longer
     * text is cut back to the maximum.
     */
    private static final int MINEDITTEXTLENGTH = 0;
    private static final int MAXEDITTEXTLENGTH = 1000;
    private static String TAG = "TaskDiscussResponseActivity";

    @BindView(R.id.tv_activitytaskdiscussresponse_reply_to_sb)
    TextView replyToSbTv;
    @BindView(R.id.et_activitytaskdiscussresponse_reply_content)
    EditText replyContentEt;
    @BindView(R.id.tv_activitytaskdiscussresponse_reply_count)
    TextView replyCountTv;
    @BindView(R.id.sb_activitytaskdiscussresponse_conclusion)
    MSwitchButton conclusionSb;
    @BindView(R.id.sb_activitytaskdiscussresponse_conclusion_container)
    RelativeLayout conclusionRl;
    @BindView(R.id.tv_upload_prompt)
    TextView tvUploadPrompt;
    @BindView(R.id.cgv_activitytaskdiscussresponse_add_image_container)
    AeduConstraintGridView addImageContainerCgv;
    private ImageAdapter mImageAdapter;
    private Dialog mDialog;
    private AeduAlertDialog mAeduAlertDialog;
    /**
     * -1 means no grid tap is pending. The grid click listener sets it, and it also sets the
     * picker's selection limit. onActivityResult accepts picker results only while it is 0 or
     * more, and resets it afterwards.
     */
    private int mClickedPosition = -1;
    /**
     * Read from the intent in onCreate, falling back to the logged-in student's academic year, and
     * passed to every submitReply call.
     */
    private int academicYear;

    /**
     * Request code for the camera and storage permission request made from the add-image cell.
     */
    private static final int REQUECT_CODE_VEDIO = 111;


    @Override
    protected ITaskDiscussResponsePresenter createPresenter() {
        return new TaskDiscussResponsePresenter(this, this);
    }

    @Override
    protected ITaskDiscussResponseView createView() {
        return this;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        academicYear = getIntent().getIntExtra("academicYear", CrystalContext.getInstance().getLoginInfo().getStudent().getAcademicYear());
        getWindow().setSoftInputMode(512);
        setContentView(R.layout.activity_task_discuss_response);
        // Binds the @BindView fields after setContentView, so their ids exist in the inflated
        // layout.
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        super.initView();

        setTitle(getResources().getString(R.string.task_discuss_response_title_str));
        getRightButton().setText(getResources().getString(R.string.task_discuss_response_commit_str));
        replyContentEt.addTextChangedListener(this);
        // The presenter holds every reply parameter. The mode read here also drives
        // onRightButtonClick and onSubmitReplySuccess. Missing int extras default to 0.
        getPresenter().setDiscussTopicId(getIntent().getStringExtra("discussTopicId"));
        getPresenter().setUserTaskId(getIntent().getStringExtra("userTaskId"));
        getPresenter().setHasFinal(getIntent().getIntExtra("hasFinal", 0));
        getPresenter().setReplyModelYype(getIntent().getIntExtra("replymodeltype", 0));
        // Each mode sets whether the reply is a normal or a child reply. Only a group reply whose
        // group has no conclusion yet shows the conclusion switch.
        switch (ReplyModelTypeEnum.parse(getPresenter().getReplyModelYype())) {
            case CLASSREPLY:
                //回复全班同学
                replyToSbTv.setVisibility(View.GONE);
                conclusionRl.setVisibility(View.GONE);
                conclusionSb.setVisibility(View.GONE);
                getPresenter().setIsSub(ReplyTypeEnum.NORMALREPLY.getValue());

                break;
            case GROUPREPLY:
                //回复本组同学
                getPresenter().setIsSub(ReplyTypeEnum.NORMALREPLY.getValue());
                if (getPresenter().getHasFinal() == ConclusionEnum.CONCLUSION.getValue()) {
                    //本组已有结论，不显示结论开关
                    conclusionRl.setVisibility(View.GONE);
                    conclusionSb.setVisibility(View.GONE);
                } else {
                    //本组尚无结论，显示结论开关
                    conclusionRl.setVisibility(View.VISIBLE);
                    conclusionSb.setVisibility(View.VISIBLE);
                }

                replyToSbTv.setVisibility(View.GONE);
                break;
            case SECONDREPLY:
                //回复他人
                getPresenter().setIsSub(ReplyTypeEnum.CHILDREPLY.getValue());
                // These extras are read only in this mode. "position" defaults to -1 and is handed
                // back with the child-reply result in onSubmitReplySuccess.
                getPresenter().setReplyId(getIntent().getStringExtra("replyId"));
                getPresenter().setReplyToSb(getIntent().getStringExtra("replyToSb"));
                getPresenter().setPosition(getIntent().getIntExtra("position", -1));
                replyToSbTv.setVisibility(View.VISIBLE);
                replyToSbTv.setText(this.getResources().getString(R.string.task_discuss_response_reply_to_sb_hint_str) +
                        getPresenter().getReplyToSb());
                conclusionRl.setVisibility(View.GONE);
                conclusionSb.setVisibility(View.GONE);
                break;
        }


        // The list starts empty. The adapter reports three cells, so cells past the images show
        // the add placeholder or nothing.
        List<Uri> list = new ArrayList<>(3);
        mImageAdapter = new ImageAdapter(this, list);
        addImageContainerCgv.setAdapter(mImageAdapter);
        // A tap on an image cell opens the viewer at that index with every image URI. A tap on the
        // cell just after the last image is the add slot, and taps beyond it do nothing. Example:
        // with one image, position 0 views it, position 1 adds and position 2 is ignored.
        addImageContainerCgv.setOnItemClickListener((parent, view, position) -> {
            mClickedPosition = position;
            if (position < mImageAdapter.getData().size()) {
                //跳转到图片查阅页面
                List<String> mPhotos = new ArrayList<>();
                for (Uri uri : mImageAdapter.getData()) {
                    mPhotos.add(uri.toString());
                }
                ImageViewer.start(TaskDiscussResponseActivity.this, position, mPhotos);
            } else if (position == mImageAdapter.getData().size()) {
                //添加图片
                if (ContextCompat.checkSelfPermission(TaskDiscussResponseActivity.this, Manifest.permission
                        .CAMERA) == PackageManager.PERMISSION_GRANTED
                        && ContextCompat.checkSelfPermission(TaskDiscussResponseActivity.this, Manifest.permission
                        .WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {

                    // The selection limit is the number of free slots. With one image the add cell
                    // is position 1, so up to 2 more can be picked. The request code must match
                    // the check in onActivityResult.
                    Camera.create()
                            .cropMode(false)
                            .selectMulti(true)
                            .multiSelectNumLimit(3 - mClickedPosition)
                            .showAlbumButton(true)
                            .showCloseButton(true)
                            .tips(getResources().getString(R.string.task_discuss_response_camera_prompt_str))
                            .start(TaskDiscussResponseActivity.this, 28676);
                } else {
                    // Asks for both permissions. This tap does not open the picker, so the user
                    // taps the add cell again after granting. The toast shows only when neither
                    // permission is granted at the moment of this check.
                    ActivityCompat.requestPermissions(TaskDiscussResponseActivity.this,
                            new String[]{Manifest.permission.CAMERA, Manifest.permission
                                    .WRITE_EXTERNAL_STORAGE}, REQUECT_CODE_VEDIO);

                    if (ContextCompat.checkSelfPermission(TaskDiscussResponseActivity.this, Manifest.permission
                            .CAMERA) != PackageManager.PERMISSION_GRANTED
                            && ContextCompat.checkSelfPermission(TaskDiscussResponseActivity.this, Manifest.permission
                            .WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {

                        Toast.makeText(TaskDiscussResponseActivity.this, getResources().getString(R.string
                                .task_activity_permissions_warning), Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
            }
        });

        mImageAdapter.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                super.onChanged();
            }

            @Override
            public void onInvalidated() {
                super.onInvalidated();
            }
        });

        // 根据学生的附件权限决定是否显示上传图片区域
        switch (CrystalContext.getInstance().getLoginInfo().getStudent().getAttachmentAllowedType()) {
            // Values 1 and 2 both show the prompt and the grid, and 0 hides them. Any other value
            // leaves the visibility set by the layout.
            case 0:
                tvUploadPrompt.setVisibility(View.GONE);
                addImageContainerCgv.setVisibility(View.GONE);
                break;
            case 1:
                tvUploadPrompt.setVisibility(View.VISIBLE);
                addImageContainerCgv.setVisibility(View.VISIBLE);
                break;
            case 2:
                tvUploadPrompt.setVisibility(View.VISIBLE);
                addImageContainerCgv.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    protected void initData() {
        super.initData();
    }


    @Override
    protected boolean onRightButtonClick(ActionBtn btn) {

        // Confirmation is asked only for a group reply whose group has no conclusion yet and whose
        // switch is on. Every other case submits at once.
        if (getPresenter().getReplyModelYype() == ReplyModelTypeEnum.GROUPREPLY.getValue() &&
                getPresenter().getHasFinal() == ConclusionEnum.UNCONCLUSION.getValue()) {
            //本次任务需要结论,用户确认结论

            if (conclusionSb.isChecked()) {
                //已打开结论开关

                getPresenter().setIsFinal(ConclusionEnum.CONCLUSION.getValue());

                // The confirm text goes in as strLeft with the submitting listener, and the cancel
                // text as strRight. showAlertDialog adds the strRight button first.
                showAlertDialog(this, getResources().getString(R.string.task_discuss_response_commit_title),
                        getResources().getString(R.string.task_discuss_response_commit_msg),
                        getResources().getString(R.string.task_discuss_response_commit_ensure), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mAeduAlertDialog.dismiss();
                                submitContent();
                            }
                        }, getResources().getString(R.string.task_discuss_response_commit_cancel), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mAeduAlertDialog.dismiss();
                                return;
                            }
                        });
            } else {
                submitContent();
            }
        } else {
            submitContent();
        }
        return true;
    }

    /**
     * Reads isFinal again from the switch. With any image attached, the reply goes through the
     * token and upload chain even if the text is empty. With no images, empty text only shows a
     * centred toast and nothing is sent.
     */
    public void submitContent() {
        getPresenter().setIsFinal(conclusionSb.isChecked() ? ConclusionEnum.CONCLUSION.getValue() : ConclusionEnum
                .UNCONCLUSION
                .getValue());
        final List<Uri> images = mImageAdapter.getData();
        if (images != null && !images.isEmpty()) {
            // 请求token
            AeduFaceLoadingDialog.show(this);
            getPresenter().fetchToken(images);
        } else {
            if (TextUtils.isEmpty(getPresenter().getContent())) {
                //没有输入内容
                Toast toast = Toast.makeText(this,
                        getResources().getString(R.string.task_discuss_response_no_content_word_prompt), Toast
                                .LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            } else {
                getPresenter().submitReply(academicYear);
            }

        }
    }

    @Override
    protected boolean onLeftButtonClick(ActionBtn btn) {
        // Leaving with typed text asks for confirmation; an empty box closes at once.
        if (!TextUtils.isEmpty(getPresenter().getContent())) {
            //输入内容
            showGiveUpDialog();
        } else {
            //没有输入内容
            finish();
        }

        return true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back follows the same rule as the left button.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!TextUtils.isEmpty(getPresenter().getContent())) {
                //输入内容
                showGiveUpDialog();
            } else {
                //没有输入内容
                finish();
            }
        }
        return true;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Example: a paste that makes 1005 characters reaches the last branch, which puts the
        // first 1000 back into the box. That setText runs this method again with length 1000,
        // which takes the middle branch.
        if (s.length() == MINEDITTEXTLENGTH) {
            replyCountTv.setText(String.valueOf(s.length()));
            getPresenter().setContent("");
        } else if ((s.length() > MINEDITTEXTLENGTH) && (s.length() <= MAXEDITTEXTLENGTH)) {
            replyCountTv.setText(String.valueOf(s.length()));
            getPresenter().setContent(s.toString());
        } else {
            replyContentEt.setText(s.subSequence(0, MAXEDITTEXTLENGTH));
            replyCountTv.setText(String.valueOf(MAXEDITTEXTLENGTH));
            getPresenter().setContent(s.subSequence(0, MAXEDITTEXTLENGTH).toString());
        }
    }

    /**
     * Builds a new dialog on each call and keeps it in mDialog, which the three button listeners
     * read. Cancel and the close icon only dismiss it. The confirm button dismisses it and
     * finishes the activity, which discards the text.
     */
    public void showGiveUpDialog() {
        View view = LayoutInflater.from(this).inflate(R.layout.layout_ask_and_answer_delete_dialog, null);
        mDialog = new Dialog(this, R.style.dialog_common_style_1);
        mDialog.setContentView(view);
        // Attributes are applied after setContentView, so the dialog is sized to its content and
        // centred.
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
                if (mDialog.isShowing()) {
                    mDialog.dismiss();
                }
            }
        });
        view.findViewById(R.id.iv_dialog_alert_close_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mDialog.isShowing()) {
                    mDialog.dismiss();
                }
            }
        });
        view.findViewById(R.id.btn_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mDialog.isShowing()) {
                    mDialog.dismiss();
                }
                finish();
                mDialog.dismiss();
            }
        });

    }

    /**
     * Second step of the image path: the token is used to upload the same image list that was
     * passed to fetchToken.
     */
    @Override
    public void onFetchTokenSuccess(List<Uri> images, FetchTokenVo fetchTokenVo) {
        getPresenter().uploadFiles(images, fetchTokenVo.getToken());
    }

    @Override
    public void onFetchTokenFailure(String msg) {
        AeduFaceLoadingDialog.dismiss();
        ToastUtil.show(msg, false);
    }

    /**
     * Third step: once the files are uploaded, the reply itself is submitted. The loading dialog
     * stays up until onSubmitReplyComplete.
     */
    @Override
    public void onUploadFilesSuccess(List<AttachmentEntity> entities) {
        getPresenter().submitReply(academicYear);
    }

    /**
     * An upload failure dismisses the loading dialog and only writes a log entry; no message
     * reaches the user here.
     */
    @Override
    public void onUploadFilesFailed() {
        AeduFaceLoadingDialog.dismiss();
        LogUtils.e(TAG, getResources().getString(R.string.task_discuss_response_file_upload_failed));
    }

    @Override
    public void onSubmitReplySuccess() {
        // Class and group replies both return the discussion-screen result with the mode. A reply
        // to a reply returns the child-reply result with the position it was started with.
        Intent intent = new Intent();
        // Class and group replies both return the discussion-screen result with the mode. A reply
        // to a reply returns the child-reply result with the position it came with.
        switch (ReplyModelTypeEnum.parse(getPresenter().getReplyModelYype())) {
            case CLASSREPLY:
                intent.putExtra("replymodeltype", getPresenter().getReplyModelYype());
                setResult(DiscussActivityConfig.RESPONSECODE_TO_TASKDISCUSSACTIVITY, intent);
                finish();
                break;
            case GROUPREPLY:
                intent.putExtra("replymodeltype", getPresenter().getReplyModelYype());
                setResult(DiscussActivityConfig.RESPONSECODE_TO_TASKDISCUSSACTIVITY, intent);
                finish();
                break;
            case SECONDREPLY:
                intent.putExtra("position", getPresenter().getPosision());
                setResult(DiscussActivityConfig.RESPONSECODE_TO_TASKDISCUSSDCHILDREPLY, intent);
                finish();
                break;
        }
    }

    @Override
    public void onSubmitReplyFailture(int errorCode, String errorMsg) {
        // For error code 812 the conclusion switch and its row are hidden and no message is shown.
        // Any other code shows errorMsg.
        if (errorCode == 812) {
            //错误码812时隐藏结论开关
            conclusionRl.setVisibility(View.GONE);
            conclusionSb.setVisibility(View.GONE);
        } else {
            ToastUtil.show(errorMsg);
        }

    }

    @Override
    public void onSubmitReplyComplete() {
        AeduFaceLoadingDialog.dismiss();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only the picker request code, and only when a grid tap started it. Each picked
        // path that exists is compressed with Luban, and the compressed file is added to the
        // adapter in the success callback. A missing file shows the failure toast instead.
        if (requestCode == 28676 && resultCode == RESULT_OK) {
            if (data != null && mClickedPosition >= 0) {
                ArrayList<String> result = Camera.getResult(data);
                if (result != null && result.size() > 0) {
                    for (int i = 0; i < result.size(); i++) {
                        File file = new File(result.get(i));
                        if (file.exists()) {
                            Luban.with(this)
                                    .load(file).setCompressListener(new OnCompressListener() {
                                @Override
                                public void onStart() {
                                }

                                @Override
                                public void onSuccess(File file) {
                                    mImageAdapter.add(Uri.fromFile(file));
                                }

                                @Override
                                public void onError(Throwable e) {
                                    e.printStackTrace();
                                    ToastUtil.show(R.string.mine_personal_select_photo_failed);
                                    AeduFaceLoadingDialog.dismiss();
                                }
                            }).launch();
                        } else {
                            ToastUtil.show(R.string.mine_personal_select_photo_failed);
                        }
                    }
                } else {
                    LogUtils.e("");
                }
            }

            // Reset even when nothing was picked, so a later result without a new grid tap is
            // ignored.
            mClickedPosition = -1;
        }
    }

    //自定义的提示框 begin
    public synchronized AeduAlertDialog showAlertDialog(Context context, String str1, String str2, String strLeft,
                                                        View.OnClickListener listenerLeft, String strRight,
                                                        View.OnClickListener listenerRight) {

        // Each call replaces mAeduAlertDialog. The listeners passed by onRightButtonClick dismiss
        // whichever instance this field holds when they are clicked.
        mAeduAlertDialog = new AeduAlertDialog(context);

        // An empty title hides the first text line instead of showing blank text.
        if (TextUtils.isEmpty(str1)) {
            mAeduAlertDialog.setmTvText1Invisible();
        } else {
            mAeduAlertDialog.getText1().setText(str1);
        }

        mAeduAlertDialog.getText2().setText(str2);


        // 添加"取消"
        Button btn = new Button(context);
        // Width 0 with equal weights splits the row evenly between the two buttons. The margins
        // are 10dp converted to pixels.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.weight = (float) 1.5;
        lp.setMargins(AeduAndroidUtils.dip2px(context, 10), 0, AeduAndroidUtils.dip2px(context, 10), 0);
        btn.setLayoutParams(lp);
        btn.setBackgroundResource(R.drawable.aedu_ui_widget_btn_bg_selector);
        btn.setTextColor(Color.WHITE);
        btn.setTextSize(15);
        btn.setText(strRight);
        btn.setOnClickListener(listenerRight);
        mAeduAlertDialog.addButton(btn);


        // 添加"确定按钮"
        Button btn1 = new Button(context);
        LinearLayout.LayoutParams lp1 = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp1.weight = (float) 1.5;
        lp1.setMargins(AeduAndroidUtils.dip2px(context, 10), 0, AeduAndroidUtils.dip2px(context, 10), 0);
        btn1.setLayoutParams(lp1);
        btn1.setBackgroundResource(R.drawable.aedu_ui_widget_btn_bg_selector);
        btn1.setTextColor(Color.WHITE);
        btn1.setTextSize(15);
        btn1.setText(strLeft);
        btn1.setOnClickListener(listenerLeft);
        mAeduAlertDialog.addButton(btn1);

        //显示对话框
        mAeduAlertDialog.show();


        return mAeduAlertDialog;
    }
    //自定义的提示框 end

    void onContentOrMediaChange(String content, List<Uri> images, List<Uri> medias) {
        if ((content != null && !content.isEmpty()) || (images != null && !images.isEmpty()) ||
                (medias != null && !medias.isEmpty())) {
            getRightButton().setEnabled(true);
        } else {
            getRightButton().setEnabled(false);
        }
    }


    /**
     * One grid cell. Position and path are stored on every update, so a delete tap removes the
     * image at the cell's current index.
     */
    class ImageViewHolder extends AeduBaseAdapter.ViewHolder<Uri> {
        private int position;
        private Uri path;
        @BindView(R.id.iv_wrongtopics_add_image_target)
        ImageView mAddImageTargetIv;
        @BindView(R.id.iv_wrongtopics_add_image_delete)
        ImageView mAddImageDeleteIv;
        @BindView(R.id.ll_wrongtopics_add_upload_image)
        View mUploadImageLl;

        ImageViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void update(int position, Uri path) {
            this.position = position;
            this.path = path;
            // A non-null path shows the picture and the delete icon. A null path at the index
            // equal to the image count is the add slot, and other null cells are blank. Example:
            // with two images, cell 2 is the add slot; with three images there is none.
            if (path != null) {
                ImageUtil.loadWithDefaultDrawable(mAddImageTargetIv, path);
                mAddImageTargetIv.setVisibility(View.VISIBLE);
                mUploadImageLl.setVisibility(View.GONE);
                mAddImageDeleteIv.setVisibility(View.VISIBLE);
            } else {
                if (position == mImageAdapter.getData().size()) {
                    mAddImageTargetIv.setVisibility(View.GONE);
                    mUploadImageLl.setVisibility(View.VISIBLE);
                    mAddImageDeleteIv.setVisibility(View.GONE);
                } else {
                    mAddImageTargetIv.setVisibility(View.GONE);
                    mUploadImageLl.setVisibility(View.GONE);
                    mAddImageDeleteIv.setVisibility(View.GONE);
                }
            }
        }

        @OnClick(R.id.iv_wrongtopics_add_image_delete)
        public void onViewClicked(View view) {
            mImageAdapter.remove(position);
        }
    }

    /**
     * Backs the grid with the Uri list. getCount fixes the grid at three cells whatever the data
     * size, and update's null branch covers cells without an image.
     */
    private class ImageAdapter extends AeduConstraintGridView.Adapter<Uri> {
        public ImageAdapter(@NonNull Context context) {
            super(context);
        }

        public ImageAdapter(@NonNull Context context, @NonNull List<Uri> data) {
            super(context, data);
        }

        @Override
        protected AeduBaseAdapter.ViewHolder<Uri> onCreateHolder(int viewType, ViewGroup parent) {
            return new ImageViewHolder(inflate(R.layout.item_wrongtopics_add_image));
        }

        @Override
        public int getCount() {
            return 3;
        }
    }
}
