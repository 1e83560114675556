/*
 * Fetches the grade card for a finished exercise and hands it to the view, or shows a message and
 * an empty state when the request fails.
 */
package net.ralrivel.crystal.modules.learn.presenter;

import android.content.Context;

import java.util.Map;

import net.ralrivel.aedu.mvp.AeduBasePresenter;
import net.ralrivel.aedu.utils.LogUtils;
import net.ralrivel.crystal.R;
import net.ralrivel.crystal.common.CommonCallback;
import net.ralrivel.crystal.modules.exercise.vo.ExerciseGradeVO;
import net.ralrivel.crystal.modules.learn.model.ILearnGradeModel;
import net.ralrivel.crystal.modules.learn.model.LearnGradeModel;
import net.ralrivel.crystal.modules.learn.view.ILearnGradeView;
import net.ralrivel.crystal.utils.ToastUtil;

import retrofit2.Response;

public class LearnGradePresenter extends AeduBasePresenter<ILearnGradeView, ILearnGradeModel> implements ILearnGradePresenter{

    public LearnGradePresenter(Context context, ILearnGradeView view) {
        super(context, view);
    }

    @Override
    public ILearnGradeModel createModel() {
        return new LearnGradeModel();
    }

    @Override
    public void getGrade(Map getGradeMap) {
        getModel().getGrade(getGradeMap, new CommonCallback<ExerciseGradeVO>() {


            @Override
            public void onResponse(Response<ExerciseGradeVO> response) {
                // Logs the submit time and question count of the reply for debugging; the body is
                // read here before the view gets it.
                LogUtils.d("getGrade", response.body().getSubmitTime()+"ssss"+response.body().getQuestionCount());
                // The body goes to the view as it came, with no status check, unlike the other
                // presenters in this package.
                getView().setGradeVO(response.body());
            }

            @Override
            public void onRequestDataError(Throwable e) {
                // On failure the user sees the grade-card error string as a toast, and setNoGrade
                // lets the view show its no-grade state. The message is logged under the tag
                // "getPracticeResult".
                ToastUtil.show(mContext.getString(R.string.Lget_grade_card_fail));
                getView().setNoGrade();
                LogUtils.d("getPracticeResult", e.getMessage());
            }

        });
    }
}
