/*
 * Plain data holder for one question in the viewed-questions list. It carries the same question
 * fields as IssueBean except student gender, and it adds a default image path. The two classes
 * share no common type, so converting between them means copying field by field. All accessors
 * store and return values unchanged.
 */
package net.ralrivel.crystal.modules.askandanswer.vo;

import java.util.List;

public class PeekIssueBean {
    /**
     * 学生头像绝对路径
     */
    private String absStudentImagePath;
    /**
     * 提问的内容
     */
    private String content;
    /**
     * 创建时间标签，例如 21:30、昨天、4月10日、2017-01-10
     */
    private String createTimeLabel;

    /**
     * Same name and type as the matching IssueBean field.
     */
    private String studentRealName;
    /**
     * 默认图路径
     */
    private String defaultImagePath;
    /**
     * 赞的数量
     */
    private int goodCount;
    /**
     * 图片素材列表
     */
    private List<FileInfoBean> imageFiles;
    /**
     * 语音素材列表
     */
    private List<FileInfoBean> audioFiles;
    /**
     * 是否最佳答案
     */
    private int isBest;
    /**
     * 教师是否回复
     */
    private int isReply;
    /**
     * 提问ID
     */
    private String issueId;
    /**
     * 新学生回复数量
     */
    private int newCount;
    /**
     * 查看次数
     */
    private int peekedCount;
    /**
     * 专业名称
     */
    private String specialtyName;
    /**
     * 学生头像路径
     */
    private String studentImagePath;

    /**
     * 老师姓名
     */
    private String teacherRealName;
    /**
     * 老师回复时间标签，例如 21:30、昨天、4月10日、2017-01-10
     */
    private String teacherReplyTimeLabel;

    /**
     * Separate from studentImagePath, and neither getter substitutes for the other.
     */
    public String getAbsStudentImagePath() {
        return absStudentImagePath;
    }

    public void setAbsStudentImagePath(String absStudentImagePath) {
        this.absStudentImagePath = absStudentImagePath;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * Mixed display formats, so do not parse this for sorting.
     */
    public String getCreateTimeLabel() {
        return createTimeLabel;
    }

    public void setCreateTimeLabel(String createTimeLabel) {
        this.createTimeLabel = createTimeLabel;
    }

    public String getStudentRealName() {
        return studentRealName;
    }

    public void setStudentRealName(String studentRealName) {
        this.studentRealName = studentRealName;
    }

    /**
     * A separate path with no fallback logic here tying it to the image lists.
     */
    public String getDefaultImagePath() {
        return defaultImagePath;
    }

    public void setDefaultImagePath(String defaultImagePath) {
        this.defaultImagePath = defaultImagePath;
    }

    /**
     * Stored as given, with no lower bound.
     */
    public int getGoodCount() {
        return goodCount;
    }

    public void setGoodCount(int goodCount) {
        this.goodCount = goodCount;
    }

    /**
     * Returns the stored list itself, and it is null until set.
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

    /**
     * An int flag, not a boolean, so compare it with a value.
     */
    public int getIsBest() {
        return isBest;
    }

    public void setIsBest(int isBest) {
        this.isBest = isBest;
    }

    /**
     * Same int-flag form as isBest; unset reads 0.
     */
    public int getIsReply() {
        return isReply;
    }

    public void setIsReply(int isReply) {
        this.isReply = isReply;
    }

    public String getIssueId() {
        return issueId;
    }

    public void setIssueId(String issueId) {
        this.issueId = issueId;
    }

    /**
     * Independent of isReply and peekedCount; no accessor updates another field.
     */
    public int getNewCount() {
        return newCount;
    }

    public void setNewCount(int newCount) {
        this.newCount = newCount;
    }

    /**
     * Stored as given, so local increments drift from the server until the data is reloaded.
     */
    public int getPeekedCount() {
        return peekedCount;
    }

    public void setPeekedCount(int peekedCount) {
        this.peekedCount = peekedCount;
    }

    public String getSpecialtyName() {
        return specialtyName;
    }

    public void setSpecialtyName(String specialtyName) {
        this.specialtyName = specialtyName;
    }

    public String getStudentImagePath() {
        return studentImagePath;
    }

    public void setStudentImagePath(String studentImagePath) {
        this.studentImagePath = studentImagePath;
    }

    public String getTeacherRealName() {
        return teacherRealName;
    }

    public void setTeacherRealName(String teacherRealName) {
        this.teacherRealName = teacherRealName;
    }

    /**
     * Same mixed display format as createTimeLabel.
     */
    public String getTeacherReplyTimeLabel() {
        return teacherReplyTimeLabel;
    }

    public void setTeacherReplyTimeLabel(String teacherReplyTimeLabel) {
        this.teacherReplyTimeLabel = teacherReplyTimeLabel;
    }
}
