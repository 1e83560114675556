/*
 * Models the exercise home page reply. Its object carries the current grade, every selectable
 * grade grouped by school stage, and the subjects of the current grade. All nested types are
 * static and expose getters only, so callers read the values but never set them.
 */
package net.ralrivel.crystal.modules.exercise.vo;

import java.util.List;

import net.ralrivel.crystal.http.BaseResponseObj;

/**
 * 课堂练习首页：当前年级、可选年级和该年级的学科
 */
public class ExerciseFirstPageSubEntityVO extends BaseResponseObj {

    /**
     * The whole payload sits under this single object field of the reply.
     */
    private specialtyBeen object;

    public specialtyBeen getObject() {
        return object;
    }

    public static class specialtyBeen {
        /**
         * 当前年级
         */
        private String gradeName;
        private String gradeCode;
        /**
         * 按学段分组的年级
         */
        private List<StuGradesBean> stuGrades;
        /**
         * 当前年级的学科
         */
        private List<GradeSpecialtyListBean> gradeSpecialtyList;

        public String getGradeName() {
            return gradeName;
        }

        public String getGradeCode() {
            return gradeCode;
        }

        public List<StuGradesBean> getStuGrades() {
            return stuGrades;
        }

        public List<GradeSpecialtyListBean> getGradeSpecialtyList() {
            return gradeSpecialtyList;
        }

        /**
         * One school stage: its name and the grades under it, each grade a name and code pair.
         */
        public static class StuGradesBean {
            /**
             * 学段名称
             */
            private String levelName;
            private List<GradesBean> grades;

            public String getLevelName() {
                return levelName;
            }

            public List<GradesBean> getGrades() {
                return grades;
            }

            public static class GradesBean {
                private String gradeName;
                private String gradeCode;

                public String getGradeName() {
                    return gradeName;
                }

                public String getGradeCode() {
                    return gradeCode;
                }
            }
        }

        /**
         * One subject of the current grade. It repeats gradeCode alongside its own specialtyCode
         * and name.
         */
        public static class GradeSpecialtyListBean {
            private String gradeCode;
            private String specialtyCode;
            private String specialtyName;

            public String getGradeCode() {
                return gradeCode;
            }

            public String getSpecialtyCode() {
                return specialtyCode;
            }

            public String getSpecialtyName() {
                return specialtyName;
            }
        }
    }
}
