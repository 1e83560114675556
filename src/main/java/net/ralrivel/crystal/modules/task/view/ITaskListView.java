package net.ralrivel.crystal.modules.task.view;

import java.util.List;

import net.ralrivel.aedu.mvp.IAeduMvpView;
import net.ralrivel.crystal.modules.task.vo.DateTaskVO;
import net.ralrivel.crystal.modules.task.vo.SubjectListVO;
import net.ralrivel.crystal.modules.task.vo.YearListVO;

/**
 * @ClassName: ITaskListView
 * @Description: 任务列表接口
 */

public interface ITaskListView extends IAeduMvpView{
    /**
     * 刷新学年列表
     */
    void refreshYearList(YearListVO yearListVO);

    /**
     * 刷新专业列表
     */
    void refreshSubjectList(SubjectListVO subjectListVO);


    /**
     * 页数变化加载更多数据
     * @param dateTasks
     */
    void loadMoreTaskList(List<DateTaskVO> dateTasks);


    /**
     * 学年，专业变化更新新数据
     * @param dateTasks
     */
    void updateDateTasks(List<DateTaskVO> dateTasks);


    /**
     * 加载更多失败
     */
    void loadMoreFail();

    /**
     * 初始化数据和页面
     * @param dateTasks
     */
    void initListData(List<DateTaskVO> dateTasks);
}
