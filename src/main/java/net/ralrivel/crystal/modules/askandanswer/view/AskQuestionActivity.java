/*
 * Lets a student compose a new question, or a follow-up when the launching intent's action is
 * ACTION_REPLY, from text, up to three voice recordings and up to three images. Recordings come
 * from a bottom dialog whose DrawProgressView records and transcodes audio. Images come from the
 * camera or a multi-image picker and are compressed with Luban before they are listed. On submit,
 * voice paths and then image paths go into one list; the presenter fetches an upload token and
 * uploads them, and makeParamAndUploadQuestion splits the uploaded results back into voice and
 * image JSON for the question or reply request. Success returns result code 2 and finishes; the
 * loading dialog is shown before each network step and dismissed by the completion or failure
 * callbacks.
 */
package net.ralrivel.crystal.modules.askandanswer.view;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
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

import com.alibaba.fastjson.JSONArray;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.nereo.camera.Camera;
import me.nereo.multi_image_selector.MultiImageSelector;

import net.ralrivel.aeduui.widget.AeduFaceLoadingDialog.AeduFaceLoadingDialog;
import net.ralrivel.aeduui.widget.actionbtn.ActionBtn;
import net.ralrivel.aeduui.widget.actionsheetDialog.AeduActionSheetDialog;
import net.ralrivel.aeduui.widget.recyclerview.WrapContentLinearLayoutManager;
import net.ralrivel.crystal.R;
import net.ralrivel.crystal.base.BaseActivity;
import net.ralrivel.crystal.modules.askandanswer.adapter.ImageAdapter;
import net.ralrivel.crystal.modules.askandanswer.adapter.TeacherAdapter;
import net.ralrivel.crystal.modules.askandanswer.adapter.VoiceAdapter;
import net.ralrivel.crystal.modules.askandanswer.presenter.AskQuestionPresenter;
import net.ralrivel.crystal.modules.askandanswer.presenter.IAskQuestionPresenter;
import net.ralrivel.crystal.modules.askandanswer.util.MyTranscodeListener;
import net.ralrivel.crystal.modules.askandanswer.vo.TeacherImageEntity;
import net.ralrivel.crystal.modules.askandanswer.vo.VoiceBean;
import net.ralrivel.crystal.modules.askandanswer.widget.DrawProgressView;
import net.ralrivel.crystal.modules.mine.vo.FetchTokenVo;
import net.ralrivel.crystal.modules.taskactivity.vo.UploadFileVO;
import net.ralrivel.crystal.utils.DialogUtil;
import net.ralrivel.crystal.utils.ImageUtil;
import net.ralrivel.crystal.utils.ToastUtil;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 提问界面
 */

public class AskQuestionActivity extends BaseActivity<IAskQuestionView, IAskQuestionPresenter> implements IAskQuestionView {

    /**
     * Intent action values. ACTION_REPLY switches the title, button text, teacher list visibility
     * and which presenter upload runs; any other action is handled as a new question.
     */
    public static final String ACTION_ASK = "ask";          //提问Action
    public static final String ACTION_REPLY = "reply";      //追问Action
    /**
     * Intent extra keys; STUDENT_KLASS_ID and ISSUEID are also reused as request parameter names
     * in makeParamAndUploadQuestion.
     */
    public static final String STUDENT_KLASS_ID = "studentKlassId"; //班级ID
    public static final String ISSUEID = "issueId"; //追问 问题ID
    /**
     * Result extra key under which askSucc returns the specialty code of the teacher that was
     * checked at submit time.
     */
    public static final String SPECIALTYCODE = "specialtyCode";

    /**
     * Bottom submit button; its label depends on the intent action and its click starts the upload
     * chain.
     */
    private Button mBtn;

    private EditText askContentEdit;
    private TextView editLengthCounterTv;

    private RecyclerView teacherRV;
    private RecyclerView voiceRV;
    private RecyclerView imgRV;

    private TeacherAdapter mAdapter;
    private VoiceAdapter mVoiceAdapter;
    private ImageAdapter mImgAdapter;

    /**
     * The same list instance is handed to VoiceAdapter; new recordings are appended here and then
     * pushed to the adapter.
     */
    private List<VoiceBean> mVoiceList;

