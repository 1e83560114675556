/*
 * Drives the microclass screen: it turns the view's task id, year and study time into string
 * request maps, hands them to MicroclassModel, and pushes results back to IMicroclassView. Loading
 * the detail opens a loading dialog, which the callback's onComplete hook closes. The study-time
 * update opens no dialog and ignores the response body.
 */
package net.ralrivel.crystal.modules.task.presenter;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import net.ralrivel.aedu.mvp.AeduBasePresenter;
import net.ralrivel.aeduui.widget.AeduFaceLoadingDialog.AeduFaceLoadingDialog;
import net.ralrivel.crystal.common.CommonCallback;
import net.ralrivel.crystal.modules.task.model.IMicroclassModel;
import net.ralrivel.crystal.modules.task.model.MicroclassModel;
import net.ralrivel.crystal.modules.task.view.IMicroclassView;
import net.ralrivel.crystal.modules.task.vo.MicroClassDetailVO;
import net.ralrivel.crystal.modules.task.vo.MicroClassRefreshVO;

import retrofit2.Response;

public class MicroclassPresenter extends AeduBasePresenter<IMicroclassView, IMicroclassModel> implements IMicroclassPresenter {

    public MicroclassPresenter(Context context, IMicroclassView view) {
        super(context, view);
    }

    @Override
    public IMicroclassModel createModel() {
        return new MicroclassModel();
    }

    @Override
    public void getMicroClassDetail(String taskId, int academicYear) {
        // Casts the view to Context, so the view must be a Context such as an Activity, or this
        // throws ClassCastException.
        AeduFaceLoadingDialog.show((Context) getView());
        Map<String, String> map = new HashMap<>();
        map.put("userTaskId", taskId);
        // Ints become strings by concatenation; for example, year 3 is sent as "3".
        map.put("academicYear", academicYear + "");
        getModel().getMicroDetail(map, new CommonCallback<MicroClassDetailVO>() {
            @Override
            public void onResponse(Response<MicroClassDetailVO> response) {
                // The body reaches the view unchecked, unlike the analyze presenters, which test
                // it for null.
                getView().refreshMicroDetail(response.body());
            }

            @Override
            protected void onComplete() {
                AeduFaceLoadingDialog.dismiss();
            }
        });
    }

    @Override
    public void refreshMicroClassTime(String taskId, String logId, int time, int academicYear) {
        Map<String, String> map = new HashMap<>();
        map.put("userTaskId", taskId);
        map.put("userActionLogId", logId);
        // A time of 90 is sent as "90".
        map.put("timeConsume", time + "");
        map.put("academicYear", academicYear + "");
        getModel().updateMicroTime(map, new CommonCallback<MicroClassRefreshVO>() {
            @Override
            public void onResponse(Response<MicroClassRefreshVO> response) {
                // Only success is signalled to the view; the MicroClassRefreshVO body is never
                // read.
                getView().refreshMicroDetailSuccess();
            }
        });
    }


}
