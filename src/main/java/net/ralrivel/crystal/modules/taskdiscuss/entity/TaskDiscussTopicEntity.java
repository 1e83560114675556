/*
 * Holds one discussion topic with its teacher, text, attachments, groups and reply setting. Every
 * member is a plain accessor with no checks, and the lists are handed out as the same references
 * that were set.
 */
package net.ralrivel.crystal.modules.taskdiscuss.entity;

import java.util.List;

public class TaskDiscussTopicEntity {
    private String teacherImagePath;
    /**
     * Kept as set; nothing here checks it against the entries in groupList.
     */
    private String userGroupId;
    private String teacherId;

    public String getUserGroupId() {
        return userGroupId;
    }

    public void setUserGroupId(String userGroupId) {
        this.userGroupId = userGroupId;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public String getDiscussTopicId() {
        return discussTopicId;
    }

    public void setDiscussTopicId(String discussTopicId) {
        this.discussTopicId = discussTopicId;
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

    public String getTopicContent() {
        return topicContent;
    }

    public void setTopicContent(String topicContent) {
        this.topicContent = topicContent;
    }

    public String getTeacherId() {
        return teacherId;
    }

    public void setTeacherId(String teacherId) {
        this.teacherId = teacherId;
    }

    public String getCurrentUserId() {
        return currentUserId;
    }

    public void setCurrentUserId(String currentUserId) {
        this.currentUserId = currentUserId;
    }

    public int getIsFinal() {
        return isFinal;
    }

    public void setIsFinal(int isFinal) {
        this.isFinal = isFinal;
    }

    private String teacherName;
    private String topicContent;
    private String topicTitle;
    private String topicCreateTime;
    private String discussTopicId;
    private String currentUserId;
    /**
     * Primitive int, so an unset flag reads as 0, a value neither ConclusionEnum code uses.
     */
    private int isFinal;
    public String getTeacherImagePath() {
        return teacherImagePath;
    }

    public void setTeacherImagePath(String teacherImagePath) {
        this.teacherImagePath = teacherImagePath;
    }

    private List<ImageAttachmentListEntity> imageAttachmentList;
    private List<OtherAttachmentListEntity> otherAttachmentList;
    /**
     * Holds GroupListEntity entries; null until set.
     */
    private List<GroupListEntity> groupList;
    /**
     * A boxed Integer, so it can be null when no value was set, unlike isFinal, which defaults to
     * 0.
     */
    private Integer replyEnable;

    /**
     * May return null; unboxing it into an int, such as comparing it with a number, throws
     * NullPointerException when it was never set.
     */
    public Integer getReplyEnable() {
        return replyEnable;
    }

    public void setReplyEnable(Integer replyEnable) {
        this.replyEnable = replyEnable;
    }

    /**
     * Returns the stored reference, null when no image attachments were set.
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

    /**
     * Returns the stored list itself; edits through it change this topic's group list.
     */
    public List<GroupListEntity> getGroupList() {
        return groupList;
    }

    public void setGroupList(List<GroupListEntity> groupList) {
        this.groupList = groupList;
    }
}
