/*
 * Shows an activity task's details and lets the student start answering it. onCreate reads the
 * task id and academic year from the Intent and binds the layout. Each resume or refresh asks the
 * presenter for the detail, and initView(ActivityInfoVO) places it in a TaskInfoFragment. The
 * bottom button opens ActivityAnswerActivity in a mode chosen from the logged-in student's allowed
 * attachment type. For one type it first shows SelectAnswerModePopupWindow, an inner class that
 * reads the activity's userTaskId and academicYear, to choose between image and video.
 */
package net.ralrivel.crystal.modules.taskactivity.view;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import net.ralrivel.crystal.R;
import net.ralrivel.crystal.base.BaseActivity;
import net.ralrivel.crystal.common.CrystalContext;
import net.ralrivel.crystal.modules.taskactivity.presenter.ActivityQuestionPresenter;
import net.ralrivel.crystal.modules.taskactivity.presenter.IActivityQuestionPresenter;
import net.ralrivel.crystal.modules.taskactivity.vo.ActivityInfoVO;

/**
 * Description: 活动问题展示界面的activity
 *
 */
public class ActivityQuestionActivity extends BaseActivity<IActivityQuestionView, IActivityQuestionPresenter> implements IActivityQuestionView {

    @BindView(R.id.btn_bottom)
    Button bottomBtn;

    private int nextPageAnswerMode = 1;
    private String userTaskId;
    private int academicYear;

    private View mMainView;
    private SelectAnswerModePopupWindow mSelectAnswerModePopupWindow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The default is read from the logged-in student even when the extra is present, so login
        // info with a student must be available whenever this screen opens.
        academicYear = getIntent().getIntExtra("academicYear", CrystalContext.getInstance().getLoginInfo().getStudent().getAcademicYear());
        userTaskId = getIntent().getStringExtra("userTaskId");
        // The inflated root is kept because the popup is anchored to it when shown.
        mMainView = View.inflate(this, R.layout.activity_activity_question, null);
        setContentView(mMainView);
        // Binding must follow setContentView, since it looks views up in the window's decor view.
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        super.initView();
        setTitle("活动");
        bottomBtn.setText("写答案");
        // The popup is built once here and reused for every tap of the bottom button.
        mSelectAnswerModePopupWindow = new SelectAnswerModePopupWindow(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Querying on every resume reloads the detail each time the screen comes back to the
        // front, not only when it is first shown.
        getPresenter().queryActivityDetail(userTaskId, academicYear);
    }

    @Override
    protected void refresh() {
        getPresenter().queryActivityDetail(userTaskId, academicYear);
    }

    @Override
    public void initView(ActivityInfoVO activityInfoVO) {
        TaskInfoFragment taskInfoFragment = TaskInfoFragment.newInstance(activityInfoVO);
        // replace discards the fragment from an earlier load, so repeated resumes leave a single
        // TaskInfoFragment in the container.
        getFragmentManager().beginTransaction().replace(R.id.fl_activityquestion_taskinfoContainer, taskInfoFragment).commit();
    }

