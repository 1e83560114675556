/*
 * Gson-mapped course record holding a course code and a personal course name, read from the JSON
 * keys named in the annotations.
 */
package net.ralrivel.crystal.modules.exercise.entity;

import com.google.gson.annotations.SerializedName;

public class ExerciseCourseEntity {
    /**
     * Keeps the JSON key fixed even if the field is renamed.
     */
    @SerializedName("courseCode")
    private String courseCode;
    @SerializedName("personalCourseName")
    private String personalCourseName;

    public String getCourseCode() {
        return courseCode;
    }

    public void setCourseCode(String courseCode) {
        this.courseCode = courseCode;
    }

    public String getPersonalCourseName() {
        return personalCourseName;
    }

    public void setPersonalCourseName(String personalCourseName) {
        this.personalCourseName = personalCourseName;
    }
}
