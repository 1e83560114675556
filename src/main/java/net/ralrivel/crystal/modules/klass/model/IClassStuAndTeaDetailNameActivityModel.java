/*
 * Declares the model for the teacher and student detail screen. One method binds a list to a
 * GridView, and three start requests for teachers, all students, or students with teams, each
 * answering through a CommonCallback.
 */
package net.ralrivel.crystal.modules.klass.model;

import android.content.Context;
import android.widget.GridView;

import java.util.List;
import java.util.Map;

import net.ralrivel.aedu.mvp.IAeduMvpModel;
import net.ralrivel.crystal.common.CommonCallback;

public interface IClassStuAndTeaDetailNameActivityModel extends IAeduMvpModel {

    // 显示教师、学生详情
    void showDetailName(Context context, GridView detailnameGv, List details, String flag);

    void showTeacherDetailName(Map<String, String> detailNameMap, CommonCallback modelCallBack);    //请求接口调用回调

    void showStudentAll(Map<String, String> studentAddMap, CommonCallback modelCallBack);       // 全部学生(无分组)

    void showStudentTeam(Map<String, String> studentTeamMap, CommonCallback modelCallBack);     // 全部学生(有分组)

}
