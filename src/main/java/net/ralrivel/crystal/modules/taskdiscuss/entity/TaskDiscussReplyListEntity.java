/*
 * Holds a discussion topic's header, meaning its teacher, title, content and attachments, together
 * with its list of replies. Each reply is a ReplyListEntity, which may in turn hold child replies,
 * so the whole thread hangs off replyList. Every member is a plain accessor with no checks or
 * copying.
 */
package net.ralrivel.crystal.modules.taskdiscuss.entity;

import java.util.List;

public class TaskDiscussReplyListEntity {
    private String currentUserId;
    private String discussTopicId;
    /**
     * Raw int flag as set; ints left unset read as 0, a code the enums do not map, so
     * ConclusionEnum.parse would return null for it.
     */
    private int isFinal;
    private String teacherId;
    private String teacherImagePath;
    private String teacherName;
    private String topicContent;
    private String topicCreateTime;
    private String topicTitle;
    /**
     * Top-level replies only; deeper replies are reached through each entry's own replyList.
     */
    private List<ReplyListEntity> replyList;
    /**
     * Raw int code, 0 if never set.
     */
    private int teacherGender;

    /**
     * Attachments of the topic itself; each reply keeps its own attachment lists.
     */
    private List<ImageAttachmentListEntity> imageAttachmentList;

    private List<OtherAttachmentListEntity> otherAttachmentList;

    public String getCurrentUserId() {
        return currentUserId;
    }

    public void setCurrentUserId(String currentUserId) {
        this.currentUserId = currentUserId;
    }

    public String getDiscussTopicId() {
        return discussTopicId;
    }

    public void setDiscussTopicId(String discussTopicId) {
        this.discussTopicId = discussTopicId;
    }

    public int getIsFinal() {
        return isFinal;
    }

    public void setIsFinal(int isFinal) {
        this.isFinal = isFinal;
    }

    /**
     * Returns the list reference itself, so edits through it change this entity's replies; it is
     * null if never set.
     */
    public List<ReplyListEntity> getReplyList() {
        return replyList;
    }

    public void setReplyList(List<ReplyListEntity> replyList) {
        this.replyList = replyList;
    }

    public String getTeacherId() {
        return teacherId;
    }

    public void setTeacherId(String teacherId) {
        this.teacherId = teacherId;
    }

    public String getTeacherImagePath() {
        return teacherImagePath;
    }

    public void setTeacherImagePath(String teacherImagePath) {
        this.teacherImagePath = teacherImagePath;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public String getTopicContent() {
        return topicContent;
    }

    public void setTopicContent(String topicContent) {
        this.topicContent = topicContent;
    }

    public String getTopicCreateTime() {
        return topicCreateTime;
    }

    public void setTopicCreateTime(String topicCreateTime) {
        this.topicCreateTime = topicCreateTime;
    }

    public String getTopicTitle() {
        return topicTitle;
    }

    public void setTopicTitle(String topicTitle) {
        this.topicTitle = topicTitle;
    }

    public int getTeacherGender() {
        return teacherGender;
    }

    public void setTeacherGender(int teacherGender) {
        this.teacherGender = teacherGender;
    }

    /**
     * Returns the stored reference, null when no attachment list was set.
     */
    public List<ImageAttachmentListEntity> getImageAttachmentList() {
        return imageAttachmentList;
    }

    public void setImageAttachmentList(List<ImageAttachmentListEntity> imageAttachmentList) {
        this.imageAttachmentList = imageAttachmentList;
    }

    public List<OtherAttachmentListEntity> getOtherAttachmentList() {
        return otherAttachmentList;
    }

    public void setOtherAttachmentList(List<OtherAttachmentListEntity> otherAttachmentList) {
        this.otherAttachmentList = otherAttachmentList;
    }
}
