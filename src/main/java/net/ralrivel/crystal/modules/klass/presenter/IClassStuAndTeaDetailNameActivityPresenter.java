/*
 * Presenter contract for the name detail screen. Each method takes a request map for the model and
 * delivers a list to the view. The concrete presenter adds showDetailName outside this contract.
 */
package net.ralrivel.crystal.modules.klass.presenter;

import java.util.Map;

import net.ralrivel.aedu.mvp.IAeduMvpPresenter;
import net.ralrivel.crystal.modules.klass.model.IClassStuAndTeaDetailNameActivityModel;
import net.ralrivel.crystal.modules.klass.view.IClassStuAndTeaDetailNameActivityView;

public interface IClassStuAndTeaDetailNameActivityPresenter extends IAeduMvpPresenter<IClassStuAndTeaDetailNameActivityView, IClassStuAndTeaDetailNameActivityModel> {
    void getTeacherDetailName(Map getTeacherDetailNameMap);// 调用老师列表

    void getStudentNameAll(Map getStudentNameAllMap);  //调用学生姓名列表

    void getStudentNameTeamDetail(Map getStudentNameTeamDetailMap); //调用姓名对应小组列表
}
