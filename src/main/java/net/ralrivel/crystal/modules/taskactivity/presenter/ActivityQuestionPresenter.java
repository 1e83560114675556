/*
 * Loads an activity's question details through TaskActivityModel and passes them to the question
 * view. The view must also implement INoNetworkUI, because the callback casts it to that type to
 * show the no-network placeholder when there is no network and to hide it once a reply arrives.
 * Other request errors are only printed to standard output and leave the view unchanged.
 */
package net.ralrivel.crystal.modules.taskactivity.presenter;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import net.ralrivel.aedu.mvp.AeduBasePresenter;
import net.ralrivel.crystal.common.CommonCallback;
import net.ralrivel.crystal.common.INoNetworkUI;
import net.ralrivel.crystal.modules.taskactivity.model.ITaskActivityModel;
import net.ralrivel.crystal.modules.taskactivity.model.TaskActivityModel;
import net.ralrivel.crystal.modules.taskactivity.view.IActivityQuestionView;
import net.ralrivel.crystal.modules.taskactivity.vo.ActivityInfoVO;

import retrofit2.Response;

public class ActivityQuestionPresenter extends AeduBasePresenter<IActivityQuestionView, ITaskActivityModel> implements IActivityQuestionPresenter {

    public ActivityQuestionPresenter(Context ctx, IActivityQuestionView view) {
        super(ctx, view);
    }

    @Override
    public ITaskActivityModel createModel() {
        return new TaskActivityModel();
    }

    @Override
    public void queryActivityDetail(String userTaskId, int academicYear) {
        // academicYear is sent as its decimal string, so 3 becomes "3"; these two entries are the
        // only request parameters.
        Map<String, String> paraMap = new HashMap<>(1);
        paraMap.put("userTaskId", userTaskId);
        paraMap.put("academicYear", academicYear + "");

        getModel().queryActivityDetail(paraMap, new CommonCallback<ActivityInfoVO>() {
            @Override
            public void onResponse(Response<ActivityInfoVO> response) {
                ((INoNetworkUI) getView()).hideNoNetworkUI();
                ActivityInfoVO activityInfoVO = response.body();
                getView().initView(activityInfoVO);
            }

            @Override
            public void onRequestDataError(Throwable t) {
                System.out.print(t.getMessage());
            }

            @Override
            public void onNoNetwork() {
                ((INoNetworkUI) getView()).showNoNetworkUI();
            }
        });
    }
}
