package net.ralrivel.crystal.modules.task.presenter;

import net.ralrivel.aedu.mvp.IAeduMvpPresenter;
import net.ralrivel.crystal.modules.task.model.IPracticetaskModel;
import net.ralrivel.crystal.modules.task.view.ITaskTrainDetailView;

/**
 * openTask here takes the academic year as a String.
 */
public interface ITaskTrainDetailPresenter extends IAeduMvpPresenter<ITaskTrainDetailView, IPracticetaskModel> {

    /**
     * 查看作业
     *
     * @param taskId
     */
    public void queryPracticeDetail(String taskId, int academicYear);

    /**
     * 消息中心跳转--查看作业
     *
     * @param taskId
     */
    public void queryPracticeDetailFromNotice(String taskId);

    /**
     * 更新作业任务状态
     *
     * @param taskId
     */
    public void openTask(String taskId, String academicYear);
}
