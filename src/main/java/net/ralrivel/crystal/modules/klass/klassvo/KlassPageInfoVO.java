/*
 * Response body for a class home page, holding the viewer's score ranking and the class's student
 * and teacher counts; all three are read-only ints that default to 0.
 */
package net.ralrivel.crystal.modules.klass.klassvo;

import net.ralrivel.crystal.http.BaseResponseObj;

/**
 * 班级首页信息：我的排名、学生人数、老师人数
 */
public class KlassPageInfoVO extends BaseResponseObj {
    /**
     * 我的积分排名
     */
    private int myScoreRanking;
    private int studentCount;
    private int teacherCount;

    public int getMyScoreRanking() {
        return myScoreRanking;
    }

    public int getStudentCount() {
        return studentCount;
    }

    public int getTeacherCount() {
        return teacherCount;
    }
}
