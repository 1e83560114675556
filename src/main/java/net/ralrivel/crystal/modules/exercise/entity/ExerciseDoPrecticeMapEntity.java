/*
 * Serializable holder for the three codes that pick a practice: grade, subject and textbook
 * version.
 */
package net.ralrivel.crystal.modules.exercise.entity;

import java.io.Serializable;

/**
 * Serializable, so the object can be passed through Java serialization; all three fields are
 * Strings, which serialize as-is, and each stays null until set.
 */
public class ExerciseDoPrecticeMapEntity implements Serializable {
    private String gradeCode;//年级code
    private String specialtyCode;//学科code
    private String courseVersionCode;//教材版本code

    public String getGradeCode() {
        return gradeCode;
    }

    public void setGradeCode(String gradeCode) {
        this.gradeCode = gradeCode;
    }

    public String getSpecialtyCode() {
        return specialtyCode;
    }

    public void setSpecialtyCode(String specialtyCode) {
        this.specialtyCode = specialtyCode;
    }

    public String getCourseVersionCode() {
        return courseVersionCode;
    }

    public void setCourseVersionCode(String courseVersionCode) {
        this.courseVersionCode = courseVersionCode;
    }
}
