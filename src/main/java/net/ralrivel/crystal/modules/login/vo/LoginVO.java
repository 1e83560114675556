/*
 * Models the login response: Gson maps loginId, the session key and a nested Student from the
 * JSON, alongside the fields of BaseResponseObj. Student carries the account profile as Strings
 * and int codes, three unannotated fields meant to be filled after parsing, and a helper that
 * splits the comma-separated push tags into a list. Both classes implement Serializable, so a
 * parsed login together with its Student can go through Java serialization.
 */
package net.ralrivel.crystal.modules.login.vo;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.ralrivel.crystal.http.BaseResponseObj;

public class LoginVO extends BaseResponseObj implements Serializable {

    @SerializedName("loginId")
    private String loginId;

    /**
     * The annotation binds the JSON key "KEY_SESSIONID", so renaming this field would not affect
     * parsing; the getter and setter keep the underscored spelling of the key instead of the field
     * name.
     */
    @SerializedName("KEY_SESSIONID")
    private String KEYSESSIONID;

    /**
     * Null when the response has no "student" object, so getStudent can return null.
     */
    @SerializedName("student")
    private Student student;

    public String getLoginId() {
        return loginId;
    }

    public void setLoginId(String loginId) {
        this.loginId = loginId;
    }

    public String getKEY_SESSIONID() {
        return KEYSESSIONID;
    }

    public void setKEY_SESSIONID(String KEY_SESSIONID) {
        this.KEYSESSIONID = KEY_SESSIONID;
    }

    public Student getStudent() {
        return student;
    }

    public void setStudent(Student student) {
        this.student = student;
    }

    /**
     * Static so Gson can create it without an enclosing LoginVO, and Serializable because
     * serializing a LoginVO that holds a non-null Student would otherwise throw
     * NotSerializableException.
     */
    public static class Student implements Serializable {

        @SerializedName("absImagePath")
        private String absImagePath;
        /**
         * The int fields read 0 when their key is absent and are stored unchecked; no range or
         * meaning for the codes is enforced here.
         */
        @SerializedName("academicYear")
        private int academicYear;
        @SerializedName("academicYearName")
        private String academicYearName;
        @SerializedName("accountType")
        private int accountType;
        @SerializedName("attachmentAllowedType")
        private int attachmentAllowedType;
        @SerializedName("gender")
        private int gender;
        @SerializedName("gradeCode")
        private String gradeCode;
        @SerializedName("gradeName")
        private String gradeName;
        @SerializedName("hasPassport")
        private int hasPassport;
        @SerializedName("id")
        private String id;
        @SerializedName("institution")
        private int institution;
        @SerializedName("isInit")
        private int isInit;
        @SerializedName("isInitPassword")
        private int isInitPassword;
        @SerializedName("isNewYear")
        private int isNewYear;
        @SerializedName("klassId")
        private String klassId;
        @SerializedName("klassName")
        private String klassName;
        /**
         * Raw comma-separated text; getPushTagsList splits it on demand and does not change this
         * field.
         */
        @SerializedName("pushTags")
        private String pushTags;
        @SerializedName("realName")
        private String realName;
        @SerializedName("roleType")
        private int roleType;
        @SerializedName("schoolCode")
        private String schoolCode;
        @SerializedName("schoolName")
        private String schoolName;
        @SerializedName("score")
        private int score;
        @SerializedName("teachingModel")
        private int teachingModel;
        @SerializedName("userName")
        private String userName;
        @SerializedName("validMobile")
        private String validMobile;

        // Not part of the login response; set locally with a fixed default
        private int schoolPersonaliseNameEnable = 2;
        /**
         * Like schoolPersonaliseNameEnable, this has no annotation: Gson would bind a JSON key
         * with the same name as the field, and otherwise it stays null until its setter is called.
         */
        private String schoolTaskPersonaliseName;
        private String schoolStatisticPersonaliseName;

        /**
         * Returns 2 unless the setter or a JSON key with the same name as the field has replaced
         * it, because Gson builds Student through its implicit no-argument constructor, which runs
         * the initializer.
         */
        public int getSchoolPersonaliseNameEnable() {
            return schoolPersonaliseNameEnable;
        }

        public void setSchoolPersonaliseNameEnable(int schoolPersonaliseNameEnable) {
            this.schoolPersonaliseNameEnable = schoolPersonaliseNameEnable;
        }

        public String getSchoolTaskPersonaliseName() {
            return schoolTaskPersonaliseName;
        }

