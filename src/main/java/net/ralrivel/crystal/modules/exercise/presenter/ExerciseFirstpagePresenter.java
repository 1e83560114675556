/*
 * Turns the exercise first-page subject response into view state: a default grade, pick lists of
 * levels and grades, and one tile entity per subject. getSub forwards the request map to the model
 * reference cached in the constructor, and the callback pushes results to the view through a fixed
 * series of setters. Each subject tile gets an icon by comparing its specialty name with string
 * resources, and one specialty code is matched directly. A failed request only shows a short
 * network toast.
 */
package net.ralrivel.crystal.modules.exercise.presenter;

import android.content.Context;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.ralrivel.aedu.mvp.AeduBasePresenter;
import net.ralrivel.crystal.R;
import net.ralrivel.crystal.common.CommonCallback;
import net.ralrivel.crystal.modules.exercise.entity.ExerciseFirstpageEntity;
import net.ralrivel.crystal.modules.exercise.model.ExerciseFirstpageModel;
import net.ralrivel.crystal.modules.exercise.model.IExerciseFirstpageModel;
import net.ralrivel.crystal.modules.exercise.view.IExerciseFirstpageView;
import net.ralrivel.crystal.modules.exercise.vo.ExerciseFirstPageSubEntityVO;

import retrofit2.Response;

public class ExerciseFirstpagePresenter extends AeduBasePresenter<IExerciseFirstpageView, IExerciseFirstpageModel> implements IExerciseFirstpagePresenter {
    /**
     * Model reference taken from getModel() once in the constructor; getSub uses this field
     * instead of asking the base class on each call.
     */
    private IExerciseFirstpageModel firstpageModel;
    /**
     * Same view that is passed to the base constructor, kept for direct calls from the callback.
     */
    private IExerciseFirstpageView firstpageView;
    /**
     * Context used to resolve the subject-name strings compared in getSub and to show the error
     * toast.
     */
    private Context mContext;

    public ExerciseFirstpagePresenter(Context context, IExerciseFirstpageView view) {
        super(context, view);
        this.firstpageView = view;
        this.firstpageModel = getModel();
        this.mContext = context;
    }

    @Override
    public IExerciseFirstpageModel createModel() {
        return new ExerciseFirstpageModel();
    }