    private AskQuestionActivity mContext;

    /**
     * Both dialogs are rebuilt each time they open; the fields hold the current instance so
     * listeners created with them can dismiss it.
     */
    private Dialog mDialog;
    private Dialog mMakeVoiceDialog;

    @BindView(R.id.iv_askAndAnswer_makePhoto)
    ImageView mMakePhotoIv;
    @BindView(R.id.iv_askAndAnswer_makeVoice)
    ImageView mMakeVoiceIv;

    /**
     * Header of the teacher picker, hidden together with the picker for follow-ups.
     */
    @BindView(R.id.tv_askQuestion_teacherListHeader)
    TextView mTeacherListHeaderTv;

    /**
     * mSeletedImgList holds the compressed paths shown by ImageAdapter, which receives this same
     * instance. mSeletedImgListCopy holds the original camera or picker paths and is passed to the
     * picker as its starting selection; the adapter's delete callback removes the same position
     * from it so both lists stay aligned.
     */
    private ArrayList<String> mSeletedImgList, mSeletedImgListCopy;
    /**
     * Filled from the checked teacher in makeParamAndUploadQuestion, so it stays null if no
     * teacher is checked; askSucc returns it to the caller.
     */
    private String specialtyCode;   //需要进行回传的specialtyCode


    @Override
    protected IAskQuestionPresenter createPresenter() {
        // The presenter gets this activity both as context and, through createView, as its
        // IAskQuestionView.
        return new AskQuestionPresenter(this, createView());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // The image lists are created here because initData hands mSeletedImgList to ImageAdapter
        // and later callbacks append to both lists.
        mSeletedImgList = new ArrayList<>();
        mSeletedImgListCopy = new ArrayList<>();
        setContentView(R.layout.activity_ask_question);
        // Binds the @BindView fields and @OnClick methods; the annotated views are null until this
        // runs.
        ButterKnife.bind(this);
    }

