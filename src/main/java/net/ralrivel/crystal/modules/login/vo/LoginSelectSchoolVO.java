/*
 * Holds a parsed school-list response: Gson fills schoolList from the "schoolList" array, one
 * SchoolListEntity per element, alongside whatever BaseResponseObj carries. Each entity pairs
 * plain identifiers (id, code, name) with boolean flags and String label fields, each bound by
 * @SerializedName to its JSON key. The accessors are plain getters and setters with no checks or
 * conversions. The select field is the only entity field with no annotation.
 */
package net.ralrivel.crystal.modules.login.vo;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import net.ralrivel.crystal.http.BaseResponseObj;

public class LoginSelectSchoolVO extends BaseResponseObj {

    /**
     * Stays null when the response has no "schoolList" key, while an empty JSON array gives an
     * empty list, so callers have to handle both cases.
     */
    @SerializedName("schoolList")
    private List<SchoolListEntity> schoolList;

    public List<SchoolListEntity> getSchoolList() {
        return schoolList;
    }

    public void setSchoolList(List<SchoolListEntity> schoolList) {
        this.schoolList = schoolList;
    }

    /**
     * Static so Gson can create instances without an enclosing LoginSelectSchoolVO.
     */
    public static class SchoolListEntity {
        /**
         * id and code are kept as Strings exactly as sent; nothing here parses or validates them.
         */
        @SerializedName("id")
        private String id;
        @SerializedName("code")
        private String code;
        @SerializedName("name")
        private String name;
        /**
         * Primitive booleans such as this one read false when their key is absent, so after
         * parsing a missing flag looks the same as an explicit false.
         */
        @SerializedName("lastSchool")
        private boolean lastSchool;
        @SerializedName("valid")
        private boolean valid;
        /**
         * The label fields are Strings stored as received; nothing here derives them from the
         * boolean fields, so pairs such as cdnEnableLabel and cdnIsEnable are parsed independently
         * and can hold different values.
         */
        @SerializedName("institutionLabel")
        private String institutionLabel;
        @SerializedName("productVersionEnumLabel")
        private String productVersionEnumLabel;
        @SerializedName("institutionEnumLabel")
        private String institutionEnumLabel;
        @SerializedName("stateEnumLabel")
        private String stateEnumLabel;
        @SerializedName("configedEnumLabel")
        private String configedEnumLabel;
        @SerializedName("teachingModelEnumLabel")
        private String teachingModelEnumLabel;
        @SerializedName("deleteFlagLabel")
        private String deleteFlagLabel;
        @SerializedName("showProductVersion")
        private boolean showProductVersion;
        @SerializedName("isCrossLevelUpLabel")
        private String isCrossLevelUpLabel;
        /**
         * A single String despite the plural name; any list inside it stays packed in the string
         * and is not split here.
         */
        @SerializedName("schoolLevelLabels")
        private String schoolLevelLabels;
        @SerializedName("cdnEnableLabel")
        private String cdnEnableLabel;
        @SerializedName("pptSyncEnableLabel")
        private String pptSyncEnableLabel;
        @SerializedName("schoolDefaultShareLabel")
        private String schoolDefaultShareLabel;
        @SerializedName("isEnterSchoolLabel")
        private String isEnterSchoolLabel;
        @SerializedName("pptIsSync")
        private boolean pptIsSync;
        @SerializedName("deleted")
        private boolean deleted;
        @SerializedName("cdnIsEnable")
        private boolean cdnIsEnable;
        @SerializedName("pushedLabel")
        private String pushedLabel;
        @SerializedName("haveCloud")
        private boolean haveCloud;
        private boolean select;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public boolean isLastSchool() {
            return lastSchool;
        }

        public void setLastSchool(boolean lastSchool) {
            this.lastSchool = lastSchool;
        }

        public boolean isValid() {
            return valid;
        }

        public void setValid(boolean valid) {
            this.valid = valid;
        }

        public String getInstitutionLabel() {
            return institutionLabel;
        }

        public void setInstitutionLabel(String institutionLabel) {
            this.institutionLabel = institutionLabel;
        }

        public String getProductVersionEnumLabel() {
            return productVersionEnumLabel;
        }

