/*
 * Response body for the class flower ranking: one CurrentUser entry for the viewer and a list of
 * KlassAllBean rows for the whole class. The two nested types carry the same eight fields but are
 * distinct classes, so a CurrentUser value cannot be put in the list or passed where a row is
 * expected. Only the list rows have setters, and only for goodCount and goodFlag, so those two are
 * the only fields a caller can change on a row after the response is read.
 */
package net.ralrivel.crystal.modules.klass.klassvo;

import java.util.List;

import net.ralrivel.crystal.http.BaseResponseObj;

/**
 * 小红花排行：object 为当前学生，list 为全班排名
 */
public class KlassRankingVO extends BaseResponseObj {
    private CurrentUser object;
    private List<KlassAllBean> list;

    /**
     * Null until assigned, so check it before reading the viewer's rank or score.
     */
    public CurrentUser getObject() {
        return object;
    }

    public List<KlassAllBean> getList() {
        // Rows stay in the order the list holds them; nothing here sorts them by studentScoreRank.
        return list;
    }

    /**
     * 当前学生的排名信息
     */
    public static class CurrentUser {
        private String absImagePath;
        private int gender;
        private int goodCount;  //被点赞总数
        private int goodFlag;   //点赞标志：1 已点赞，2 未点赞
        private String klassStudentId;
        private String realName;
        private int score;      //小红花数量
        private int studentScoreRank;   //积分排名

        public String getAbsImagePath() {
            return absImagePath;
        }

        public int getGender() {
            return gender;
        }

        public int getGoodCount() {
            return goodCount;
        }

        public int getGoodFlag() {
            return goodFlag;
        }

        public String getKlassStudentId() {
            return klassStudentId;
        }

        public String getRealName() {
            return realName;
        }

        public int getScore() {
            return score;
        }

        public int getStudentScoreRank() {
            return studentScoreRank;
        }
    }

    /**
     * 班级中一名学生的排名信息
     */
    public static class KlassAllBean {
        private String absImagePath;
        private int gender;
        private int goodCount;  //被点赞总数
        private int goodFlag;   //点赞标志：1 已点赞，2 未点赞
        private String klassStudentId;
        private String realName;
        private int score;      //小红花数量
        private int studentScoreRank;   //积分排名

        public String getAbsImagePath() {
            return absImagePath;
        }

        public int getGender() {
            return gender;
        }

        public int getGoodCount() {
            return goodCount;
        }

        /**
         * Together with setGoodFlag, lets a caller update one row's like total and flag in place
         * without fetching the ranking again.
         */
        public void setGoodCount(int goodCount) {
            this.goodCount = goodCount;
        }

        public int getGoodFlag() {
            return goodFlag;
        }

        public void setGoodFlag(int goodFlag) {
            this.goodFlag = goodFlag;
        }

        public String getKlassStudentId() {
            return klassStudentId;
        }

        public String getRealName() {
            return realName;
        }

        public int getScore() {
            return score;
        }

        public int getStudentScoreRank() {
            return studentScoreRank;
        }
    }
}
