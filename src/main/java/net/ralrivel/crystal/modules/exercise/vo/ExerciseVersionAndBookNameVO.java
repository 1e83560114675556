/*
 * Holds the course and textbook version response, whose JSON key "object" carries one CourseBean.
 * CourseBean gives a version alias, code and name, a list of CourseVersionsBean entries that each
 * add grade and specialty codes, and a list of PersonalCoursesBean entries that pair a course code
 * with a name. PersonalCoursesBean is also held by ExerciseChaptersVO.TopicBeen, and it is the
 * only type here that implements Serializable.
 */
package net.ralrivel.crystal.modules.exercise.vo;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import net.ralrivel.crystal.http.BaseResponseObj;

public class ExerciseVersionAndBookNameVO extends BaseResponseObj {


    /**
     * Read from the JSON key "object"; if that key is missing, getObject returns null and any
     * getter chained on it throws.
     */
    @SerializedName("object")
    private CourseBean object;

    public CourseBean getObject() {
        return object;
    }

    public void setObject(CourseBean object) {
        this.object = object;
    }

    /**
     * Not Serializable, unlike PersonalCoursesBean, so neither a CourseBean nor a
     * CourseVersionsBean can be written with Java serialization.
     */
    public static class CourseBean {

        /**
         * These accessors come before the field they use; Java allows members in any order, so
         * moving them changes nothing.
         */
        public String getStudyMarktopicCode() {
            return studyMarktopicCode;
        }

        public void setStudyMarktopicCode(String studyMarktopicCode) {
            this.studyMarktopicCode = studyMarktopicCode;
        }

        /**
         * These three use the same JSON keys as CourseVersionsBean, but they are read from the
         * CourseBean object itself, not from an entry of courseVersions.
         */
        @SerializedName("courseVersionAliasName")
        private String courseVersionAliasName;
        @SerializedName("courseVersionCode")
        private String courseVersionCode;
        @SerializedName("courseVersionName")
        private String courseVersionName;
        @SerializedName("courseVersions")
        private List<CourseVersionsBean> courseVersions;
        /**
         * The blank line after this annotation does not detach it: it still applies to
         * personalCourses, so Gson reads that list from the "personalCourses" key.
         */
        @SerializedName("personalCourses")

        private List<PersonalCoursesBean> personalCourses;
        private String studyMarktopicCode;

        public String getCourseVersionAliasName() {
            return courseVersionAliasName;
        }

        public void setCourseVersionAliasName(String courseVersionAliasName) {
            this.courseVersionAliasName = courseVersionAliasName;
        }

        public String getCourseVersionCode() {
            return courseVersionCode;
        }

        public void setCourseVersionCode(String courseVersionCode) {
            this.courseVersionCode = courseVersionCode;
        }

        public String getCourseVersionName() {
            return courseVersionName;
        }

        public void setCourseVersionName(String courseVersionName) {
            this.courseVersionName = courseVersionName;
        }

        public List<CourseVersionsBean> getCourseVersions() {
            return courseVersions;
        }

        public void setCourseVersions(List<CourseVersionsBean> courseVersions) {
            this.courseVersions = courseVersions;
        }

        public List<PersonalCoursesBean> getPersonalCourses() {
            return personalCourses;
        }

        public void setPersonalCourses(List<PersonalCoursesBean> personalCourses) {
            this.personalCourses = personalCourses;
        }

        /**
         * Each entry adds grade and specialty codes, kept as the Strings the JSON sends, alongside
         * the same alias, code and name keys.
         */
        public static class CourseVersionsBean {
            @SerializedName("courseVersionAliasName")
            private String courseVersionAliasName;
            @SerializedName("courseVersionCode")
            private String courseVersionCode;
            @SerializedName("courseVersionName")
            private String courseVersionName;
            @SerializedName("gradeCode")
            private String gradeCode;
            @SerializedName("specialtyCode")
            private String specialtyCode;

            public String getCourseVersionAliasName() {
                return courseVersionAliasName;
            }

            public void setCourseVersionAliasName(String courseVersionAliasName) {
                this.courseVersionAliasName = courseVersionAliasName;
            }

            public String getCourseVersionCode() {
                return courseVersionCode;
            }

            public void setCourseVersionCode(String courseVersionCode) {
                this.courseVersionCode = courseVersionCode;
            }

            public String getCourseVersionName() {
                return courseVersionName;
            }

            public void setCourseVersionName(String courseVersionName) {
                this.courseVersionName = courseVersionName;
            }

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
        }

        /**
         * Implements Serializable because ExerciseChaptersVO.TopicBeen keeps one in its
         * coursesBean field and is Serializable itself. Without it, serializing a TopicBeen that
         * holds a course would throw NotSerializableException.
         */
        public static class PersonalCoursesBean implements Serializable{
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
    }
}
