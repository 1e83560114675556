/*
 * View contract for the name-grid screen. The presenter calls the method matching the list it
 * fetched: a class's teachers, all its students, or one team's students. Each method receives a
 * list of that type.
 */
package net.ralrivel.crystal.modules.klass.view;

import java.util.List;

import net.ralrivel.aedu.mvp.IAeduMvpView;
import net.ralrivel.crystal.modules.klass.klassvo.KlassStudentAllVO;
import net.ralrivel.crystal.modules.klass.klassvo.KlassStudentTeamVO;
import net.ralrivel.crystal.modules.klass.klassvo.KlassTeacherDetailNameVO;

public interface IClassStuAndTeaDetailNameActivityView extends IAeduMvpView {
    /**
     * 展示老师详细列表
     * @param teacherDetailList
     */
    void showTeacherList(List<KlassTeacherDetailNameVO.TeacherDetail> teacherDetailList);

    void showStudentAll(List<KlassStudentAllVO.StudentAllListBean> studentAllListBeanList);

    void showStudentTeamDetail(List<KlassStudentTeamVO.StudentTeamBean> studentTeamBeanList);
}
