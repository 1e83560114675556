/*
 * Read-only bean with no setters or logic; the getters return its four fields exactly as stored.
 */
package net.ralrivel.crystal.modules.home.entity;

/**
 * 首页用户信息：姓名、头像、小红花数、性别
 */
public class UserInfoVO {
    private String realName;
    private String absImagePath;
    /**
     * 小红花数
     */
    private int score;
    /**
     * 性别，1 男
     */
    private int gender;

    public String getRealName() {
        return realName;
    }

    public String getAbsImagePath() {
        return absImagePath;
    }

    public int getScore() {
        return score;
    }

    public int getGender() {
        return gender;
    }
}
