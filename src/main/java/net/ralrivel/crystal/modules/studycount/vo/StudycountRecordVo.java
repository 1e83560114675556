/*
 * Reply for redo records as a list of date groups. Each group holds its date and the records made
 * on it, and the group's date can be copied onto each record with setDate.
 */
package net.ralrivel.crystal.modules.studycount.vo;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import net.ralrivel.crystal.http.BaseResponseObj;
import net.ralrivel.crystal.modules.studycount.entity.StudycountDataListItemEntity;

/**
 * Blind-spot redo records grouped by date.
 */
public class StudycountRecordVo extends BaseResponseObj {

    @SerializedName("list")
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One date and the records made on it.
     */
    public static class ListBean {
        @SerializedName("date")
        private String date;
        /**
         * The JSON key errorLogs maps to the group's records.
         */
        @SerializedName("errorLogs")
        private List<StudycountDataListItemEntity> errorLogs;

        public String getDate() {
            return date;
        }

        public List<StudycountDataListItemEntity> getErrorLogs() {
            return errorLogs;
        }
    }
}