    @Override
    protected void initViewsInActionBar(ActionBtn leftBtn, RelativeLayout actionBarRl, TextView titleTv, LinearLayout rightBtn) {
        super.initViewsInActionBar(leftBtn, actionBarRl, titleTv, rightBtn);
        setTitle(ACTION_REPLY.equals(getIntent().getAction()) ? "追问" : "提问");
        getRightButton().setText("阿幺提问秘籍  ");
        getRightButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Any playing voice clip is stopped before the dialog opens; the same release runs
                // before every other user action on this screen.
                if (null != mVoiceAdapter) {
                    mVoiceAdapter.releasePlayer();
                }
                View dialogViw = LayoutInflater.from(mContext).inflate(R.layout.layout_dialog_a1_ask_tip, null);
                dialogViw.findViewById(R.id.btn_i_know).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mDialog.dismiss();
                    }
                });
                dialogViw.findViewById(R.id.iv_dimiss_dialog).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mDialog.dismiss();
                    }
                });

                // A new Dialog is built on each tap and stored in mDialog; the two button
                // listeners above read the field only when clicked, so they dismiss this instance.
                mDialog = new Dialog(mContext, R.style.dialog_common_style_1);
                mDialog.setContentView(dialogViw);
                Window window = mDialog.getWindow();
                if (mDialog != null && window != null) {
                    // lp is the window's own attributes object, edited in place before show so the
                    // dialog wraps its content and sits centred.
                    WindowManager.LayoutParams lp = window.getAttributes();
                    if (lp != null) {
                        lp.height = LinearLayout.LayoutParams.WRAP_CONTENT;
                        lp.width = LinearLayout.LayoutParams.WRAP_CONTENT;
                        lp.gravity = Gravity.CENTER;
                    }
                }
                mDialog.show();
            }
        });
        // Follow-ups hide the tips button, so the listener above only matters for new questions.
        if (ACTION_REPLY.equals(getIntent().getAction())) {
            rightBtn.setVisibility(View.GONE);
        }

        // The action-bar back arrow takes the same path as the hardware back key, through
        // onKeyBack.
        leftBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onKeyBack();
            }
        });
    }


    private void showBackDialog() {
        // The first listener only closes the confirmation. The second closes it and finishes the
        // activity, discarding the draft.
        DialogUtil.showConfirmDialog(mContext, getString(R.string.exit_ask_question), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DialogUtil.hideConfirmDialog();
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DialogUtil.hideConfirmDialog();
                finish();
            }
        });
    }

    private void onKeyBack() {
        if (null != mVoiceAdapter) {
            mVoiceAdapter.releasePlayer();
        }
        // Leaves at once only when the draft is empty: the trimmed text is empty and there are no
        // voice or image items. Whitespace-only text counts as empty. Otherwise the user is asked
        // to confirm.
        if (!TextUtils.isEmpty(askContentEdit.getText().toString().trim())
                || (mVoiceAdapter.getmList() != null && mVoiceAdapter.getmList().size() > 0)
                || (mImgAdapter.getmList() != null && mImgAdapter.getmList().size() > 0)) {
            showBackDialog();
        } else {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        onKeyBack();
    }

    @Override
    protected void initView() {
        super.initView();

        mBtn = (Button) findViewById(R.id.btn_bottom);
        mBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //判断问题是否完整

                if (null != mVoiceAdapter) {
                    mVoiceAdapter.releasePlayer();
                }
                // The submit is rejected only when all three parts are empty, so a question may be
                // text only, voice only or images only.
                if (TextUtils.isEmpty(askContentEdit.getText().toString().trim())
                        && (mVoiceAdapter.getmList() == null || mVoiceAdapter.getmList().size() <= 0)
                        && (mImgAdapter.getmList() == null || mImgAdapter.getmList().size() <= 0)) {
                    ToastUtil.show("请输入要提问的内容");
                    return;
                }
                // Voice paths go in first, then images. makeParamAndUploadQuestion treats the
                // first n uploaded results, where n is the voice count, as voices and the rest as
                // images. For example, 2 voices and 3 images give voice indices 0 and 1 and image
                // indices 2 to 4.
                ArrayList<String> pathList = new ArrayList<>();
                if (mVoiceAdapter.getmList().size() > 0) {
                    for (int i = 0; i < mVoiceAdapter.getmList().size(); i++) {
                        pathList.add(mVoiceAdapter.getmList().get(i).getVoicePath());
                    }
                }
                if (mImgAdapter.getmList().size() > 0) {
                    for (int i = 0; i < mImgAdapter.getmList().size(); i++) {
                        // Each listed image goes through ImageUtil.compressImgFile with the
                        // askCompressImg tag, and the returned file's path is what gets uploaded.
                        pathList.add(ImageUtil.compressImgFile(mImgAdapter.getmList().get(i), mContext, "askCompressImg").getPath());
                    }
                }

                // With attachments, the loading dialog is shown and the token fetch starts the
                // upload chain that continues in onFetchTokenSuccess. A text-only question skips
                // uploading and builds the request with no file results.
                if (pathList.size() > 0) {
                    AeduFaceLoadingDialog.show(mContext);
                    getPresenter().fetchToken(pathList);
                } else {
                    makeParamAndUploadQuestion(null);
                }

            }
        });
        //初始化老师选择的recycleView
        teacherRV = (RecyclerView) findViewById(R.id.rev_teacher_photo);
        // All three lists scroll horizontally using WrapContentLinearLayoutManager.
        WrapContentLinearLayoutManager linearLayoutManager = new WrapContentLinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        teacherRV.setLayoutManager(linearLayoutManager);

        //初始化录音rcycleView
        voiceRV = (RecyclerView) findViewById(R.id.rev_voice);
        WrapContentLinearLayoutManager voiceLayoutManager = new WrapContentLinearLayoutManager(this);
        voiceLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        voiceRV.setLayoutManager(voiceLayoutManager);

        //初始化图片Rcv
        imgRV = (RecyclerView) findViewById(R.id.rev_image);
        WrapContentLinearLayoutManager imgLayoutManager = new WrapContentLinearLayoutManager(this);
        imgLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        imgRV.setLayoutManager(imgLayoutManager);


        askContentEdit = (EditText) findViewById(R.id.edit_question_content);
        askContentEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Typing stops any playing voice clip.
                if (null != mVoiceAdapter) {
                    mVoiceAdapter.releasePlayer();
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the raw character count, spaces included, whereas the submitted text is
                // trimmed. The empty-string concatenation selects the CharSequence overload; an
                // int alone would be read as a string resource id. editLengthCounterTv is looked
                // up below, but this callback only runs on later edits.
                editLengthCounterTv.setText(s.length() + "");
            }
        });

        editLengthCounterTv = (TextView) findViewById(R.id.tv_length_counter);
        // Follow-up requests carry no teacherId, so the teacher picker and its header are hidden.
        if (ACTION_REPLY.equals(getIntent().getAction())) {
            mTeacherListHeaderTv.setVisibility(View.GONE);
            teacherRV.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initData() {
        super.initData();
        // The literal "reply" equals ACTION_REPLY, so follow-ups get the first label.
        mBtn.setText("reply".equals(getIntent().getAction()) ? "现在就问" : "确定");
        // The loading dialog stays up until the presenter reports back through a dismissing
        // callback such as requestComplete.
        AeduFaceLoadingDialog.show(mContext);
        // The result arrives in initTeacherList, which creates mAdapter;
        // makeParamAndUploadQuestion reads that adapter.
        getPresenter().queryTeacherList();
        mVoiceList = new ArrayList<>();
        mVoiceAdapter = new VoiceAdapter(mContext, mVoiceList);
        voiceRV.setAdapter(mVoiceAdapter);

        // The adapter shares mSeletedImgList. Its delete callback removes the original path at the
        // same position from mSeletedImgListCopy, so the picker's starting selection matches what
        // is shown.
        mImgAdapter = new ImageAdapter(mContext, mSeletedImgList, new ImageAdapter.DeleteClickListener() {
            @Override
            public void deleteClick(int position) {
                mSeletedImgListCopy.remove(position);
            }
        });
        imgRV.setAdapter(mImgAdapter);

        // Both lists are empty at this point, so these calls hide the voice and image rows until
        // something is added.
        refreshVoiceRcv();
        refreshImgRcv();
    }

    @Override
    protected IAskQuestionView createView() {
        return this;
    }

    @Override
    public void requestComplete() {
        AeduFaceLoadingDialog.dismiss();
    }

    @Override
    public void requestFail(String msg) {
        Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void requestSucc() {

    }

    @Override
    public void initTeacherList(List<TeacherImageEntity> teacherList) {
        // The first teacher is pre-checked so submit normally finds a teacherId; with an empty
        // list nothing is checked and teacherId stays empty.
        if (!teacherList.isEmpty()) {
            teacherList.get(0).setChecked(true);
        }
        //给adapter和recyclerView绑定
        mAdapter = new TeacherAdapter(mContext, teacherList);
        teacherRV.setAdapter(mAdapter);
    }

    @Override
    public void onFetchTokenSuccess(ArrayList<String> pathArray, FetchTokenVo vo) {
        // Second step of the upload chain: the same voice-then-image path list is uploaded with
        // the fetched token.
        getPresenter().uploadFiles(pathArray, vo.getToken());
    }

    @Override
    public void onFetchTokenFailure(String msg) {
        // Ends the chain when the token fetch fails; the draft stays on screen so the user can
        // submit again.
        AeduFaceLoadingDialog.dismiss();
        ToastUtil.show(msg, false);
    }

    @Override
    public void makeParamAndUploadQuestion(List<UploadFileVO> voList) {

        // Stays empty when no teacher is checked, for example when the teacher list came back
        // empty.
        String teacherId = "";

        List<TeacherImageEntity> teacherList = mAdapter.getmList();
        // Only the first checked teacher is used; the loop stops there.
        for (TeacherImageEntity teacher : teacherList) {
            if (teacher.isChecked()) {
                specialtyCode = teacher.getSpecialtyCode();             //记录specialtyCode
                teacherId = teacher.getTeacherId();
                break;
            }
        }
        String content = askContentEdit.getText().toString().trim();
        String studentKlassId = getIntent().getStringExtra(STUDENT_KLASS_ID);

        List<VoicePathBean> voiceList = new ArrayList<>(mVoiceAdapter.getItemCount());
        List<ImagePathBean> imageList = new ArrayList<>(mImgAdapter.getItemCount());

        //组装音频和图片list
        if (voList != null) {
            for (int i = 0; i < voList.size(); i++) {
                if (i < mVoiceAdapter.getmList().size()) {
                    VoicePathBean voiceBean = new VoicePathBean();
                    voiceBean.setFilePath(voList.get(i).getFilePath());
                    voiceBean.setAudioLength(mVoiceAdapter.getmList().get(i).getLength());
                    voiceList.add(voiceBean);
                } else {
                    ImagePathBean imageBean = new ImagePathBean();
                    imageBean.setFilePath(voList.get(i).getFilePath());
                    imageList.add(imageBean);
                }
            }
        }

        // Both lists are serialized with fastjson; with no attachments each is the JSON text of an
        // empty array.
        String voicesString = JSONArray.toJSONString(voiceList);
        String imagesString = JSONArray.toJSONString(imageList);

        // Follow-ups send the content, the issue id from the intent and the two JSON strings. New
        // questions send teacherId and studentKlassId instead of the issue id. Audio goes under
        // audioPath in both cases.
        if (ACTION_REPLY.equals(getIntent().getAction())) {
            Map<String, String> replyParam = new HashMap<>();
            replyParam.put("content", content);
            replyParam.put(ISSUEID, getIntent().getStringExtra(ISSUEID));
            replyParam.put("imageJson", imagesString);
            replyParam.put("audioPath", voicesString);
            // Shown here as well because a text-only submit reaches this method without the dialog
            // from the submit handler.
            AeduFaceLoadingDialog.show(mContext);
            getPresenter().uploadReply(replyParam);
        } else {
            Map<String, String> params = new HashMap<>();
            params.put("teacherId", teacherId);
            params.put("content", content);
            params.put(STUDENT_KLASS_ID, studentKlassId);
            params.put("imageJson", imagesString);
            params.put("audioPath", voicesString);
            AeduFaceLoadingDialog.show(mContext);
            getPresenter().uploadQuestion(params);
        }

    }

    @Override
    public void makeParamAndUploadQuestionFailure() {
        AeduFaceLoadingDialog.dismiss();
    }

    @Override
    public void askSucc(String award) {
        // Returns the award under "score", together with the specialty code recorded during
        // submit, to the caller with result code 2.
        Intent intent = new Intent();
        intent.putExtra("score", award);
        intent.putExtra(SPECIALTYCODE, specialtyCode);
        setResult(2, intent);
        finish();
    }

    @Override
    public void replySucc() {
        // A follow-up returns result code 2 with no data.
        setResult(2, null);
        finish();
    }

    @OnClick(R.id.iv_askAndAnswer_makeVoice)
    public void onAddVoiceViewClicked() {

        if (null != mVoiceAdapter) {
            mVoiceAdapter.releasePlayer();
        }
        //先判断数量是否够了

        if (mVoiceAdapter != null && mVoiceAdapter.getItemCount() >= 3) {
            Toast.makeText(mContext, "最多添加三个语音", Toast.LENGTH_SHORT).show();
        } else {
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) != (PackageManager.PERMISSION_GRANTED)
                    || ActivityCompat.checkSelfPermission(this, Manifest.permission_group.STORAGE) != PackageManager.PERMISSION_GRANTED) {

                // Record-audio and storage-read permissions are requested under code 102;
                // onRequestPermissionsResult opens the recorder only if both are granted.
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.RECORD_AUDIO,
                        Manifest.permission.READ_EXTERNAL_STORAGE}, 102);

            } else {
                showMakeVoiceDialog();
            }
        }
    }

    private void showMakeVoiceDialog() {
        //弹出下面录音dialog
        mVoiceAdapter.releasePlayer();
        View makeVoiceView = LayoutInflater.from(mContext).inflate(R.layout.layout_make_voice_popupwindow, null);
        DrawProgressView mDrawProgressView = (DrawProgressView) makeVoiceView.findViewById(R.id.my_view);
        mDrawProgressView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // DrawProgressView handles the press-to-speak gesture, and its result is returned
                // as this listener's consumed flag.
                boolean b = mDrawProgressView.onPressToSpeakBtnTouch(v, event, new DrawProgressView.EaseVoiceRecorderCallback() {
                    @Override
                    public void onVoiceRecordComplete(String voiceFilePath, int voiceTimeLength) {
                        // The callbacks read mMakeVoiceDialog only when recording ends, by which
                        // time the assignment further down has run.
                        mMakeVoiceDialog.dismiss();
                        Log.d("AskQuestionActivity", "voiceTimeLength:" + voiceTimeLength);
                    }
                }, new MyTranscodeListener() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        AeduFaceLoadingDialog.show(mContext);
                        Log.d("AskQuestionActivity", "start");
                    }

                    @Override
                    public void onComplete(File source, File transcodeFile) {
                        super.onComplete(source, transcodeFile);
                        Log.d("AskQuestionActivity", "onSuccessful");
                        Log.d("AskQuestionActivity", "makeVoiceView.getmCounter():" + mDrawProgressView.getmCounter());
                        AeduFaceLoadingDialog.dismiss();

                        VoiceBean voiceBean = new VoiceBean();
                        // Integer division of the progress counter by 10, with a floor of 1. For
                        // example, a counter of 47 gives 4 and a counter of 6 gives 1.
                        int length = mDrawProgressView.getmCounter() / 10 == 0 ? 1 : mDrawProgressView.getmCounter() / 10;
                        voiceBean.setLength(length);
                        Log.d("AskQuestionActivity", transcodeFile.getPath());
                        voiceBean.setVoicePath(transcodeFile.getPath());
                        // The recording is appended to the shared list, the adapter is refreshed,
                        // and the voice row is made visible.
                        mVoiceList.add(voiceBean);
                        mVoiceAdapter.updateList(mVoiceList);
                        mMakeVoiceDialog.dismiss();
                        refreshVoiceRcv();
                    }
                });
                return b;
            }
        });

        TextView pushToRecordTv = (TextView) makeVoiceView.findViewById(R.id.tv_askAndAnswer_push_to_record);
        ImageView cancelIv = (ImageView) makeVoiceView.findViewById(R.id.iv_askAndAnswer_cancel);
        cancelIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mMakeVoiceDialog.isShowing()) {
                    mMakeVoiceDialog.dismiss();
                }
            }
        });
        mMakeVoiceDialog = new Dialog(mContext, R.style.dialog_common_style_1);
        mMakeVoiceDialog.setContentView(makeVoiceView);
        // Opens as a sheet anchored to the bottom of the screen.
        mMakeVoiceDialog.getWindow().setGravity(Gravity.BOTTOM);
        mMakeVoiceDialog.show();
    }

    /**
     * Hides the voice row when the adapter is empty and shows it otherwise.
     */
    public void refreshVoiceRcv() {
        if (mVoiceAdapter.getItemCount() == 0) {
            voiceRV.setVisibility(View.GONE);
        } else {
            voiceRV.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Same rule as refreshVoiceRcv, for the image row.
     */
    public void refreshImgRcv() {
        if (mImgAdapter.getItemCount() == 0) {
            imgRV.setVisibility(View.GONE);
        } else {
            imgRV.setVisibility(View.VISIBLE);
        }
    }

    /**
     * VoicePathBean and ImagePathBean are the element shapes serialized into audioPath and
     * imageJson; fastjson reads their getters, so filePath and audioLength become the JSON keys.
     */
    class VoicePathBean {
        private String filePath;
        private int audioLength;

        public String getFilePath() {
            return filePath;
        }

        public void setFilePath(String filePath) {
            this.filePath = filePath;
        }

        public int getAudioLength() {
            return audioLength;
        }

        public void setAudioLength(int audioLength) {
            this.audioLength = audioLength;
        }
    }

    class ImagePathBean {
        private String filePath;

        public String getFilePath() {
            return filePath;
        }

        public void setFilePath(String filePath) {
            this.filePath = filePath;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops voice playback when the screen is destroyed.
        mVoiceAdapter.releasePlayer();
    }

    @OnClick(R.id.iv_askAndAnswer_makePhoto)
    public void onAddImgClicked() {
        if (null != mVoiceAdapter) {
            mVoiceAdapter.releasePlayer();
        }
        //先判断数量是否够了

        if (mImgAdapter != null && mImgAdapter.getItemCount() >= 3) {
            Toast.makeText(mContext, "最多添加三张图片", Toast.LENGTH_SHORT).show();
        } else {
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission_group.CAMERA) != (PackageManager.PERMISSION_GRANTED)
                    || ActivityCompat.checkSelfPermission(this, Manifest.permission_group.STORAGE) != PackageManager.PERMISSION_GRANTED) {

                // Camera and storage-read permissions are requested under code 101; choosePhoto
                // runs only if both are granted.
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA,
                        Manifest.permission.READ_EXTERNAL_STORAGE}, 101);

            } else {
                choosePhoto();

            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 101: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 1
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED
                        && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                    choosePhoto();
                } else {
                    Toast.makeText(this, "权限申请被拒绝", Toast.LENGTH_SHORT).show();
                }
                return;
            }
            case 102: {
                if (grantResults.length > 1
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED
                        && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                    showMakeVoiceDialog();
                } else {
                    Toast.makeText(this, "权限申请被拒绝", Toast.LENGTH_SHORT).show();
                }
                return;
            }
        }
    }

    private void choosePhoto() {

        // Action sheet with two sources: the camera returns under request code 28674 and the album
        // picker under 28673. The picker gets a limit of 3 and the originals in
        // mSeletedImgListCopy as its starting selection, so reopening it edits the current set
        // rather than adding to it.
        new AeduActionSheetDialog(mContext)
                .builder()
                .setCancelable(true)
                .setCanceledOnTouchOutside(true)
                .addSheetItem(getString(R.string.mine_personal_take_photo), AeduActionSheetDialog.SheetItemColor.Orange, v -> Camera
                        .create()
                        .cropMode(false)
                        .showAlbumButton(false)
                        .showCloseButton(false)
                        .start(mContext, 28674))
                .addSheetItem(getString(R.string.mine_personal_select_from_album), AeduActionSheetDialog.SheetItemColor.Orange, v -> MultiImageSelector.create()
                        .count(3)
                        .origin(mSeletedImgListCopy)
                        .showCamera(false)
                        .start(mContext, 28673))
                .show();

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (28674 == requestCode || 28673 == requestCode) {

            // A camera shot appends one image: its original path to the copy and a compressed
            // version to the shown list.
            if (28674 == requestCode) {
                ArrayList<String> strings = Camera.getResult(data);
                if (strings != null && strings.size() > 0) {
                    mSeletedImgListCopy.add(strings.get(0));
                    makeLubanImg(new File(strings.get(0)));
                }

            } else {
                // A picker result replaces the whole selection: both lists are cleared, each
                // chosen file is compressed again, and the copy becomes the returned list. A null
                // result leaves both lists as they were.
                ArrayList<String> results = MultiImageSelector.getResult(data);
                if (results == null) {
                    return;
                }
                mSeletedImgListCopy.clear();
                mSeletedImgList.clear();
                for (String path : results) {
                    makeLubanImg(new File(path));
                }
                mSeletedImgListCopy = results;
            }
        }
    }


    //用鲁班压缩图片
    private void makeLubanImg(File file) {
        // Each successful compression appends the output path to the shown list and pushes the
        // list to ImageAdapter. A failure only shows a toast, so that image is absent from the
        // shown list while its original path stays in the copy.
        Luban.with(mContext)
                .load(file)
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File file) {
                        mSeletedImgList.add(file.getPath());
                        mImgAdapter.update(mSeletedImgList);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        ToastUtil.show(R.string.mine_personal_select_photo_failed);
                    }
                }).launch();
    }


    private List<String> getSeletedTeacherList() {
        if (mAdapter.getmList() == null || mAdapter.getmList().size() <= 0) {
            Toast.makeText(mContext, "教师信息获取错误", Toast.LENGTH_SHORT).show();
        }
        return null;
    }

}
