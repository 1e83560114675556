/*
 * Holds one user's row in a class ranking as mutable fields behind plain getters and setters. No
 * method checks or converts a value, so whatever a caller sets is returned unchanged.
 */
package net.ralrivel.crystal.modules.klass.entity;

public class KlassRankingUser {
    private String absImagePath;    //	string
    private String realName;    //		string
    /**
     * Left unset, the rank reads as zero, the int default, which cannot be told apart from an
     * explicit zero.
     */
    private int studentScoreRank;	//学生积分排名	number
    private int score;	//		number
    private int goodFlag;	//	是否点赞 开关（0，未点赞，1，已点赞）	number
    /**
     * Stored as an int, so a count above Integer.MAX_VALUE cannot be held.
     */
    private int goodCount;	//	学生的被点赞总数	number

    public String getAbsImagePath() {
        return absImagePath;
    }

    public void setAbsImagePath(String absImagePath) {
        this.absImagePath = absImagePath;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public int getStudentScoreRank() {
        return studentScoreRank;
    }

    public void setStudentScoreRank(int studentScoreRank) {
        this.studentScoreRank = studentScoreRank;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public int getGoodFlag() {
        return goodFlag;
    }

    public void setGoodFlag(int goodFlag) {
        this.goodFlag = goodFlag;
    }

    public int getGoodCount() {
        return goodCount;
    }

    public void setGoodCount(int goodCount) {
        this.goodCount = goodCount;
    }
}