        public void setProductVersionEnumLabel(String productVersionEnumLabel) {
            this.productVersionEnumLabel = productVersionEnumLabel;
        }

        public String getInstitutionEnumLabel() {
            return institutionEnumLabel;
        }

        public void setInstitutionEnumLabel(String institutionEnumLabel) {
            this.institutionEnumLabel = institutionEnumLabel;
        }

        public String getStateEnumLabel() {
            return stateEnumLabel;
        }

        public void setStateEnumLabel(String stateEnumLabel) {
            this.stateEnumLabel = stateEnumLabel;
        }

        public String getConfigedEnumLabel() {
            return configedEnumLabel;
        }

        public void setConfigedEnumLabel(String configedEnumLabel) {
            this.configedEnumLabel = configedEnumLabel;
        }

        public String getTeachingModelEnumLabel() {
            return teachingModelEnumLabel;
        }

        public void setTeachingModelEnumLabel(String teachingModelEnumLabel) {
            this.teachingModelEnumLabel = teachingModelEnumLabel;
        }

        public String getDeleteFlagLabel() {
            return deleteFlagLabel;
        }

        public void setDeleteFlagLabel(String deleteFlagLabel) {
            this.deleteFlagLabel = deleteFlagLabel;
        }

        public boolean isShowProductVersion() {
            return showProductVersion;
        }

        public void setShowProductVersion(boolean showProductVersion) {
            this.showProductVersion = showProductVersion;
        }

        /**
         * The getter keeps the "is" from the field name and adds "get" because the field is a
         * String, not a boolean.
         */
        public String getIsCrossLevelUpLabel() {
            return isCrossLevelUpLabel;
        }

        public void setIsCrossLevelUpLabel(String isCrossLevelUpLabel) {
            this.isCrossLevelUpLabel = isCrossLevelUpLabel;
        }

        public String getSchoolLevelLabels() {
            return schoolLevelLabels;
        }

        public void setSchoolLevelLabels(String schoolLevelLabels) {
            this.schoolLevelLabels = schoolLevelLabels;
        }

        public String getCdnEnableLabel() {
            return cdnEnableLabel;
        }

        public void setCdnEnableLabel(String cdnEnableLabel) {
            this.cdnEnableLabel = cdnEnableLabel;
        }

        public String getPptSyncEnableLabel() {
            return pptSyncEnableLabel;
        }

        public void setPptSyncEnableLabel(String pptSyncEnableLabel) {
            this.pptSyncEnableLabel = pptSyncEnableLabel;
        }

        public String getSchoolDefaultShareLabel() {
            return schoolDefaultShareLabel;
        }

        public void setSchoolDefaultShareLabel(String schoolDefaultShareLabel) {
            this.schoolDefaultShareLabel = schoolDefaultShareLabel;
        }

        public String getIsEnterSchoolLabel() {
            return isEnterSchoolLabel;
        }

        public void setIsEnterSchoolLabel(String isEnterSchoolLabel) {
            this.isEnterSchoolLabel = isEnterSchoolLabel;
        }

        /**
         * Bean naming for a boolean prepends "is" to the whole field name, which gives the doubled
         * prefix.
         */
        public boolean isPptIsSync() {
            return pptIsSync;
        }

        public void setPptIsSync(boolean pptIsSync) {
            this.pptIsSync = pptIsSync;
        }

        public boolean isDeleted() {
            return deleted;
        }

        public void setDeleted(boolean deleted) {
            this.deleted = deleted;
        }

        public boolean isCdnIsEnable() {
            return cdnIsEnable;
        }

        public void setCdnIsEnable(boolean cdnIsEnable) {
            this.cdnIsEnable = cdnIsEnable;
        }

        public String getPushedLabel() {
            return pushedLabel;
        }

        public void setPushedLabel(String pushedLabel) {
            this.pushedLabel = pushedLabel;
        }

        public boolean isHaveCloud() {
            return haveCloud;
        }

        public void setHaveCloud(boolean haveCloud) {
            this.haveCloud = haveCloud;
        }

        /**
         * Reports only what setSelect or the optional "select" key stored; no other code in this
         * class changes it.
         */
        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
