/*
 * Models the academic-year list response: a default year and the years to choose from. Each year
 * has a number, a display name, and start and end dates kept as yyyy-MM-dd strings rather than
 * parsed dates. All values are read through getters only.
 */
package net.ralrivel.crystal.modules.task.vo;

import java.util.List;

import net.ralrivel.crystal.http.BaseResponseObj;

/**
 * 学年列表
 */
public class YearListVO extends BaseResponseObj {

    /**
     * 默认学年
     */
    private int defaultAcademicYear;
    private List<ListBean> list;

    /**
     * Returns 0 when the value was never assigned, since the field is a primitive int rather than
     * a nullable Integer.
     */
    public int getDefaultAcademicYear() {
        return defaultAcademicYear;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        /**
         * 学年
         */
        private int academicYear;
        /**
         * 学年名称
         */
        private String name;
        /**
         * 学年开始时间 yyyy-MM-dd
         */
        private String startTime;
        /**
         * 学年结束时间 yyyy-MM-dd
         */
        private String endTime;

        public int getAcademicYear() {
            return academicYear;
        }

        public String getName() {
            return name;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getEndTime() {
            return endTime;
        }
    }
}