    @Override
    public void getSub(Map getSubMap) {
        firstpageModel.getSub(getSubMap, new CommonCallback<ExerciseFirstPageSubEntityVO>() {
            @Override
            public void onResponse(Response<ExerciseFirstPageSubEntityVO> response) {
                ExerciseFirstPageSubEntityVO entityVO = response.body();
                // Without the inner object nothing reaches the view: no default grade, no grade
                // lists and no subject tiles.
                if (null == entityVO.getObject()) {
                    return;
                }
                String gradeName = entityVO.getObject().getGradeName();
                String gradeCode = entityVO.getObject().getGradeCode();
                // The default grade is sent first, whether or not stuGrades is present.
                firstpageView.setDefaultGradeNameAndCode(gradeName,gradeCode);
                List<ExerciseFirstPageSubEntityVO.specialtyBeen.StuGradesBean> stuGradesBeen = entityVO.getObject().getStuGrades();

                // The grade pick lists are updated only when stuGrades exists; otherwise the view
                // keeps whatever lists it had before.
                if (stuGradesBeen != null) {
                    List<String> levelName = new ArrayList<>();
                    List<String> gradeNames = new ArrayList<>();
                    List<String> gradeCodes = new ArrayList<>();
                    // Levels and grades are flattened differently: levelName gets one entry per
                    // level, while gradeNames and gradeCodes get one entry per grade across all
                    // levels. With two levels of three grades each, levelName has 2 entries and
                    // the grade lists have 6, so index i in levelName does not line up with index
                    // i in gradeNames.
                    for (int i = 0; i < entityVO.getObject().getStuGrades().size(); i++) {
                        levelName.add(entityVO.getObject().getStuGrades().get(i).getLevelName());
                        for (int j = 0; j < entityVO.getObject().getStuGrades().get(i).getGrades().size(); j++) {
                            String names = entityVO.getObject().getStuGrades().get(i).getGrades().get(j).getGradeName();
                            String codes = entityVO.getObject().getStuGrades().get(i).getGrades().get(j).getGradeCode();
                            gradeNames.add(names);
                            // Name and code are added in the same step, so gradeNames and
                            // gradeCodes always have the same length and pair up by index.
                            gradeCodes.add(codes);
                        }
                    }
                    firstpageView.setLevelNames(levelName);
                    firstpageView.setGradeNames(gradeNames);
                    firstpageView.setGradeCodes(gradeCodes);
                }
                // Slot i holds the tile for item i of gradeSpecialtyList, which keeps the server's
                // order. A specialty that matches none of the names below and does not have the
                // special code leaves its slot null in the array passed to setSubjects.
                ExerciseFirstpageEntity[] entities = new ExerciseFirstpageEntity[entityVO.getObject().getGradeSpecialtyList().size()];
                for (int i = 0; i < entityVO.getObject().getGradeSpecialtyList().size(); i++) {

                    // Each check is a separate if, so when more than one matches, the last match
                    // wins. Names are compared with strings from the app's resources, so a name
                    // matches only when the server text equals the resource text. Every tile takes
                    // the top-level gradeName, but the grade code and specialty code of its own
                    // list item.
                    if (entityVO.getObject().getGradeSpecialtyList().get(i).getSpecialtyName().equals(mContext.getString(R.string.subject_chinese))) {
                        entities[i] = (new ExerciseFirstpageEntity(entityVO.getObject().getGradeName(), R.mipmap.chinese, entityVO.getObject().getGradeSpecialtyList().get(i).getSpecialtyName(),
                                entityVO.getObject().getGradeSpecialtyList().get(i).getGradeCode(), entityVO.getObject().getGradeSpecialtyList().get(i).getSpecialtyCode()));
                    }
                    if (entityVO.getObject().getGradeSpecialtyList().get(i).getSpecialtyName().equals(mContext.getString(R.string.subject_math))) {
                        entities[i] = (new ExerciseFirstpageEntity(entityVO.getObject().getGradeName(), R.mipmap.math, entityVO.getObject().getGradeSpecialtyList().get(i).getSpecialtyName(),
                                entityVO.getObject().getGradeSpecialtyList().get(i).getGradeCode(), entityVO.getObject().getGradeSpecialtyList().get(i).getSpecialtyCode()));
                    }
                    if (entityVO.getObject().getGradeSpecialtyList().get(i).getSpecialtyName().equals(mContext.getString(R.string.subject_english))) {
                        entities[i] = (new ExerciseFirstpageEntity(entityVO.getObject().getGradeName(), R.mipmap.englishi, entityVO.getObject().getGradeSpecialtyList().get(i).getSpecialtyName(),
                                entityVO.getObject().getGradeSpecialtyList().get(i).getGradeCode(), entityVO.getObject().getGradeSpecialtyList().get(i).getSpecialtyCode()));
                    }
                    if (entityVO.getObject().getGradeSpecialtyList().get(i).getSpecialtyName().equals(mContext.getString(R.string.subject_wuli))) {
                        entities[i] = (new ExerciseFirstpageEntity(entityVO.getObject().getGradeName(), R.mipmap.wuli, entityVO.getObject().getGradeSpecialtyList().get(i).getSpecialtyName(),
                                entityVO.getObject().getGradeSpecialtyList().get(i).getGradeCode(), entityVO.getObject().getGradeSpecialtyList().get(i).getSpecialtyCode()));
                    }
                    if (entityVO.getObject().getGradeSpecialtyList().get(i).getSpecialtyName().equals(mContext.getString(R.string.subject_huaxue))) {
                        entities[i] = (new ExerciseFirstpageEntity(entityVO.getObject().getGradeName(), R.mipmap.huaxue, entityVO.getObject().getGradeSpecialtyList().get(i).getSpecialtyName(),
                                entityVO.getObject().getGradeSpecialtyList().get(i).getGradeCode(), entityVO.getObject().getGradeSpecialtyList().get(i).getSpecialtyCode()));
                    }
                    if (entityVO.getObject().getGradeSpecialtyList().get(i).getSpecialtyName().equals(mContext.getString(R.string.subject_biology))) {
                        entities[i] = (new ExerciseFirstpageEntity(entityVO.getObject().getGradeName(), R.mipmap.biology, entityVO.getObject().getGradeSpecialtyList().get(i).getSpecialtyName(),
                                entityVO.getObject().getGradeSpecialtyList().get(i).getGradeCode(), entityVO.getObject().getGradeSpecialtyList().get(i).getSpecialtyCode()));
                    }
                    if (entityVO.getObject().getGradeSpecialtyList().get(i).getSpecialtyName().equals(mContext.getString(R.string.subject_geography))) {
                        entities[i] = (new ExerciseFirstpageEntity(entityVO.getObject().getGradeName(), R.mipmap.geography, entityVO.getObject().getGradeSpecialtyList().get(i).getSpecialtyName(),
                                entityVO.getObject().getGradeSpecialtyList().get(i).getGradeCode(), entityVO.getObject().getGradeSpecialtyList().get(i).getSpecialtyCode()));
                    }
                    if (entityVO.getObject().getGradeSpecialtyList().get(i).getSpecialtyName().equals(mContext.getString(R.string.subject_history))) {
                        entities[i] = (new ExerciseFirstpageEntity(entityVO.getObject().getGradeName(), R.mipmap.history, entityVO.getObject().getGradeSpecialtyList().get(i).getSpecialtyName(),
                                entityVO.getObject().getGradeSpecialtyList().get(i).getGradeCode(), entityVO.getObject().getGradeSpecialtyList().get(i).getSpecialtyCode()));
                    }
                    if (entityVO.getObject().getGradeSpecialtyList().get(i).getSpecialtyName().equals(mContext.getString(R.string.subject_Poolitics))) {
                        entities[i] = (new ExerciseFirstpageEntity(entityVO.getObject().getGradeName(), R.mipmap.politics, entityVO.getObject().getGradeSpecialtyList().get(i).getSpecialtyName(),
                                entityVO.getObject().getGradeSpecialtyList().get(i).getGradeCode(), entityVO.getObject().getGradeSpecialtyList().get(i).getSpecialtyCode()));
                    }
                    if (entityVO.getObject().getGradeSpecialtyList().get(i).getSpecialtyName().equals(mContext.getString(R.string.subject_planning))) {
                        entities[i] = (new ExerciseFirstpageEntity(entityVO.getObject().getGradeName(), R.mipmap.course_career_planning, entityVO.getObject().getGradeSpecialtyList().get(i).getSpecialtyName(),
                                entityVO.getObject().getGradeSpecialtyList().get(i).getGradeCode(), entityVO.getObject().getGradeSpecialtyList().get(i).getSpecialtyCode()));
                    }
                    // This check compares the specialty code rather than the name and runs last,
                    // so an item with code "38" gets this icon even if its name matched one of the
                    // checks above.
                    if (entityVO.getObject().getGradeSpecialtyList().get(i).getSpecialtyCode().equals("38")) {
                        entities[i] = (new ExerciseFirstpageEntity(entityVO.getObject().getGradeName(),R.mipmap.ic_subject_calligraphy, entityVO.getObject().getGradeSpecialtyList().get(i).getSpecialtyName(),
                                entityVO.getObject().getGradeSpecialtyList().get(i).getGradeCode(), entityVO.getObject().getGradeSpecialtyList().get(i).getSpecialtyCode()));
                    }
                }

                // The whole array is handed over in one call after every slot has been visited.
                firstpageView.setSubjects(entities);
            }

            @Override
            public void onRequestDataError(Throwable throwable) {
                // Only a toast is shown and no view method is called, so the view keeps its
                // earlier state.
                Toast.makeText(mContext, mContext.getString(R.string.check_internet), Toast.LENGTH_SHORT).show();
            }
        });
    }
}
