/*
 * Loads practice records and switches a no-network placeholder on the view. getPracticeRecord
 * sends the map through the model. A response puts the record list on the view and then hides the
 * placeholder, while the callback's no-network path shows it. The view given to the constructor
 * must also implement INoNetworkUI, because both paths cast it to that interface.
 */
package net.ralrivel.crystal.modules.exercise.presenter;

import android.content.Context;

import java.util.List;
import java.util.Map;

import net.ralrivel.aedu.mvp.AeduBasePresenter;
import net.ralrivel.crystal.common.CommonCallback;
import net.ralrivel.crystal.common.INoNetworkUI;
import net.ralrivel.crystal.modules.exercise.model.ExercisePracticerecordModel;
import net.ralrivel.crystal.modules.exercise.model.IExercisePracticerecordModel;
import net.ralrivel.crystal.modules.exercise.view.IExercisePracticerecordView;
import net.ralrivel.crystal.modules.exercise.vo.ExercisePracticeRecordVO;

import retrofit2.Response;

public class ExercisePracticerecordPresenter extends AeduBasePresenter<IExercisePracticerecordView, IExercisePracticerecordModel> implements IExercisePracticerecordPresenter {

    public ExercisePracticerecordPresenter(Context context, IExercisePracticerecordView view) {
        super(context, view);
    }

    @Override
    public IExercisePracticerecordModel createModel() {
        return new ExercisePracticerecordModel();
    }

    @Override
    public void getPracticeRecord(Map practiceRecordMap) {
        getModel().getPracticeRecord(practiceRecordMap, new CommonCallback<ExercisePracticeRecordVO>(){

            @Override
            public void onResponse(Response<ExercisePracticeRecordVO> response) {
                List<ExercisePracticeRecordVO.PracticeRecordBean> list = response.body().getList();
                // The list is handed over first and the placeholder hidden after it, so a
                // successful request following a no-network state also clears the placeholder.
                getView().setPracticeRecordlist(list);
                ((INoNetworkUI) getView()).hideNoNetworkUI();
            }

            @Override
            protected void onComplete() {
                super.onComplete();
            }

            @Override
            public void onNoNetwork() {
                ((INoNetworkUI) getView()).showNoNetworkUI();
            }

            // Other request errors change nothing on the view; the list and the placeholder stay
            // as they were.
            @Override
            public void onRequestDataError(Throwable throwable) {

            }
        });
    }
}
