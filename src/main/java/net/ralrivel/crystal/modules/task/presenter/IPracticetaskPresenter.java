package net.ralrivel.crystal.modules.task.presenter;

import java.util.Map;

import net.ralrivel.aedu.mvp.IAeduMvpPresenter;
import net.ralrivel.crystal.dictionary.TaskTypeEnum;
import net.ralrivel.crystal.modules.task.model.IPracticetaskModel;
import net.ralrivel.crystal.modules.task.view.IPracticetaskView;

/**
 * The update methods take a TaskTypeEnum.
 */
public interface IPracticetaskPresenter extends IAeduMvpPresenter<IPracticetaskView, IPracticetaskModel> {

    /**
     * 查询成绩
     */
    public void queryAnalyze(Map map);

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
    public void upDataPracticeDetail(String taskId, int academicYear, TaskTypeEnum taskTypeEnum);

    /**
     * 更新作业任务状态(消息)
     *
     * @param taskId
     */
    public void upDataPracticeDetailFromNotice(String taskId, TaskTypeEnum taskTypeEnum);
}
