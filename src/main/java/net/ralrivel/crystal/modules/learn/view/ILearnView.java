package net.ralrivel.crystal.modules.learn.view;

import java.util.List;

import net.ralrivel.aedu.mvp.IAeduMvpView;
import net.ralrivel.crystal.modules.learn.entity.Grade;
import net.ralrivel.crystal.modules.learn.entity.Lesson;

/*
* @className：ILearnView
 * @description：学习页面View层
 *
 */
public interface ILearnView extends IAeduMvpView {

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

    /**
     * 更新分页数据
     * @param pageNo
     * @param totalPages
     */
    void updatePageNoAndTotalPages(int pageNo, int totalPages);

    /**
     * 隐藏和展示UI
     * @param show
     */
    void changeViewVisibility(boolean show);

    /**
     * 没有科目选项
     */
    void noGrade();

    /**
     * 初始化科目选项
     * @param itemList
     */
    void initGradeAndSpecial(List<Grade> itemList);

    /**
     * 初始化list
     * @param lessonList
     */
    void initLessonList(List<Lesson> lessonList);

    /**
     * 刷新list
     * @param lessonList
     */
    void updateLessonList(List<Lesson> lessonList);

    /**
     * 加载更多list
     * @param lessonList
     */
    void loadMoreLessonList(List<Lesson> lessonList);

    /**
     * 更新科目和专业名称code
     * @param gradeCode
     * @param specialtyCode
     */
    void updateGradeCodeAndSpecialtyCode(String gradeCode, String specialtyCode);

    /**
     * 更新标题文本
     * @param titleName
     */
    void updateTitleShow(String titleName);
}
