/*
 * Requests per-item statistics and turns them into average scores for the view. Each list entry
 * gives four pairs of a score-rate total and a test count. Each total is divided by its count,
 * with a zero count leaving the score at 0. setRealTimeHappyPoint is then called once per entry,
 * together with three Boolean flags from the entry. Only onResponse is overridden, so request
 * errors get CommonCallback's own handling.
 */
package net.ralrivel.crystal.modules.exercise.presenter;

import android.content.Context;

import java.util.Map;

import net.ralrivel.aedu.mvp.AeduBasePresenter;
import net.ralrivel.crystal.common.CommonCallback;
import net.ralrivel.crystal.modules.exercise.model.ExerciseSectionFragmentModel;
import net.ralrivel.crystal.modules.exercise.model.IExerciseSectionFragmentModel;
import net.ralrivel.crystal.modules.exercise.view.IExerciseSectionFragmentView;
import net.ralrivel.crystal.modules.exercise.vo.ExerciseHappypointVO;

import retrofit2.Response;

/**
 * 获取开心点
*/
public class ExerciseSectionFragmentPresenter extends AeduBasePresenter<IExerciseSectionFragmentView,IExerciseSectionFragmentModel> implements IExerciseSectionFragmentPresenter {

    public ExerciseSectionFragmentPresenter(Context context, IExerciseSectionFragmentView view) {
        super(context, view);
    }

    @Override
    public IExerciseSectionFragmentModel createModel() {
        return new ExerciseSectionFragmentModel();
    }

    @Override
    public void getHappyPoint(Map param) {

        // No onRequestDataError override is given here, so this presenter tells the view nothing
        // on failure.
        getModel().getHappyPoint(param, new CommonCallback<ExerciseHappypointVO>() {
            @Override
            public void onResponse(Response<ExerciseHappypointVO> response) {
                // The view is called once per entry, so an empty list produces no call at all.
                for(int i = 0; i < response.body().getList().size(); i++) {
                    // A zero count is the only case where the total is not divided.
                    int qianCount = response.body().getList().get(i).getTestCount();
                    int qianScore = 0;
                    // The guard avoids a division by zero, which would throw ArithmeticException
                    // for ints, and leaves the score at 0.
                    if (0 != qianCount) {
                        qianScore = response.body().getList().get(i).getTestScoreRate();
                        // Integer division truncates: a total of 250 over 3 tests gives 83.
                        qianScore = qianScore / qianCount;
                    }

                    /**
                     * 巩固
                     */
                    int gongCount = response.body().getList().get(i).getTest1Count();
                    // Same pattern as above, using the Test1 total and count.
                    int gongScore = 0;
                    if (0 != gongCount) {
                        gongScore = response.body().getList().get(i).getTest1ScoreRate();
                        gongScore = gongScore / gongCount;
                    }
                    // Kept as Boolean wrappers, exactly as the entry returns them.
                    Boolean gongIs =response.body().getList().get(i).getRaiseTestAllowed();
                    Boolean shuCongs =response.body().getList().get(i).getStrenthenTestAllowed();
                    /**
                     * 提高
                     */
                    int tiCount = response.body().getList().get(i).getTest2Count();
                    // Same pattern again, using the Test2 total and count.
                    int tiScore = 0;
                    if (0 != tiCount) {
                        tiScore = response.body().getList().get(i).getTest2ScoreRate();
                        tiScore = tiScore / tiCount;
                    }
                    /**
                     * 总评
                     */
                    int zongCount = response.body().getList().get(i).getTest3Count();
                    // Same pattern again, using the Test3 total and count.
                    int zongScore = 0;
                    if (0 != zongCount) {
                        zongScore = response.body().getList().get(i).getTest3ScoreRate();
                        zongScore = zongScore / zongCount;
                    }
                    Boolean isJoy =response.body().getList().get(i).getVictory();
                    // Argument order matters. qianScore is passed without its count. gongCount
                    // comes before gongScore, then the two flags. Next come both tiCount and
                    // zongCount, and only then tiScore and zongScore, then isJoy.
                    getView().setRealTimeHappyPoint(qianScore,gongCount,gongScore,gongIs,shuCongs,tiCount,zongCount,tiScore,zongScore,isJoy);
                }
            }
        });
    }
}
