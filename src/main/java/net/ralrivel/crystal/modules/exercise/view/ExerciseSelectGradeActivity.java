/*
 * Lets the user pick one grade from the school levels given by the caller, and returns it as an
 * activity result. onCreate reads the level names, grade names, grade codes and default grade from
 * the Intent. It shows one section per recognised level, then hands the visible grids and the
 * lists to the presenter, which fills the grids and tracks the selection. The confirm button asks
 * the presenter for the chosen code and name. It returns them with result code 99 when both are
 * set, and otherwise shows a toast asking for a grade.
 */
package net.ralrivel.crystal.modules.exercise.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import net.ralrivel.aeduui.widget.actionbtn.ActionBtn;
import net.ralrivel.crystal.R;
import net.ralrivel.crystal.base.BaseActivity;
import net.ralrivel.crystal.modules.exercise.presenter.ExerciseSelectGradePresenter;
import net.ralrivel.crystal.modules.exercise.presenter.IExerciseSelectGradePresenter;

/**
 * 主页界面——练习tab——选择年级
 */
public class ExerciseSelectGradeActivity extends BaseActivity<IExerciseSelectGradeView, IExerciseSelectGradePresenter> implements IExerciseSelectGradeView {


    @BindView(R.id.btn_bottom)
    Button sureBtn;
    private GridLayout glPrimary;
    private GridLayout glMiddle;
    private GridLayout glHight;
    private List<String> gradeNames;
    private List<String> gradeCodes;
    private List<String> levelNames;
    protected LinearLayout llSelectgradePrimary;
    protected LinearLayout llSelectgradeMiddle;
    protected LinearLayout llSelectgradeHight;
    private String selectGradeCode;
    private String selectGradeName;
    /**
     * Grids of the levels that are shown, in the order levelNames lists them; the list is created
     * empty in initViews, filled by setLinearLayoutVisible, then given to the presenter.
     */
    private List<GridLayout> gridLayouts;
    private String defaultGradeName;
    private String defaultGradeCode;

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setContentView(R.layout.activity_exercise_selectgrade);
        Intent intent = getIntent();
        // levelNames must be present in the Intent, because setLinearLayoutVisible calls size() on
        // it.
        levelNames = intent.getStringArrayListExtra("levelNames");
        gradeNames = intent.getStringArrayListExtra("gradeNames");
        gradeCodes = intent.getStringArrayListExtra("gradeCodes");
        defaultGradeName = intent.getStringExtra("defaultGradeName");
        defaultGradeCode = intent.getStringExtra("defaultGradeCode");
        // initViews must run first: it creates gridLayouts and finds the section layouts that
        // setLinearLayoutVisible uses.
        initViews();
        setLinearLayoutVisible();
        sureBtn.setText(getString(R.string.make_sure));
        // Called only after gridLayouts is filled, so the presenter sees just the grids of the
        // visible levels.
        getPresenter().showSelectGrade(this, gridLayouts, gradeNames, gradeCodes, levelNames, defaultGradeName, defaultGradeCode);
    }

    /**
     * 隐藏ActionBar
     *
     * @param leftBtn     左边按钮
     * @param actionBarRl ActionBar容器
     * @param titleTv     ActionBar标题
     * @param rightBtn    右边按钮容器
     */
    @Override
    protected void initViewsInActionBar(ActionBtn leftBtn, RelativeLayout actionBarRl, TextView titleTv, LinearLayout rightBtn) {
        super.initViewsInActionBar(leftBtn, actionBarRl, titleTv, rightBtn);
        // The whole action bar is hidden; back navigation uses iv_back instead.
        actionBarRl.setVisibility(View.GONE);
    }

    private void initViews() {
        glPrimary = (GridLayout) findViewById(R.id.gl_selectgrade_primary);
        glMiddle = (GridLayout) findViewById(R.id.gl_selectgrade_middle);
        glHight = (GridLayout) findViewById(R.id.gl_selectgrade_hight);
        llSelectgradePrimary = (LinearLayout) findViewById(R.id.ll_selectgrade_primary);
        llSelectgradeMiddle = (LinearLayout) findViewById(R.id.ll_selectgrade_middle);
        llSelectgradeHight = (LinearLayout) findViewById(R.id.ll_selectgrade_hight);
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ExerciseSelectGradeActivity.this.finish();
            }
        });
        gridLayouts = new ArrayList<>();
    }

    @Override
    protected IExerciseSelectGradeView createView() {
        return this;
    }

    @Override
    protected IExerciseSelectGradePresenter createPresenter() {
        return new ExerciseSelectGradePresenter(this, this);
    }

    /**
     * Compares each level name with three string resources and, on a match, shows that section and
     * appends its grid. Names that match none are skipped, and a repeated name appends the same
     * grid twice. For example, levelNames [middle, high] gives gridLayouts [glMiddle, glHight].
     */
    private void setLinearLayoutVisible() {
        for (int i = 0; i < levelNames.size(); i++) {
            if (levelNames.get(i).equals(this.getString(R.string.hight_school))) {
                llSelectgradeHight.setVisibility(View.VISIBLE);
                gridLayouts.add(glHight);
            }
            if (levelNames.get(i).equals(this.getString(R.string.middle_school))) {
                llSelectgradeMiddle.setVisibility(View.VISIBLE);
                gridLayouts.add(glMiddle);
            }
            if (levelNames.get(i).equals(this.getString(R.string.premary_school))) {
                llSelectgradePrimary.setVisibility(View.VISIBLE);
                gridLayouts.add(glPrimary);
            }
        }
    }

    @OnClick(R.id.btn_bottom)
    public void onViewClicked() {
        // The selection is read from the presenter here, replacing any value stored earlier
        // through setGradeCode or setGradeName.
        selectGradeCode = getPresenter().getGradeCode();
        selectGradeName = getPresenter().getGradeName();
        if (selectGradeCode == null || selectGradeName == null) {
            Toast.makeText(this, getString(R.string.select_grade_please), Toast.LENGTH_SHORT).show();
        } else {
            Intent intent = new Intent();
            intent.putExtra("gradeCode", selectGradeCode);
            intent.putExtra("gradeName", selectGradeName);
            // Result code 99 carries the extras gradeCode and gradeName.
            setResult(99, intent);
            finish();
        }
    }

    /**
     * 设置年级code
     */
    @Override
    public void setGradeCode(String gradeCode) {
        // onViewClicked overwrites this field with the presenter's value before using it.
        selectGradeCode = gradeCode;

    }

    /**
     * 设置年级name
     */
    @Override
    public void setGradeName(String gradeName) {
        selectGradeName = gradeName;
    }


}