        public void setSchoolTaskPersonaliseName(String schoolTaskPersonaliseName) {
            this.schoolTaskPersonaliseName = schoolTaskPersonaliseName;
        }

        public String getSchoolStatisticPersonaliseName() {
            return schoolStatisticPersonaliseName;
        }

        public void setSchoolStatisticPersonaliseName(String schoolStatisticPersonaliseName) {
            this.schoolStatisticPersonaliseName = schoolStatisticPersonaliseName;
        }

        public int getAttachmentAllowedType() {
            return attachmentAllowedType;
        }

        public void setAttachmentAllowedType(int attachmentAllowedType) {
            this.attachmentAllowedType = attachmentAllowedType;
        }

        public String getAbsImagePath() {
            return absImagePath;
        }

        public void setAbsImagePath(String absImagePath) {
            this.absImagePath = absImagePath;
        }

        public int getAcademicYear() {
            return academicYear;
        }

        public void setAcademicYear(int academicYear) {
            this.academicYear = academicYear;
        }

        public String getAcademicYearName() {
            return academicYearName;
        }

        public void setAcademicYearName(String academicYearName) {
            this.academicYearName = academicYearName;
        }

        public int getAccountType() {
            return accountType;
        }

        public void setAccountType(int accountType) {
            this.accountType = accountType;
        }

        public int getGender() {
            return gender;
        }

        public void setGender(int gender) {
            this.gender = gender;
        }

        public String getGradeCode() {
            return gradeCode;
        }

        public void setGradeCode(String gradeCode) {
            this.gradeCode = gradeCode;
        }

        public String getGradeName() {
            return gradeName;
        }

        public void setGradeName(String gradeName) {
            this.gradeName = gradeName;
        }

        public int getHasPassport() {
            return hasPassport;
        }

        public void setHasPassport(int hasPassport) {
            this.hasPassport = hasPassport;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public int getInstitution() {
            return institution;
        }

        public void setInstitution(int institution) {
            this.institution = institution;
        }

        public int getIsInit() {
            return isInit;
        }

        public void setIsInit(int isInit) {
            this.isInit = isInit;
        }

        public int getIsInitPassword() {
            return isInitPassword;
        }

        public void setIsInitPassword(int isInitPassword) {
            this.isInitPassword = isInitPassword;
        }

        public int getIsNewYear() {
            return isNewYear;
        }

        public void setIsNewYear(int isNewYear) {
            this.isNewYear = isNewYear;
        }

        public String getKlassId() {
            return klassId;
        }

        public void setKlassId(String klassId) {
            this.klassId = klassId;
        }

        public String getKlassName() {
            return klassName;
        }

        public void setKlassName(String klassName) {
            this.klassName = klassName;
        }

        public String getPushTags() {
            return pushTags;
        }

        public void setPushTags(String pushTags) {
            this.pushTags = pushTags;
        }

        public String getRealName() {
            return realName;
        }

        public void setRealName(String realName) {
            this.realName = realName;
        }

        public int getRoleType() {
            return roleType;
        }

        public void setRoleType(int roleType) {
            this.roleType = roleType;
        }

        public String getSchoolCode() {
            return schoolCode;
        }

        public void setSchoolCode(String schoolCode) {
            this.schoolCode = schoolCode;
        }

        public String getSchoolName() {
            return schoolName;
        }

        public void setSchoolName(String schoolName) {
            this.schoolName = schoolName;
        }

        public int getScore() {
            return score;
        }

        public void setScore(int score) {
            this.score = score;
        }

        public int getTeachingModel() {
            return teachingModel;
        }

        public void setTeachingModel(int teachingModel) {
            this.teachingModel = teachingModel;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getValidMobile() {
            return validMobile;
        }

        public void setValidMobile(String validMobile) {
            this.validMobile = validMobile;
        }

        /**
         * Splits pushTags into a new mutable list on every call, so editing the result never
         * touches pushTags; callers must check for null, because the method returns no empty list
         * for a missing value.
         */
        public List<String> getPushTagsList() {
            // A null or "" pushTags yields null, not an empty list.
            if (TextUtils.isEmpty(pushTags)) {
                return null;
            }
            // A fresh ArrayList is needed because the array from split cannot be grown, and the
            // result must be modifiable.
            List<String> list = new ArrayList<>();

            // String.split keeps inner empties and drops trailing ones, and does no trimming:
            // "a,,b" gives [a, "", b], "a,b," gives [a, b], "a, b" gives [a, " b"], and "," gives
            // an empty list.
            Collections.addAll(list, pushTags.split(","));
            return list;
        }
    }
}
