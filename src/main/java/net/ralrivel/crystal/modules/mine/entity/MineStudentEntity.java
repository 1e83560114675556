/*
 * Holds a student profile filled by Gson from the JSON keys named in the SerializedName
 * annotations. Most string getters never return null or empty: identifiers, the image path and the
 * grade code fall back to an empty string, display names fall back to the not_setted string
 * resource read through Res, and score falls back to "0". Birthday, validMobile and
 * gradeSimpleName are returned as stored, so they can be null.
 */
package net.ralrivel.crystal.modules.mine.entity;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import net.ralrivel.crystal.R;
import net.ralrivel.crystal.common.Res;

public class MineStudentEntity {

    @SerializedName("absImagePath")
    private String absImagePath;
    @SerializedName("areaName")
    private String areaName;
    @SerializedName("birthday")
    private String birthday;
    /**
     * Returned as stored; unlike the string fields it has no fallback, and a missing key leaves 0.
     */
    @SerializedName("gender")
    private int gender;
    @SerializedName("genderLabel")
    private String genderLabel;
    @SerializedName("gradeCode")
    private String gradeCode;
    @SerializedName("gradeName")
    private String gradeName;
    @SerializedName("gradeSimpleName")
    private String gradeSimpleName;
    @SerializedName("id")
    private String id;
    @SerializedName("klassId")
    private String klassId;
    @SerializedName("klassName")
    private String klassName;
    @SerializedName("realName")
    private String realName;
    @SerializedName("schoolId")
    private String schoolId;
    @SerializedName("schoolName")
    private String schoolName;
    @SerializedName("score")
    private String score;
    @SerializedName("userName")
    private String userName;
    @SerializedName("validMobile")
    private String validMobile;
    /**
     * Has no SerializedName, so Gson matches it by its field name; it starts at 2, which stays
     * when the JSON has no such key and nothing calls the setter.
     */
    private int learningLimit = 2;

    @SerializedName("teachingModel")
    private int teachingModel;

    public int getLearningLimit() {
        return learningLimit;
    }

    public void setLearningLimit(int learningLimit) {
        this.learningLimit = learningLimit;
    }

    public String getGradeSimpleName() {
        return gradeSimpleName;
    }

    public void setGradeSimpleName(String gradeSimpleName) {
        this.gradeSimpleName = gradeSimpleName;
    }

    public String getAbsImagePath() {
        // Null and "" both come back as "", so callers can use the path without a null check.
        return isEmpty(absImagePath) ? "" : absImagePath;
    }

    public void setAbsImagePath(String absImagePath) {
        this.absImagePath = absImagePath;
    }

    public String getAreaName() {
        // Null or empty gives the not_setted text, so the value is always displayable; the gender
        // label, grade, class, real name, school and user name getters use the same fallback.
        return isEmpty(areaName) ? Res.getString(R.string.not_setted) : areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public String getGenderLabel() {
        return isEmpty(genderLabel) ? Res.getString(R.string.not_setted) : genderLabel;
    }

    public void setGenderLabel(String genderLabel) {
        this.genderLabel = genderLabel;
    }

    public String getGradeCode() {
        return isEmpty(gradeCode) ? "" : gradeCode;
    }

    public void setGradeCode(String gradeCode) {
        this.gradeCode = gradeCode;
    }

    public String getGradeName() {
        return isEmpty(gradeName) ? Res.getString(R.string.not_setted) : gradeName;
    }

    public void setGradeName(String gradeName) {
        this.gradeName = gradeName;
    }

    public String getId() {
        return isEmpty(id) ? "" : id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getKlassId() {
        return isEmpty(klassId) ? "" : klassId;
    }

    public void setKlassId(String klassId) {
        this.klassId = klassId;
    }

    public String getKlassName() {
        return isEmpty(klassName) ? Res.getString(R.string.not_setted) : klassName;
    }

    public void setKlassName(String klassName) {
        this.klassName = klassName;
    }

    public String getValidMobile() {
        // Returned as stored; a missing mobile stays null here.
        return validMobile;
    }

    public void setValidMobile(String mobile) {
        this.validMobile = mobile;
    }

    public String getRealName() {
        return isEmpty(realName) ? Res.getString(R.string.not_setted) : realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getSchoolId() {
        return isEmpty(schoolId) ? "" : schoolId;
    }

    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId;
    }

    public String getSchoolName() {
        return isEmpty(schoolName) ? Res.getString(R.string.not_setted) : schoolName;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getScore() {
        // A missing score reads as "0", so a caller parsing it as a number gets 0 instead of
        // failing on null.
        return isEmpty(score) ? "0" : score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getUserName() {
        return isEmpty(userName) ? Res.getString(R.string.not_setted) : userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    private boolean isEmpty(String in) {
        // TextUtils.isEmpty is true for both null and a zero-length string, so whitespace-only
        // text counts as present and is returned unchanged.
        return TextUtils.isEmpty(in);
    }

    public int getTeachingModel() {
        return teachingModel;
    }

    public void setTeachingModel(int teachingModel) {
        this.teachingModel = teachingModel;
    }
}
