/*
 * Plain data holder for one question in a list. It holds the asker's name, gender and two avatar
 * paths, the question text and media, counts of likes, views and new replies, reply and
 * best-answer flags stored as ints, the specialty name, and the teacher's name with a reply-time
 * label. All fields pass through plain accessors with no checks, and nothing is derived from
 * anything else.
 */
package net.ralrivel.crystal.modules.askandanswer.vo;

import java.util.List;

public class IssueBean {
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
     * 性别 0男 1女
     */
    private int studentGender;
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
     * 学生姓名
     */
    private String studentRealName;
    /**
     * 老师姓名
     */
    private String teacherRealName;
    /**
     * 老师回复时间标签，例如 21:30、昨天、4月10日、2017-01-10
     */
    private String teacherReplyTimeLabel;

    /**
     * Holds a value separate from studentImagePath, and neither getter falls back to the other
     * when one is null.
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
     * Mixes clock, relative and date formats, so do not parse it back into a time for sorting.
     */
    public String getCreateTimeLabel() {
        return createTimeLabel;
    }

    public void setCreateTimeLabel(String createTimeLabel) {
        this.createTimeLabel = createTimeLabel;
    }

    /**
     * Only 0 and 1 are documented, unlike IssueActionLog, whose gender code also allows -1; other
     * values are kept as they are.
     */
    public int getStudentGender() {
        return studentGender;
    }

    public void setStudentGender(int studentGender) {
        this.studentGender = studentGender;
    }

    /**
     * A plain int that the setter stores as given, negatives included, without changing any other
     * field.
     */
    public int getGoodCount() {
        return goodCount;
    }

    public void setGoodCount(int goodCount) {
        this.goodCount = goodCount;
    }

    /**
     * Returns the stored list itself, not a copy, and it is null until set.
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
     * An int flag and not a boolean, so compare it with a value instead of using it directly as a
     * condition.
     */
    public int getIsBest() {
        return isBest;
    }

    public void setIsBest(int isBest) {
        this.isBest = isBest;
    }

    /**
     * Same int-flag form as isBest; an unset value reads 0.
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
     * Independent of isReply and peekedCount; none of these counters updates another.
     */
    public int getNewCount() {
        return newCount;
    }

    public void setNewCount(int newCount) {
        this.newCount = newCount;
    }

    /**
     * Stored as given, so a count incremented locally drifts from the server until the data is
     * reloaded.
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

    public String getStudentRealName() {
        return studentRealName;
    }

    public void setStudentRealName(String studentRealName) {
        this.studentRealName = studentRealName;
    }

    public String getTeacherRealName() {
        return teacherRealName;
    }

    public void setTeacherRealName(String teacherRealName) {
        this.teacherRealName = teacherRealName;
    }

    /**
     * Uses the same mixed display format as createTimeLabel.
     */
    public String getTeacherReplyTimeLabel() {
        return teacherReplyTimeLabel;
    }

    public void setTeacherReplyTimeLabel(String teacherReplyTimeLabel) {
        this.teacherReplyTimeLabel = teacherReplyTimeLabel;
    }
}
