/*
 * Plain holder for one row of a topic list: the course it belongs to, a chapter name, a free flag,
 * a happy-point number, and flags marking the first row and the row where practice currently is.
 */
package net.ralrivel.crystal.modules.exercise.entity;

import net.ralrivel.crystal.modules.exercise.vo.ExerciseVersionAndBookNameVO;

public class ExerciseTopicEntity {

    /**
     * The nested course bean from ExerciseVersionAndBookNameVO, held by reference as the setter
     * receives it.
     */
    private ExerciseVersionAndBookNameVO.CourseBean.PersonalCoursesBean courseEntity;
    private String chapterName;
    /**
     * The booleans default to false and happyNum to 0.0 until their setters run, so a row built
     * without them reads as not free, not first and not the current practice position.
     */
    private boolean isFree;
    private double happyNum;
    private boolean isFirstItem;
    private boolean isPracticeHere;

    public ExerciseVersionAndBookNameVO.CourseBean.PersonalCoursesBean getCourseEntity() {
        return courseEntity;
    }

    public void setCourseEntity(ExerciseVersionAndBookNameVO.CourseBean.PersonalCoursesBean courseEntity) {
        this.courseEntity = courseEntity;
    }

    public String getChapterName() {
        return chapterName;
    }

    public void setChapterName(String chapterName) {
        this.chapterName = chapterName;
    }

    public boolean isFree() {
        return isFree;
    }

    public void setFree(boolean free) {
        isFree = free;
    }

    public double getHappyNum() {
        return happyNum;
    }

    public void setHappyNum(double happyNum) {
        this.happyNum = happyNum;
    }

    public boolean isFirstItem() {
        return isFirstItem;
    }

    public void setFirstItem(boolean firstItem) {
        isFirstItem = firstItem;
    }

    public boolean isPracticeHere() {
        return isPracticeHere;
    }

    public void setPracticeHere(boolean practiceHere) {
        isPracticeHere = practiceHere;
    }
}
