/*
 * Shows the exercise subjects for a chosen grade in a grid and lets the user switch grade.
 * onCreate binds the views, reads the last saved grade code from the "selectGradeSp" preferences
 * and asks the presenter for subjects through getSub. The public setters then fill the grid, the
 * grade label and the level, grade and code lists. Tapping the grade row hands those lists to
 * ExerciseSelectGradeActivity. When it returns result 99, the picked grade is saved to the same
 * preferences and the subjects are requested again. initViews must run before any setter, because
 * the setters use the grid, the label and the entity list it creates.
 */
package net.ralrivel.crystal.modules.exercise.view;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.ralrivel.aedu.utils.LogUtils;
import net.ralrivel.aeduui.widget.actionbtn.ActionBtn;
import net.ralrivel.crystal.R;
import net.ralrivel.crystal.base.BaseActivity;
import net.ralrivel.crystal.modules.exercise.adapter.ExerciseSelectSubjectAdapter;
import net.ralrivel.crystal.modules.exercise.entity.ExerciseFirstpageEntity;
import net.ralrivel.crystal.modules.exercise.presenter.ExerciseFirstpagePresenter;
import net.ralrivel.crystal.modules.exercise.presenter.IExerciseFirstpagePresenter;
import net.ralrivel.crystal.utils.GetHeightByWidth;

/**
 * Description exercise首页
 *
 */
public class ExerciseFirstPageActivity extends BaseActivity<IExerciseFirstpageView,IExerciseFirstpagePresenter> implements View.OnClickListener,IExerciseFirstpageView{

    /**
     * Self-reference assigned in onCreate before initViews, which passes it to GetHeightByWidth.
     */
    private ExerciseFirstPageActivity activity;
    private TextView tvExerciseFirsrpageGrade;
    private ImageView ivExerciseFirstpageBack;
    private GridView gridView;
    private LinearLayout mChooseGradeLl;
    private ExerciseSelectSubjectAdapter adapter;
    private String defaultGradeName;
    private String defaultGradeCode;
    /**
     * These three lists start empty in initViews, so the select-grade screen gets empty lists
     * until the setters replace them; the setters keep the caller's list instance instead of
     * copying it.
     */
    private List<String> levelNames;
    private List<String> gradeNames;
    private List<String> gradeCodes;
    /**
     * Reused buffer for the grid; each setSubjects call clears and refills it.
     */
    private List<ExerciseFirstpageEntity> firstpageEntities;
    private ExerciseFirstpageEntity[] subjects;

    /**
     * Builds a fresh adapter on every call and drops null slots. For example, [A, null, B] gives a
     * grid of two cells, A and B.
     */
    public void setSubjects(ExerciseFirstpageEntity[] subjects){
        firstpageEntities.clear();
        adapter = new ExerciseSelectSubjectAdapter(ExerciseFirstPageActivity.this);
        for (int i=0;i<subjects.length;i++){
            if(subjects[i]!=null){
                firstpageEntities.add(subjects[i]);
            }
        }
        adapter.setSubjects(firstpageEntities);
        gridView.setAdapter(adapter);
    }

    public void setLevelNames(List<String> levelNames){
        this.levelNames = levelNames;
    }

    public void setGradeNames(List<String> gradeNames){
        this.gradeNames = gradeNames;
    }

    public void setGradeCodes(List<String> gradeCodes){
        this.gradeCodes = gradeCodes;
    }

    /**
     * Besides storing both values, this updates the visible grade label, so
     * tvExerciseFirsrpageGrade must already be bound.
     */
    public void setDefaultGradeNameAndCode(String defaultGradeName,String defaultGradeCode){
        this.defaultGradeName = defaultGradeName;
        this.defaultGradeCode = defaultGradeCode;
        tvExerciseFirsrpageGrade.setText(defaultGradeName);
    }


