/*
 * Fetches a resource task's detail for an IResourceView through a ResourceModel. It shows a face
 * loading dialog before the request and passes the reply body straight to refreshSourceDetail,
 * with no status check.
 */
package net.ralrivel.crystal.modules.task.presenter;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import net.ralrivel.aedu.mvp.AeduBasePresenter;
import net.ralrivel.aeduui.widget.AeduFaceLoadingDialog.AeduFaceLoadingDialog;
import net.ralrivel.crystal.common.CommonCallback;
import net.ralrivel.crystal.modules.task.model.IResourceModel;
import net.ralrivel.crystal.modules.task.model.ResourceModel;
import net.ralrivel.crystal.modules.task.view.IResourceView;
import net.ralrivel.crystal.modules.task.vo.ResourceClassVO;

import retrofit2.Response;

public class ResourcePresenter extends AeduBasePresenter<IResourceView, IResourceModel> implements IResourcePresenter {

    public ResourcePresenter(Context context, IResourceView view) {
        super(context, view);
    }

    @Override
    public IResourceModel createModel() {
        return new ResourceModel();
    }

    /**
     * 获取资源任务详情
     * @param taskid 任务id
     * @param academicYear 学年
     */
    @Override
    public void getResourceDetail(String taskid,int academicYear) {
        // The cast requires the view object to also be a Context; any other view throws
        // ClassCastException here.
        AeduFaceLoadingDialog.show((Context)getView());
        Map<String, String> map = new HashMap<>();
        map.put("userTaskId",taskid);
        map.put("academicYear", "" + academicYear);
        getModel().queryResourceDetail(map, new CommonCallback<ResourceClassVO>() {
            @Override
            public void onResponse(Response<ResourceClassVO> response) {
                // onRequestDataError is not overridden, so a failure gets only CommonCallback's
                // inherited behavior, and this presenter makes no call on the view for it.
                getView().refreshSourceDetail(response.body());
            }
        });
    }
}
