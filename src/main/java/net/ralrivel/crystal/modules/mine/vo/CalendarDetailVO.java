/*
 * Carries one calendar day: three summary values as strings, plus that day's study records with
 * name, label, subject and start time.
 */
package net.ralrivel.crystal.modules.mine.vo;

import java.util.List;

import net.ralrivel.crystal.http.BaseResponseObj;

/**
 * 学习日历某一天的学习记录
 */
public class CalendarDetailVO extends BaseResponseObj {
    /**
     * Inside this class the simple name Object refers to the nested type below, not
     * java.lang.Object, so the field and getter return that nested type.
     */
    private Object object;

    public Object getObject() {
        return object;
    }

    /**
     * 当天的统计与记录列表
     */
    public static class Object {
        /**
         * The three summary values stay strings as received, so any arithmetic or numeric
         * comparison needs parsing first.
         */
        private String taskCompleteCount;
        private String videoLength;
        private String questionCount;
        private List<MobileStudyRecordByDayVOList> mobileStudyRecordByDayVOList;

        public String getTaskCompleteCount() {
            return taskCompleteCount;
        }

        public String getVideoLength() {
            return videoLength;
        }

        public String getQuestionCount() {
            return questionCount;
        }

        public List<MobileStudyRecordByDayVOList> getMobileStudyRecordByDayVOList() {
            return mobileStudyRecordByDayVOList;
        }

        /**
         * 一条学习记录
         */
        public static class MobileStudyRecordByDayVOList {
            private String name;
            private String label;
            private String specialtyName;
            private String startTime;

            public String getName() {
                return name;
            }

            public String getLabel() {
                return label;
            }

            public String getSpecialtyName() {
                return specialtyName;
            }

            public String getStartTime() {
                return startTime;
            }
        }
    }
}
