/*
 * Maps a response body that carries a list of a class's students onto objects that Gson fills by
 * the @SerializedName keys. Each student has image paths, score, rank and like data. Any fields
 * declared in the BaseResponseObj base are filled from the same body. If "list" is absent the list
 * stays null, so callers must check it before iterating.
 */
package net.ralrivel.crystal.modules.klass.klassvo;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import net.ralrivel.crystal.http.BaseResponseObj;

public class KlassStudentAllVO extends BaseResponseObj {
    /**
     * Gson sets this list from the JSON array under "list", keeping the order of the array.
     */
    @SerializedName("list")
    private List<StudentAllListBean> list;

    public List<StudentAllListBean> getList() {
        return list;
    }

    public void setList(List<StudentAllListBean> list) {
        this.list = list;
    }

    public static class StudentAllListBean {
        @SerializedName("absImagePath")
        private String absImagePath;
        /**
         * Kept as the raw number from the response; a missing key or a JSON null leaves it 0.
         */
        @SerializedName("gender")
        private int gender;
        @SerializedName("goodCount")
        private int goodCount;
        @SerializedName("goodFlag")
        private int goodFlag;
        @SerializedName("id")
        private String id;
        /**
         * imagePath and absImagePath are mapped from separate keys; neither is derived from the
         * other here.
         */
        @SerializedName("imagePath")
        private String imagePath;
        /**
         * Kept as one string exactly as sent, not split into separate roles.
         */
        @SerializedName("klassStudentRoles")
        private String klassStudentRoles;
        @SerializedName("realName")
        private String realName;
        @SerializedName("score")
        private int score;
        @SerializedName("studentScoreRank")
        private int studentScoreRank;
        @SerializedName("userName")
        private String userName;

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

        public int getGoodCount() {
            return goodCount;
        }

        public void setGoodCount(int goodCount) {
            this.goodCount = goodCount;
        }

        public int getGoodFlag() {
            return goodFlag;
        }

        public void setGoodFlag(int goodFlag) {
            this.goodFlag = goodFlag;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getKlassStudentRoles() {
            return klassStudentRoles;
        }

        public void setKlassStudentRoles(String klassStudentRoles) {
            this.klassStudentRoles = klassStudentRoles;
        }

        public String getRealName() {
            return realName;
        }

        public void setRealName(String realName) {
            this.realName = realName;
        }

        public int getScore() {
            return score;
        }

        public void setScore(int score) {
            this.score = score;
        }

        public int getStudentScoreRank() {
            return studentScoreRank;
        }

        public void setStudentScoreRank(int studentScoreRank) {
            this.studentScoreRank = studentScoreRank;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getImagePath() {
            return imagePath;
        }

        public void setImagePath(String imagePath) {
            this.imagePath = imagePath;
        }
    }
}
