/*
 * Plain data holder for one entry in a user's activity record. It records who acted (name, avatar,
 * gender and role), on which issue, with what text, media and score change, and when, as a
 * ready-made label. Every field is read and written through plain accessors with no validation or
 * derived values.
 */
package net.ralrivel.crystal.modules.askandanswer.vo;

import java.util.List;

public class IssueActionLog {
    /**
     * 头像存储名
     */
    private String createUserImagePath;
    /**
     * 创建人姓名
     */

    private String createUserRealName;
    /**
     * 性别  -1 未设置 0 男 1女
     */

    private int gender;

    /**
     * Text of the issue this entry refers to, stored apart from issueId with no check that the two
     * agree.
     */
    private String issueContent;

    /**
     * Preformatted display text rather than a timestamp, so it cannot be sorted or compared as a
     * time.
     */
    private String createTimeLabel;
    /**
     * 问题ID
     */
    private String issueId;
    /**
     * 增加学點
     */
    private String plusScore;
    /**
     * 用戶角色 1教師 2助教 3学生 5项目经理 13员工
     */
    private int roleType;
    /**
     * 学生姓名
     */
    private String studentRealName;
    /**
     * 记录类型 0提问，1回复 0新增，1更新，-1删除
     */
    private int type;
    /**
     * 图片素材列表
     */
    private List<FileInfoBean> imageFiles;
    /**
     * 语音素材列表
     */
    private List<FileInfoBean> audioFiles;

    public String getCreateTimeLabel() {
        return createTimeLabel;
    }

    public void setCreateTimeLabel(String createTimeLabel) {
        this.createTimeLabel = createTimeLabel;
    }

    public String getCreateUserImagePath() {
        return createUserImagePath;
    }

    public void setCreateUserImagePath(String createUserImagePath) {
        this.createUserImagePath = createUserImagePath;
    }

    public String getCreateUserRealName() {
        return createUserRealName;
    }

    public void setCreateUserRealName(String createUserRealName) {
        this.createUserRealName = createUserRealName;
    }

    /**
     * Returns the raw code, and values outside -1 to 1 are passed through unchanged.
     */
    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    /**
     * Returns the stored list itself, so changes made through it alter this object; it is null
     * until set.
     */
    public List<FileInfoBean> getImageFiles() {
        return imageFiles;
    }

    public void setImageFiles(List<FileInfoBean> imageFiles) {
        this.imageFiles = imageFiles;
    }

    public List<FileInfoBean> getAudioFiles() {
        return audioFiles;
    }

    public void setAudioFiles(List<FileInfoBean> audioFiles) {
        this.audioFiles = audioFiles;
    }

    public String getIssueContent() {
        return issueContent;
    }

    public void setIssueContent(String issueContent) {
        this.issueContent = issueContent;
    }

    public String getIssueId() {
        return issueId;
    }

    public void setIssueId(String issueId) {
        this.issueId = issueId;
    }

    /**
     * A String and not a number, so it must be parsed before any arithmetic, and it is null when
     * unset.
     */
    public String getPlusScore() {
        return plusScore;
    }

    public void setPlusScore(String plusScore) {
        this.plusScore = plusScore;
    }

    /**
     * The documented codes are not contiguous (1, 2, 3, 5, 13), so do not treat them as a range or
     * an array index; an unset value reads 0.
     */
    public int getRoleType() {
        return roleType;
    }

    public void setRoleType(int roleType) {
        this.roleType = roleType;
    }

    public String getStudentRealName() {
        return studentRealName;
    }

    public void setStudentRealName(String studentRealName) {
        this.studentRealName = studentRealName;
    }

    /**
     * The field note lists two code sets that both use 0 and 1, so the meaning of a value depends
     * on context this class does not hold.
     */
    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
