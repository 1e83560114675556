/*
 * Loads a training task's detail and starts the task for an ITaskTrainDetailView, using the same
 * PracticetaskModel queries as the practice screen but reporting to training-specific view
 * callbacks. The detail queries map status 0 to onQueryPracticeDetailSuccess, UNNORMAL to
 * onQueryPracticeDetailUnNormal, and 100 or 105 to a relaunch of LauncherActivity, with 105 also
 * toasting the server's message. openTask sends userTaskId and academicYear to the model and
 * routes the outcome to onOpenTaskSuccess or onOpenTaskError. This presenter neither shows nor
 * hides a loading indicator.
 */
package net.ralrivel.crystal.modules.task.presenter;

import android.content.Context;
import android.content.Intent;

import java.util.HashMap;
import java.util.Map;

import net.ralrivel.aedu.manager.AeduActivityManager;
import net.ralrivel.aedu.mvp.AeduBasePresenter;
import net.ralrivel.crystal.common.CommonCallback;
import net.ralrivel.crystal.modules.CrystalApp;
import net.ralrivel.crystal.modules.launcher.view.LauncherActivity;
import net.ralrivel.crystal.modules.login.view.LoginActivity;
import net.ralrivel.crystal.modules.task.model.IPracticetaskModel;
import net.ralrivel.crystal.modules.task.model.PracticetaskModel;
import net.ralrivel.crystal.modules.task.view.ITaskTrainDetailView;
import net.ralrivel.crystal.modules.task.vo.TaskDetailVO;
import net.ralrivel.crystal.modules.training.vo.TrainingOpenTaskVo;
import net.ralrivel.crystal.utils.ToastUtil;

import retrofit2.Response;

public class TaskTrainDetailPresenter extends AeduBasePresenter<ITaskTrainDetailView, IPracticetaskModel> implements ITaskTrainDetailPresenter {
    /**
     * Same value as PracticetaskPresenter's UNNORMAL; the detail callbacks compare the body status
     * against it.
     */
    private static final int UNNORMAL = 811;

    public TaskTrainDetailPresenter(Context context, ITaskTrainDetailView view) {
        super(context, view);
    }

    @Override
    public IPracticetaskModel createModel() {
        return new PracticetaskModel();
    }

    @Override
    public void queryPracticeDetail(String userTaskId, int academicYear) {
        Map<String, String> map = new HashMap<>();
        map.put("userTaskId", userTaskId);
        map.put("academicYear", "" + academicYear);
        getModel().queryPracticeDetail(map, new CommonCallback<TaskDetailVO>() {
            @Override
            public void onResponse(Response<TaskDetailVO> response) {
                // A status outside 0, UNNORMAL, 100 and 105 matches no branch, and the view hears
                // nothing for it.
                int status = response.body().getStatus();
                if (status == 0) {
                    getView().onQueryPracticeDetailSuccess(response.body());
                } else if (status == UNNORMAL) {
                    getView().onQueryPracticeDetailUnNormal();
                } else if (100 == status || 105 == status) {
                    if (105 == status) {
                        ToastUtil.show(response.body().getMessage());
                    }
                    // The launcher is not started again if it is already the current activity, so
                    // repeated replies do not stack launcher screens.
                    if (!(AeduActivityManager.getInstance().getCurrentActivity() instanceof LauncherActivity)) {
                        Intent intent = new Intent(CrystalApp.getInstance().getApplicationContext(), LauncherActivity.class);
                        intent.putExtra(LoginActivity.BD_PUSH_FROM_NOTICE_TAG, true);
                        // FLAG_ACTIVITY_NEW_TASK is needed to start from the application context,
                        // and FLAG_ACTIVITY_CLEAR_TASK together with it clears the launcher's
                        // existing task first, so the detail screen is not left behind it.
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        CrystalApp.getInstance().startActivity(intent);
                    }
                }
            }

            @Override
            public void onRequestDataError(Throwable e) {
                // Failures reach the view only as their message string, which can be null.
                getView().onQueryPracticeDetailError(e.getMessage());
            }
        });
    }

    @Override
    public void queryPracticeDetailFromNotice(String userTaskId) {
        Map<String, String> map = new HashMap<>();
        // The notice variant sends only userTaskId, with no academicYear.
        map.put("userTaskId", userTaskId);
        getModel().queryPracticeDetailFromNotice(map, new CommonCallback<TaskDetailVO>() {
            @Override
            public void onResponse(Response<TaskDetailVO> response) {
                int status = response.body().getStatus();
                if (status == 0) {
                    getView().onQueryPracticeDetailSuccess(response.body());
                } else if (status == UNNORMAL) {
                    getView().onQueryPracticeDetailUnNormal();
                } else if (100 == status || 105 == status) {
                    if (105 == status) {
                        ToastUtil.show(response.body().getMessage());
                    }
                    if (!(AeduActivityManager.getInstance().getCurrentActivity() instanceof LauncherActivity)) {
                        Intent intent = new Intent(CrystalApp.getInstance().getApplicationContext(), LauncherActivity.class);
                        intent.putExtra(LoginActivity.BD_PUSH_FROM_NOTICE_TAG, true);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        CrystalApp.getInstance().startActivity(intent);
                    }
                }
            }

            @Override
            public void onRequestDataError(Throwable e) {
                getView().onQueryPracticeDetailError(e.getMessage());
            }
        });
    }

    /**
     * 开始任务
     */
    @Override
    public void openTask(String userTaskId, String academicYear) {
        // academicYear arrives here already as a String and is put as is, while the detail queries
        // convert an int.
        Map<String, String> map = new HashMap<>();
        map.put("userTaskId", userTaskId);
        map.put("academicYear", academicYear);
        getModel().openTask(map, new CommonCallback<TrainingOpenTaskVo>() {
            @Override
            public void onResponse(Response<TrainingOpenTaskVo> response) {
                TrainingOpenTaskVo body = response.body();
                // A null body and a non-zero status share the failure path.
                if (body != null && body.getStatus() == 0) {
                    getView().onOpenTaskSuccess(body);
                } else {
                    // Failures are routed through onRequestDataError, so the view has a single
                    // error callback. With a null body the Throwable carries a null message, and
                    // onOpenTaskError receives null.
                    onRequestDataError(new Throwable(body != null ? body.getMessage() : null));
                }
            }

            @Override
            public void onRequestDataError(Throwable e) {
                getView().onOpenTaskError(e.getMessage());
            }
        });
    }
}
