package net.ralrivel.crystal.modules.learn.view;

import java.util.List;
import java.util.Map;

import net.ralrivel.aedu.mvp.IAeduMvpView;
import net.ralrivel.crystal.modules.learn.entity.ActivityInfo;
import net.ralrivel.crystal.modules.learn.vo.LearnColumnLessonListVO;

/*
* @className：ILearnColumnLessonListView
 * @description：栏目课程列表视图
 *
 */
public interface ILearnColumnLessonListView extends IAeduMvpView {
    /**
     * 初始化活动列表
     * @param list
     */
    void initActivityList(List<ActivityInfo> list);

    /**
     * 更新活动列表
     * @param list
     */
    void updateActivityList(List<ActivityInfo> list);

    /**
     * 设置课程list
     * @param vo
     */
    void setLearnColumnLessonListVo(LearnColumnLessonListVO vo);

    /**
     * 更新星级
     * @param map
     */
    void updateStarCount(Map map);
    /**
     * 更新分页数据
     * @param pageNo
     * @param totalPages
     */
    void updatePageNoAndTotalPages(int pageNo, int totalPages);

    /**
     * 加载更多
     * @param list
     */
    void loadMoreList(List<ActivityInfo> list);

    /**
     * 请求课程详情失败
     */
    void rquestLessonsFail();
    /**
     * 请求课程详情成功
     */
    void rquestLessonsSucc();
    /**
     * 请求结束
     */
    void requestComplete();
}
