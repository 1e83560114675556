/*
 * Maps a response body listing teachers onto objects Gson fills by the @SerializedName keys. Each
 * teacher has an image path, gender, id, name and two label strings. Any fields declared in the
 * BaseResponseObj base are filled from the same body. A body without "list" leaves the list null.
 */
package net.ralrivel.crystal.modules.klass.klassvo;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import net.ralrivel.crystal.http.BaseResponseObj;

public class KlassTeacherDetailNameVO extends BaseResponseObj {
    /**
     * Holds the JSON array under "list" in the order it arrives.
     */
    @SerializedName("list")
    private List<TeacherDetail> list;

    public List<TeacherDetail> getList() {
        return list;
    }

    public void setList(List<TeacherDetail> list) {
        this.list = list;
    }

    /**
     * One teacher entry; absent string keys stay null and an absent gender stays 0.
     */
    public static class TeacherDetail {
        @SerializedName("absImagePath")
        private String absImagePath;
        @SerializedName("gender")
        private int gender;
        @SerializedName("id")
        private String id;
        @SerializedName("realName")
        private String realName;
        /**
         * Stored as the text sent; nothing here looks it up from a code.
         */
        @SerializedName("roleTypeLabel")
        private String roleTypeLabel;
        @SerializedName("specialtyLabel")
        private String specialtyLabel;

        public String getAbsImagePath() {
            return absImagePath;
        }

        public void setAbsImagePath(String absImagePath) {
            this.absImagePath = absImagePath;
        }

        public int getGender() {
            return gender;
        }

        public void setGender(int gender) {
            this.gender = gender;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getRealName() {
            return realName;
        }

        public void setRealName(String realName) {
            this.realName = realName;
        }

        public String getRoleTypeLabel() {
            return roleTypeLabel;
        }

        public void setRoleTypeLabel(String roleTypeLabel) {
            this.roleTypeLabel = roleTypeLabel;
        }

        public String getSpecialtyLabel() {
            return specialtyLabel;
        }

        public void setSpecialtyLabel(String specialtyLabel) {
            this.specialtyLabel = specialtyLabel;
        }
    }
}
