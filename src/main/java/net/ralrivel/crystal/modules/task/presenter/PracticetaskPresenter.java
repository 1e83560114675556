/*
 * Loads a practice task's detail and its score statistics for an IPracticetaskView, and turns each
 * server reply into a view call. Each query builds a string map of request parameters and hands
 * it, with an anonymous CommonCallback, to the PracticetaskModel from createModel; statistics
 * instead go to a fresh AnalyzeModel. The callback then picks a view method from the body's status
 * field. The query methods only refresh the view and relaunch LauncherActivity on status 100 or
 * 105. The upData methods also show and hide a loading indicator, pass the caller's TaskTypeEnum
 * on to upDataTaskDetail, and treat every unmatched status as an error.
 */
package net.ralrivel.crystal.modules.task.presenter;

import android.content.Context;
import android.content.Intent;

import java.util.HashMap;
import java.util.Map;

import net.ralrivel.aedu.manager.AeduActivityManager;
import net.ralrivel.aedu.mvp.AeduBasePresenter;
import net.ralrivel.aeduui.widget.AeduFaceLoadingDialog.AeduFaceLoadingDialog;
import net.ralrivel.crystal.common.CommonCallback;
import net.ralrivel.crystal.dictionary.TaskTypeEnum;
import net.ralrivel.crystal.modules.CrystalApp;
import net.ralrivel.crystal.modules.launcher.view.LauncherActivity;
import net.ralrivel.crystal.modules.login.view.LoginActivity;
import net.ralrivel.crystal.modules.task.model.AnalyzeModel;
import net.ralrivel.crystal.modules.task.model.IPracticetaskModel;
import net.ralrivel.crystal.modules.task.model.PracticetaskModel;
import net.ralrivel.crystal.modules.task.view.IPracticetaskView;
import net.ralrivel.crystal.modules.task.vo.ExamStatisticsVO;
import net.ralrivel.crystal.modules.task.vo.TaskDetailVO;
import net.ralrivel.crystal.utils.ToastUtil;

import retrofit2.Response;

public class PracticetaskPresenter extends AeduBasePresenter<IPracticetaskView, IPracticetaskModel> implements IPracticetaskPresenter {
    /**
     * Body status that sends the view to refreshUnNormal instead of showing detail;
     * TaskTrainDetailPresenter keeps its own copy of the same value, so both have to change
     * together.
     */
    private static final int UNNORMAL = 811;

    public PracticetaskPresenter(Context context, IPracticetaskView view) {
        super(context, view);
    }

    @Override
    public IPracticetaskModel createModel() {
        return new PracticetaskModel();
    }

    @Override
    public void queryPracticeDetail(String userTaskId, int academicYear) {
        // All map values are strings, so academicYear is sent as its decimal text, e.g. 2023
        // becomes "2023".
        Map<String,String> map = new HashMap<>();
        map.put("userTaskId",userTaskId);
        map.put("academicYear","" + academicYear);
        getModel().queryPracticeDetail(map, new CommonCallback<TaskDetailVO>() {
            @Override
            public void onResponse(Response<TaskDetailVO> response) {
                // A status other than 0, UNNORMAL, 100 or 105 matches no branch, and the view gets
                // no call at all for it.
                int status = response.body().getStatus();
                if(status == 0){
                    getView().refreshTaskDetail(response.body());
                }else if(status == UNNORMAL){
                    getView().refreshUnNormal();
                }else if(100 == status||105==status){
                    if(105 == status){
                        ToastUtil.show(response.body().getMessage());
                    }
                    // The relaunch is skipped when the current activity is already a
                    // LauncherActivity, so a reply arriving while the launcher is showing does not
                    // start it a second time.
                    if (!(AeduActivityManager.getInstance().getCurrentActivity() instanceof LauncherActivity)) {
                        // The intent is started from the application context, which Android allows
                        // only with FLAG_ACTIVITY_NEW_TASK. FLAG_ACTIVITY_CLEAR_TASK, which works
                        // only together with NEW_TASK, first clears the launcher's existing task,
                        // so back does not return to this screen.
                        Intent intent = new Intent(CrystalApp.getInstance().getApplicationContext(),LauncherActivity.class);
                        intent.putExtra(LoginActivity.BD_PUSH_FROM_NOTICE_TAG,true);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        CrystalApp.getInstance().startActivity(intent);
                    }
                }
            }

            @Override
            public void onRequestDataError(Throwable e) {
                // The failure reaches the view only as its message text, which is null for a
                // Throwable built without one.
                getView().showError(e.getMessage());
            }
        });
    }

