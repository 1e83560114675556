/*
 * One entry of the academic-year list in the error-question base data; it has only getters, so
 * nothing in this code changes it after creation.
 */
package net.ralrivel.crystal.modules.wrongtopics.entity;

/**
 * 学校学年（错题基础数据中的学年列表项）
 */
public class WrongTopicsSchoolAcademicYearEntity {

    /**
     * 学年，作为请求参数 academicYear 发送
     */
    private int academicYear;

    /**
     * 学年名称，用于学年选择器的显示
     */
    private String name;

    public int getAcademicYear() {
        return academicYear;
    }

    public String getName() {
        return name;
    }
}
