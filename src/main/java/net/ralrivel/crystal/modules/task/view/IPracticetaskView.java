/*
 * MVP view contract for the task detail screen. It receives loaded or updated task details, a
 * notice for missing data, exam results or their absence, and commands to show loading or an
 * error.
 */
package net.ralrivel.crystal.modules.task.view;

import net.ralrivel.aedu.mvp.IAeduMvpView;
import net.ralrivel.crystal.dictionary.TaskTypeEnum;
import net.ralrivel.crystal.modules.task.vo.ExamStatisticsVO;
import net.ralrivel.crystal.modules.task.vo.TaskDetailVO;

/**
 * 作业视图接口
 */
public interface IPracticetaskView extends IAeduMvpView{
    /**
     * 刷新界面
     * @param taskDetailVO
     */
    void refreshTaskDetail(final TaskDetailVO taskDetailVO);

    /**
     * 更新详情页面内容
     * @param vo
     * @param taskTypeEnum
     */
    void upDataTaskDetail(TaskDetailVO vo,TaskTypeEnum taskTypeEnum);

    /**
     * 未找到任务相关数据
     */
    void refreshUnNormal();

    /**
     * 获取到考试结果
     * @param examStatistics
     */
    void onPracticeResultGot(ExamStatisticsVO examStatistics);

    void onPracticeNoResult();


    /**
     * These three let the presenter drive the loading indicator and the error tip.
     */
    void showLoading();

    void showError(String errorTip);

    void disLoading();
}
