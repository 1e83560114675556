/*
 * Shows a finished lesson after its video. On entry it pops the learning-complete dialog with the
 * score passed in. The bottom "开始" button opens the class practice web page for this course
 * activity, and both the title bar back button and the hardware back key return to the course
 * detail screen. Intent extras read in onCreate are stored in fields and forwarded to whichever
 * screen opens next.
 */
package net.ralrivel.crystal.modules.learn.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;

import net.ralrivel.crystal.R;
import net.ralrivel.crystal.base.BaseActivity;
import net.ralrivel.crystal.modules.learn.presenter.ILearnPresenter;
import net.ralrivel.crystal.modules.learn.utils.LearnDialogUtil;

public class LearnAfterVisitClassActivity extends BaseActivity<ILearnView,ILearnPresenter>{
    private String targetId;
    private String resourceId;
    private int videoLength;
    private String lessonName;
    private String simpleCourseId;
    private String specialtyCode;
    //弹框提示信息
    private static final String MSG_SHOW = "学习完成！";
    /**
     * Kept as the activity itself for use as the dialog's Context.
     */
    private LearnAfterVisitClassActivity mContext;
    private int score;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        setContentView(R.layout.activity_learn_after_visit_class);
        // The lesson title arrives under "titleName" but is forwarded under "lessonName";
        // videoLength defaults to 0 when absent.
        targetId = this.getIntent().getStringExtra("targetId");
        videoLength = this.getIntent().getIntExtra("videoLength",0);
        lessonName = this.getIntent().getStringExtra("titleName");
        simpleCourseId = this.getIntent().getStringExtra("simpleCourseId");
        resourceId = this.getIntent().getStringExtra("resourceId");
        specialtyCode = this.getIntent().getStringExtra("specialtyCode");
        //设置标题显示
        setTitle(lessonName);
        //设置按钮显示
        Button bottomBtn = (Button) findViewById(R.id.btn_bottom);
        bottomBtn.setText("开始");
        bottomBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                    // targetId is passed to the practice page as "simpleCourseActivityId", and
                    // this activity stays on the back stack.
                    Intent intent = new Intent(LearnAfterVisitClassActivity.this, LearnClassPracticeWebActivity.class);
                    intent.putExtra("simpleCourseId",simpleCourseId);
                    intent.putExtra("resourceId",resourceId);
                    intent.putExtra("simpleCourseActivityId",targetId);
                    startActivity(intent);                   }
                });
            }
        });
        //设置返回按钮退出
        getLeftButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(LearnAfterVisitClassActivity.this,LearnBeforFirstVisitClassActivity.class);
                // With CLEAR_TOP, an existing detail screen in the task is brought forward and the
                // activities above it are removed; finish() also closes this one.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("targetId",targetId);
                intent.putExtra("videoLength",videoLength);
                intent.putExtra("lessonName",lessonName);
                intent.putExtra("specialtyCode",specialtyCode);
                startActivity(intent);
                finish();
            }
        });
    }

    /**
     * initData
     */
    @Override
    protected void initData() {
        super.initData();
        // A missing score defaults to 0, which makes the dialog hide its score row.
        score = getIntent().getIntExtra("score",0);
        LearnDialogUtil.showLearnDialog(mContext,MSG_SHOW,score);
    }

    /**
     * 按返回键回到课程详情界面
     * @param keyCode
     * @param event
     * @return
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Same hand-off as the title bar back button; returning true consumes the key so the
        // default back handling does not also run.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent intent = new Intent(LearnAfterVisitClassActivity.this,LearnBeforFirstVisitClassActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("targetId",targetId);
            intent.putExtra("videoLength",videoLength);
            intent.putExtra("lessonName",lessonName);
            intent.putExtra("specialtyCode",specialtyCode);
            startActivity(intent);
            finish();
            return true;
        }else {
            return super.onKeyDown(keyCode, event);
        }
    }
    /**
     * No presenter or view is supplied, and this screen makes no presenter calls.
     */
    @Override
    protected ILearnPresenter createPresenter() {
        return null;
    }
    @Override
    protected ILearnView createView() {
        return null;
    }
}
