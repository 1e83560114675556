/*
 * Fetches an oral task's detail by userTaskId through a TaskOralModel and hands the reply body
 * unchanged to the view's loadTaskData. Only onResponse is overridden, so no status is checked
 * here.
 */
package net.ralrivel.crystal.modules.task.presenter;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import net.ralrivel.aedu.mvp.AeduBasePresenter;
import net.ralrivel.crystal.common.CommonCallback;
import net.ralrivel.crystal.modules.task.model.ITaskOralModel;
import net.ralrivel.crystal.modules.task.model.TaskOralModel;
import net.ralrivel.crystal.modules.task.view.ITaskOralView;
import net.ralrivel.crystal.modules.task.vo.TaskOralVO;

import retrofit2.Response;

public class TaskOralPresenter extends AeduBasePresenter<ITaskOralView, ITaskOralModel> implements ITaskOralPresenter {

    public TaskOralPresenter(Context context, ITaskOralView view) {
        super(context, view);
    }

    @Override
    public ITaskOralModel createModel() {
        return new TaskOralModel();
    }

    @Override
    public void queryOralDetail(String userTaskId) {
        // Only userTaskId is sent; unlike the practice detail query, no academicYear is included.
        Map<String,String> map = new HashMap<>();
        map.put("userTaskId",userTaskId);
        getModel().queryOralDetail(map, new CommonCallback<TaskOralVO>() {
            @Override
            public void onResponse(Response<TaskOralVO> response) {
                getView().loadTaskData(response.body());
            }
        });
    }

}
