/*
 * Plain data holder for one reply to a question. It holds the author's name, role code and two
 * avatar paths, the reply text with its image and audio files, and a display label for when it was
 * created. The accessors read and write the fields directly with no checks.
 */
package net.ralrivel.crystal.modules.askandanswer.vo;

import java.util.List;

public class IssueReply {
    /**
     * 头像存储名
     */
    private String absUserImagePath;
    /**
     * 内容
     */
    private String content;
    /**
     * 创建时间标签，例如 21:30、昨天、4月10日、2017-01-10
     */
    private String createTimeLabel;
    /**
     * 1教師 2助教 3学生 5项目经理 13员工
     */
    private int roleType;
    /**
     * 学生真实姓名
     */
    private String userRealName;
    /**
     * 学生图片路径
     */
    private String userImagePath;
    /**
     * 图片素材列表
     */
    private List<FileInfoBean> imageFiles;
    /**
     * 语音素材列表
     */
    private List<FileInfoBean> audioFiles;

    /**
     * Kept apart from userImagePath, and neither getter falls back to the other.
     */
    public String getAbsUserImagePath() {
        return absUserImagePath;
    }

    public void setAbsUserImagePath(String absUserImagePath) {
        this.absUserImagePath = absUserImagePath;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * Display text in mixed formats, not a sortable time.
     */
    public String getCreateTimeLabel() {
        return createTimeLabel;
    }

    public void setCreateTimeLabel(String createTimeLabel) {
        this.createTimeLabel = createTimeLabel;
    }

    /**
     * Uses the same non-contiguous codes as IssueActionLog (1, 2, 3, 5, 13), with no default, so
     * an unset value reads 0, which is none of them.
     */
    public int getRoleType() {
        return roleType;
    }

    public void setRoleType(int roleType) {
        this.roleType = roleType;
    }

    public String getUserRealName() {
        return userRealName;
    }

    public void setUserRealName(String userRealName) {
        this.userRealName = userRealName;
    }

    public String getUserImagePath() {
        return userImagePath;
    }

    public void setUserImagePath(String userImagePath) {
        this.userImagePath = userImagePath;
    }

    /**
     * Returns the stored list itself, so edits through it change this reply; it is null until set.
     */
    public List<FileInfoBean> getImageFiles() {
        return imageFiles;
    }

    public void setImageFiles(List<FileInfoBean> imageFiles) {
        this.imageFiles = imageFiles;
    }

    /**
     * Held separately from imageFiles, and either list may be null while the other is set.
     */
    public List<FileInfoBean> getAudioFiles() {
        return audioFiles;
    }

    public void setAudioFiles(List<FileInfoBean> audioFiles) {
        this.audioFiles = audioFiles;
    }
}
