/*
 * Holds one subject card for the exercise home page: grade name and code, subject name, specialty
 * code and an icon resource id. The constructor sets every value and only getters follow, so an
 * instance never changes after it is built.
 */
package net.ralrivel.crystal.modules.exercise.entity;

/**
 * 课堂练习首页的一个学科
 */
public class ExerciseFirstpageEntity {

    private String gradeName;
    /**
     * 学科图标
     */
    private int imgResource;
    private String subjectName;
    private String gradeCode;
    private String specialtyCode;

    public ExerciseFirstpageEntity(String gradeName, int imgResource, String subjectName, String gradeCode, String specialtyCode) {
        this.gradeName = gradeName;
        this.imgResource = imgResource;
        this.subjectName = subjectName;
        this.gradeCode = gradeCode;
        this.specialtyCode = specialtyCode;
    }

    public String getGradeName() {
        return gradeName;
    }

    public int getImgResource() {
        return imgResource;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public String getGradeCode() {
        return gradeCode;
    }

    public String getSpecialtyCode() {
        return specialtyCode;
    }
}
