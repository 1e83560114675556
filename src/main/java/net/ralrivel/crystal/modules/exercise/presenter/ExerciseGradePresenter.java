/*
 * Loads a practice grade card and shows it, or shows an empty state when loading fails. getGrade
 * forwards the request map to the model made by createModel, and on success the callback passes
 * the whole ExerciseGradeVO to the view. On a request error it shows a short failure message,
 * tells the view there is no grade and logs the error message.
 */
package net.ralrivel.crystal.modules.exercise.presenter;

import android.content.Context;

import java.util.Map;

import net.ralrivel.aedu.mvp.AeduBasePresenter;
import net.ralrivel.aedu.utils.LogUtils;
import net.ralrivel.crystal.R;
import net.ralrivel.crystal.common.CommonCallback;
import net.ralrivel.crystal.modules.exercise.model.ExerciseGradeModel;
import net.ralrivel.crystal.modules.exercise.model.IExerciseGradeModel;
import net.ralrivel.crystal.modules.exercise.view.IExerciseGradeView;
import net.ralrivel.crystal.modules.exercise.vo.ExerciseGradeVO;
import net.ralrivel.crystal.utils.ToastUtil;

import retrofit2.Response;

public class ExerciseGradePresenter extends AeduBasePresenter<IExerciseGradeView, IExerciseGradeModel> implements IExerciseGradePresenter {
    public ExerciseGradePresenter(Context context, IExerciseGradeView view) {
        super(context, view);
    }

    @Override
    public IExerciseGradeModel createModel() {
        return new ExerciseGradeModel();
    }

    @Override
    public void getGrade(Map getGradeMap) {
        getModel().getGrade(getGradeMap, new CommonCallback<ExerciseGradeVO>() {
            @Override
            public void onResponse(Response<ExerciseGradeVO> response) {
                ExerciseGradeVO gradeVO = response.body();
                // Debug log of the submit time and question count; it reads the body before the
                // view receives it.
                LogUtils.d("getGrade", gradeVO.getSubmitTime() + "ssss" + gradeVO.getQuestionCount());
                getView().setGradeVO(gradeVO);
            }

            @Override
            public void onRequestDataError(Throwable throwable) {
                // The toast comes first, then setNoGrade, then the log line, which uses a
                // different tag from the success log.
                ToastUtil.show(mContext.getString(R.string.Lget_grade_card_fail));
                getView().setNoGrade();
                LogUtils.d("getPracticeResult", throwable.getMessage());
            }
        });
    }
}