    @OnClick(R.id.btn_bottom)
    void showSelectPhotoWindow() {
        // Type 0 opens a text answer, 1 an image answer, 2 lets the student choose image or video,
        // and any other value does nothing.
        switch (CrystalContext.getInstance().getLoginInfo().getStudent().getAttachmentAllowedType()) {
            case 0:
                Intent toTextIntent = new Intent(this, ActivityAnswerActivity.class);
                toTextIntent.putExtra("userTaskId", userTaskId);
                toTextIntent.putExtra("answer_mode", ActivityAnswerActivity.ANSWER_MODE_TEXT);
                toTextIntent.putExtra("academicYear", academicYear);
                startActivity(toTextIntent);
                break;
            case 1:
                Intent toImageIntent = new Intent(this, ActivityAnswerActivity.class);
                toImageIntent.putExtra("userTaskId", userTaskId);
                toImageIntent.putExtra("answer_mode", ActivityAnswerActivity.ANSWER_MODE_IMAGE);
                toImageIntent.putExtra("academicYear", academicYear);
                startActivity(toImageIntent);
                break;
            case 2:
                mSelectAnswerModePopupWindow.showAtLocation(mMainView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                // The activity window is dimmed to half opacity behind the popup; the popup's
                // dismiss listener sets it back to 1.
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 0.5f;
                // Both choices are made visible each time, so in this branch the popup offers both
                // image and video.
                mSelectAnswerModePopupWindow.mVideoLl.setVisibility(View.VISIBLE);
                mSelectAnswerModePopupWindow.mImageLl.setVisibility(View.VISIBLE);
                getWindow().setAttributes(lp);
                break;
            default:
                break;
        }
    }

    @Override
    protected IActivityQuestionPresenter createPresenter() {
        return new ActivityQuestionPresenter(this, this);
    }

    @Override
    protected IActivityQuestionView createView() {
        return this;
    }

    /**
     * 选择回答模式回答popupwindow
     */
    class SelectAnswerModePopupWindow extends PopupWindow {

        @BindView(R.id.ll_answermode_image)
        LinearLayout mImageLl;
        @BindView(R.id.ll_answermode_video)
        LinearLayout mVideoLl;
        @BindView(R.id.btn_answermode_close)
        Button mCloseBtn;

        private Activity mActivity;

        /**
         * Sizes the popup to full width and a fixed height, and restores the activity window's
         * opacity in its dismiss listener, so a choice, the close button or any other dismissal
         * undoes the dimming.
         */
        public SelectAnswerModePopupWindow(Activity activity) {
            this.mActivity = activity;
            View popViewSelectAnswerMode = View.inflate(activity, R.layout.pop_taskactivity_answer_mode, null);
            this.setContentView(popViewSelectAnswerMode);

            ButterKnife.bind(this, popViewSelectAnswerMode);

            this.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
            this.setHeight(ActivityQuestionActivity.this.getResources().getDimensionPixelSize(R.dimen.dp260));
            ColorDrawable dw = new ColorDrawable(0xffffff);
            this.setBackgroundDrawable(dw);
            // Focusable lets the popup take the back key, and outside-touchable with a background
            // set lets a tap outside the popup close it.
            this.setFocusable(true);
            this.setOutsideTouchable(true);
            this.setAnimationStyle(R.style.anim_style_slide_in_from_bottom_slide_out_from_bottom);
            this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

            this.setOnDismissListener(new OnDismissListener() {
                @Override
                public void onDismiss() {
                    WindowManager.LayoutParams lp = mActivity.getWindow().getAttributes();
                    lp.alpha = 1f;
                    mActivity.getWindow().setAttributes(lp);

                }
            });
        }

        @OnClick(R.id.ll_answermode_image)
        void onSelectImageMode() {
            // The choice handlers build the Intent from the outer activity's fields and start it
            // through the outer activity, then dismiss the popup so the dimming is undone.
            Intent intent = new Intent(mActivity, ActivityAnswerActivity.class);
            intent.putExtra("userTaskId", userTaskId);
            intent.putExtra("answer_mode", ActivityAnswerActivity.ANSWER_MODE_IMAGE);
            intent.putExtra("academicYear", academicYear);
            startActivity(intent);
            dismiss();
        }

        @OnClick(R.id.ll_answermode_video)
        void onSelectVideoMode() {
            Intent intent = new Intent(mActivity, ActivityAnswerActivity.class);
            intent.putExtra("userTaskId", userTaskId);
            intent.putExtra("answer_mode", ActivityAnswerActivity.ANSWER_MODE_VIDEO);
            intent.putExtra("academicYear", academicYear);
            startActivity(intent);
            dismiss();
        }

        @OnClick(R.id.btn_answermode_close)
        void closeWindow() {
            dismiss();
        }
    }
}
