/*
 * Fetches a practice result for the given parameters and shows its right rate and answer-paper
 * record id on the view. On a request error no view method is called: the user sees a toast from a
 * string resource and the error message is logged. Context for the toast string comes from
 * mContext, which the class uses without declaring, so it is inherited from AeduBasePresenter
 * after being passed to super.
 */
package net.ralrivel.crystal.modules.exercise.presenter;

import android.content.Context;

import java.util.Map;

import net.ralrivel.aedu.mvp.AeduBasePresenter;
import net.ralrivel.aedu.utils.LogUtils;
import net.ralrivel.crystal.R;
import net.ralrivel.crystal.common.CommonCallback;
import net.ralrivel.crystal.modules.exercise.model.ExerciseResultPageModel;
import net.ralrivel.crystal.modules.exercise.model.IExerciseResultPageModel;
import net.ralrivel.crystal.modules.exercise.view.IExerciseResultPageView;
import net.ralrivel.crystal.modules.exercise.vo.ExercisePracticeResultVO;
import net.ralrivel.crystal.utils.ToastUtil;

import retrofit2.Response;

/**
 * 练习结果页
*/
public class ExerciseResultPagePresenter extends AeduBasePresenter<IExerciseResultPageView,IExerciseResultPageModel> implements IExerciseResultPagePresenter{

    public ExerciseResultPagePresenter(Context context, IExerciseResultPageView view) {
        super(context, view);
    }

    @Override
    public IExerciseResultPageModel createModel() {
        return new ExerciseResultPageModel();
    }

    /**
     * 获取正确率
     */
    @Override
    public void getPracticeResult(Map param) {
        // The result VO wraps a single object, reached with getObject(), that holds both values
        // the view needs.
        getModel().getPracticeResult(param, new CommonCallback<ExercisePracticeResultVO>() {
                    @Override
                    public void onResponse(Response<ExercisePracticeResultVO> response) {
                        // Logs the record id and rate joined by "ssss", so id 42 and rate 80 log
                        // as "42ssss80".
                        LogUtils.d("getPracticeResult",response.body().getObject().getAnswerPaperRecordId()+"ssss"+response.body().getObject().getRightRate());
                        // The rate goes first and the record id second, the order setRightRate
                        // takes.
                        getView().setRightRate(response.body().getObject().getRightRate(),response.body().getObject().getAnswerPaperRecordId());
                    }
                    @Override
                    public void onRequestDataError(Throwable e) {
                        // Failure ends here, and the view is never told, so any loading state on
                        // the view stays as it was.
                        ToastUtil.show(mContext.getString(R.string.submitpractice_fail));
                        LogUtils.d("getPracticeResult",e.getMessage());
                    }
                });
    }
}
