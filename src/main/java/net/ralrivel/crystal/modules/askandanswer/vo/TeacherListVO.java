/*
 * Response object extending BaseResponseObj that holds a list of TeacherImageEntity; the getter
 * returns the stored reference, which is null until set.
 */
package net.ralrivel.crystal.modules.askandanswer.vo;

import java.util.List;

import net.ralrivel.crystal.http.BaseResponseObj;

public class TeacherListVO extends BaseResponseObj {

    /**
     * 老师列表
     */
    private List<TeacherImageEntity> teacherList;

    public List<TeacherImageEntity> getTeacherList() {
        return teacherList;
    }

    public void setTeacherList(List<TeacherImageEntity> teacherList) {
        this.teacherList = teacherList;
    }
}
