/*
 * Presenter contract for the microclass screen, pairing IMicroclassView with IMicroclassModel. In
 * MicroclassPresenter, taskId goes out as userTaskId and the time as timeConsume.
 */
package net.ralrivel.crystal.modules.task.presenter;

import net.ralrivel.aedu.mvp.IAeduMvpPresenter;
import net.ralrivel.crystal.modules.task.model.IMicroclassModel;
import net.ralrivel.crystal.modules.task.view.IMicroclassView;

public interface IMicroclassPresenter extends IAeduMvpPresenter<IMicroclassView, IMicroclassModel>{

    /**
     * 查看微课任务
     *
     * @param taskId
     */
    public void getMicroClassDetail(String taskId, int academicYear);

    //刷新学习时长
    public void refreshMicroClassTime(String taskId, String logId, int time, int academicYear);
}
