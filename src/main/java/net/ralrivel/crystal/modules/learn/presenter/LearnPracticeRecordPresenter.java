/*
 * Fetches the user's practice records and hands the list to the view, switching the no-network UI
 * on or off.
 */
package net.ralrivel.crystal.modules.learn.presenter;

import android.content.Context;

import java.util.Map;

import net.ralrivel.aedu.mvp.AeduBasePresenter;
import net.ralrivel.crystal.common.CommonCallback;
import net.ralrivel.crystal.common.INoNetworkUI;
import net.ralrivel.crystal.modules.learn.model.ILearnPracticeRecordModel;
import net.ralrivel.crystal.modules.learn.model.LearnPracticeRecordModel;
import net.ralrivel.crystal.modules.learn.view.ILearnPracticeRecordView;
import net.ralrivel.crystal.modules.learn.vo.LearnPracticeRecordVO;

import retrofit2.Response;

public class LearnPracticeRecordPresenter extends AeduBasePresenter<ILearnPracticeRecordView, ILearnPracticeRecordModel> implements ILearnPracticeRecordPresenter{

    public LearnPracticeRecordPresenter(Context context, ILearnPracticeRecordView view) {
        super(context, view);
    }

    @Override
    public ILearnPracticeRecordModel createModel() {
        return new LearnPracticeRecordModel();
    }

    @Override
    public void getLearnPracticeRecord(Map practiceRecordMap) {

        getModel().getLearnPracticeRecord(practiceRecordMap, new CommonCallback<LearnPracticeRecordVO>() {
            @Override
            public void onResponse(Response<LearnPracticeRecordVO> response) {
                // The reply's status is not checked; whatever list the body holds, including a
                // null one, goes to the view.
                LearnPracticeRecordVO recordVO = response.body();
                getView().setPracticeRecordlist(recordVO.getList());
                ((INoNetworkUI) getView()).hideNoNetworkUI();
            }

            @Override
            protected void onComplete() {
                // Only the base completion step runs; unlike the other presenters, this one makes
                // no requestComplete call to the view.
                super.onComplete();
            }

            @Override
            public void onNoNetwork() {
                ((INoNetworkUI) getView()).showNoNetworkUI();
            }

            // Errors are swallowed, so the view keeps whatever it showed before the request.
            @Override
            public void onRequestDataError(Throwable e) {
            }
        });
    }
}