    @Override
    public void queryPracticeDetailFromNotice(String userTaskId) {
        // The handling matches queryPracticeDetail, but only userTaskId is sent, with no
        // academicYear, and the request goes through the model's notice query.
        Map<String,String> map = new HashMap<>();
        map.put("userTaskId",userTaskId);
        getModel().queryPracticeDetailFromNotice(map, new CommonCallback<TaskDetailVO>() {
            @Override
            public void onResponse(Response<TaskDetailVO> response) {
                int status = response.body().getStatus();
                if(status == 0){
                    getView().refreshTaskDetail(response.body());
                }else if(status == UNNORMAL){
                    getView().refreshUnNormal();
                }else if(100 == status||105==status){
                    if(105 == status){
                        ToastUtil.show(response.body().getMessage());
                    }
                    if (!(AeduActivityManager.getInstance().getCurrentActivity() instanceof LauncherActivity)) {
                        Intent intent = new Intent(CrystalApp.getInstance().getApplicationContext(),LauncherActivity.class);
                        intent.putExtra(LoginActivity.BD_PUSH_FROM_NOTICE_TAG,true);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        CrystalApp.getInstance().startActivity(intent);
                    }
                }
            }

            @Override
            public void onRequestDataError(Throwable e) {
                getView().showError(e.getMessage());
            }
        });
    }

    @Override
    public void upDataPracticeDetail(String userTaskId, int academicYear, final TaskTypeEnum typeEnum) {
        // onResponse and onRequestDataError each call disLoading first. For an unmatched status,
        // onResponse forwards to onRequestDataError, so disLoading runs twice on that path.
        getView().showLoading();
        Map<String,String> map = new HashMap<>();
        map.put("userTaskId",userTaskId);
        map.put("academicYear","" + academicYear);
        // The request is the same model query as queryPracticeDetail; only the success call
        // differs, going to upDataTaskDetail with the caller's typeEnum.
        getModel().queryPracticeDetail(map, new CommonCallback<TaskDetailVO>() {
            @Override
            public void onResponse(Response<TaskDetailVO> response) {
                getView().disLoading();
                int status = response.body().getStatus();
                if(status == 0){
                    getView().upDataTaskDetail(response.body(),typeEnum);
                }else if(status == UNNORMAL){
                    getView().refreshUnNormal();
                }else{
                    // Unlike the query methods, every other status, 100 and 105 included, becomes
                    // an error here. The body's message is wrapped in a Throwable so that
                    // showError displays it: status 105 with message "x" shows "x" and never
                    // relaunches the launcher.
                    onRequestDataError(new Throwable(response.body().getMessage()));
                }
            }

            @Override
            public void onRequestDataError(Throwable e) {
                getView().disLoading();
                getView().showError(e.getMessage());
            }
        });
    }

    @Override
    public void upDataPracticeDetailFromNotice(String userTaskId, final TaskTypeEnum typeEnum) {
        // Same flow as upDataPracticeDetail, but through the notice query and without
        // academicYear.
        getView().showLoading();
        Map<String,String> map = new HashMap<>();
        map.put("userTaskId",userTaskId);
        getModel().queryPracticeDetailFromNotice(map, new CommonCallback<TaskDetailVO>() {
            @Override
            public void onResponse(Response<TaskDetailVO> response) {
                getView().disLoading();
                int status = response.body().getStatus();
                if(status == 0){
                    getView().upDataTaskDetail(response.body(),typeEnum);
                }else if(status == UNNORMAL){
                    getView().refreshUnNormal();
                }else{
                    onRequestDataError(new Throwable(response.body().getMessage()));
                }
            }

            @Override
            public void onRequestDataError(Throwable e) {
                getView().disLoading();
                getView().showError(e.getMessage());
            }
        });
    }

    /**
     * 查询任务得分统计
     */
    @Override
    public void queryAnalyze(Map map) {
        // A new AnalyzeModel is created on each call instead of using getModel, so statistics
        // never pass through this presenter's PracticetaskModel.
        new AnalyzeModel().queryAnalyze(map, new CommonCallback<ExamStatisticsVO>() {
            @Override
            public void onResponse(Response<ExamStatisticsVO> response) {
                ExamStatisticsVO examStatistics = response.body();
                // A null body and a non-zero status both count as no result, so the view gets
                // either onPracticeResultGot or onPracticeNoResult.
                if(examStatistics != null&&examStatistics.getStatus()==0){
                    getView().onPracticeResultGot(examStatistics);
                }else{
                    getView().onPracticeNoResult();
                }
            }

            @Override
            public void onRequestDataError(Throwable e) {
                // CommonCallback hands a non-zero status here: no grade yet
                getView().onPracticeNoResult();
            }

            @Override
            public void onComplete() {
                // queryAnalyze never shows this dialog itself; it only dismisses it once the
                // request completes.
                AeduFaceLoadingDialog.dismiss();
            }
        });
    }
}