    @Override
	protected void initViewsInActionBar(ActionBtn actionBtn,
			RelativeLayout backRl, TextView title, LinearLayout rightLL) {
		super.initViewsInActionBar(actionBtn, backRl, title, rightLL);
        // The base action bar's back area is hidden; this layout's own back image finishes the
        // activity instead.
        backRl.setVisibility(View.GONE);
	}

	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        setContentView(R.layout.activity_exercise_firstpage);
        initViews();
        ivExerciseFirstpageBack.setOnClickListener(this);
        mChooseGradeLl.setOnClickListener(this);
        // This is the same preference file and the same keys that onActivityResult writes, so a
        // grade picked earlier survives a restart.
        SharedPreferences sp = getSharedPreferences("selectGradeSp",MODE_PRIVATE);
        String gradeCode = sp.getString("gradeCode",null);
        String gradeName = sp.getString("gradeName",null);
        LogUtils.d("selectGrade==>",gradeCode+gradeName);

        Map<String,String> map = new HashMap<>(1);
        // On first launch no code is stored, and an empty string is sent instead of null. The
        // stored name is only logged here.
        if(gradeCode ==null){
            map.put("gradeCode","");
        }else {
            map.put("gradeCode",gradeCode);
        }
        getPresenter().getSub(map);

    }

    private void initViews(){
        ivExerciseFirstpageBack = (ImageView) findViewById(R.id.iv_exercise_firsrpage_back);
        mChooseGradeLl = (LinearLayout)findViewById(R.id.ll_choose_grade);
        tvExerciseFirsrpageGrade = (TextView)findViewById(R.id.tv_exercise_firsrpage_grade);
        //按顶部图片修改标题栏宽高
        RelativeLayout rlFirstPart = (RelativeLayout)findViewById(R.id.rl_first_part);
        // The cast requires rl_first_part to sit inside a RelativeLayout.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)rlFirstPart.getLayoutParams();
        // The header gets the screen width and a height scaled from the exercise_top image's
        // proportions.
        layoutParams.height = GetHeightByWidth.getViewHeight(activity, R.mipmap.exercise_top);
        layoutParams.width = GetHeightByWidth.getViewWidth(activity);
        rlFirstPart.setLayoutParams(layoutParams);
        levelNames = new ArrayList<String>();
        gradeNames = new ArrayList<String>();
        gradeCodes = new ArrayList<String>();
        gridView = (GridView)findViewById(R.id.gv_exercise_firstpage);
        firstpageEntities = new ArrayList<>();
    }
	@Override
	protected IExerciseFirstpagePresenter createPresenter() {
        return new ExerciseFirstpagePresenter(this,this);
	}

	@Override
    public void onClick(View v) {
        switch (v.getId()) {
            //返回键
            case R.id.iv_exercise_firsrpage_back:
                finish();
                break;

            case R.id.ll_choose_grade:
                Intent intent = new Intent(ExerciseFirstPageActivity.this,ExerciseSelectGradeActivity.class);
                // The raw cast requires each list to be an ArrayList. initViews guarantees this
                // until a setter replaces the list.
                intent.putStringArrayListExtra("levelNames",(ArrayList)levelNames);
                intent.putStringArrayListExtra("gradeNames",(ArrayList)gradeNames);
                intent.putStringArrayListExtra("gradeCodes",(ArrayList)gradeCodes);
                intent.putExtra("defaultGradeName",defaultGradeName);
                intent.putExtra("defaultGradeCode",defaultGradeCode);
                // Request code 101 is the value onActivityResult checks for.
                startActivityForResult(intent,101);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the 101/99 pair is handled; a cancelled pick, such as a back press with result 0,
        // changes nothing.
        if(requestCode == 101&&resultCode==99){
            String gradeCode = data.getStringExtra("gradeCode");
            String gradeName = data.getStringExtra("gradeName");
            SharedPreferences sp = getSharedPreferences("selectGradeSp",MODE_PRIVATE);
            SharedPreferences.Editor editor = sp.edit();
            editor.putString("gradeCode",gradeCode);
            editor.putString("gradeName",gradeName);
            // commit writes synchronously, so the saved grade is in place before the new request
            // is sent.
            editor.commit();

            Map<String,String> map = new HashMap<>(1);
            // Unlike onCreate, this path does not turn a null code into an empty string.
            map.put("gradeCode",gradeCode);
            getPresenter().getSub(map);
        }
    }

    @Override
    protected IExerciseFirstpageView createView() {
        return this;
    }
}
