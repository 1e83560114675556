/*
 * Holds one reply with its author, counts, flags, attachments and nested replies, along with
 * fields that repeat the topic and teacher details. Its own replyList holds further instances of
 * this class, so replies can form a tree of any depth. Every member is a plain getter or setter
 * without checks, so values are kept exactly as set, and ints left unset read as 0.
 */
package net.ralrivel.crystal.modules.taskdiscuss.entity;

import java.util.List;

/**
 * Fields are declared in several groups between the accessors; each getter pairs with the field of
 * the same name.
 */
public class ReplyListEntity {
    /**
     * Kept as set; nothing here assigns or checks the floor number.
     */
    private int floor;
    private int repliedCount;
    private String teacherName;
    private String userId;
    private String userImagePath;
    private String userName;
    /**
     * Stored on each reply; this class never compares it with userId.
     */
    private String currentUserId;

    /**
     * The teacher and topic fields let a reply also carry the topic details, for example when a
     * node stands for the topic itself.
     */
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

    /**
     * The field and accessor are spelled dicussTopicId here, while the list and topic entities use
     * discussTopicId, so copying between them needs the names matched by hand.
     */
    public String getDicussTopicId() {
        return dicussTopicId;
    }

    public void setDicussTopicId(String dicussTopicId) {
        this.dicussTopicId = dicussTopicId;
    }

    private String teacherId;
    private String teacherImagePath;
    private String topicContent;
    private String topicCreateTime;
    private String topicTitle;
    private String dicussTopicId;

    public String getUserImagePath() {
        return userImagePath;
    }

    public void setUserImagePath(String userImagePath) {
        this.userImagePath = userImagePath;
    }

    /**
     * Gender is a raw int code; this class does not interpret it.
     */
    public int getUserGender() {
        return userGender;
    }

    public void setUserGender(int userGender) {
        this.userGender = userGender;
    }

    private int userGender;

    public int getTeacherGender() {
        return teacherGender;
    }

    public void setTeacherGender(int teacherGender) {
        this.teacherGender = teacherGender;
    }

    private int teacherGender;

    public String getCurrentUserId() {
        return currentUserId;
    }

    public void setCurrentUserId(String currentUserId) {
        this.currentUserId = currentUserId;
    }

    /**
     * Stored apart from userImagePath; neither path is derived from the other here.
     */
    public String getAbsUserImagePath() {
        return absUserImagePath;
    }

    public void setAbsUserImagePath(String absUserImagePath) {
        this.absUserImagePath = absUserImagePath;
    }

    private String absUserImagePath;

    /**
     * Every is-prefixed int is a raw code. isFinal and isExistUserGood use the same 1 and 2 codes
     * that ConclusionEnum and ThumsUpEnum can parse, but this class never converts them.
     */
    private int goodCount;
    private List<ImageAttachmentListEntity> imageAttachmentList;
    private int isBest;
    private int isDeleted;
    private int isExistUserGood;
    private int isFinal;
    private int isMasked;
    private int isTop;
    private List<OtherAttachmentListEntity> otherAttachmentList;
    private String replyContent;
    private String replyId;

    /**
     * Returns the held list itself, not a copy, so changes made through it change this reply's
     * children; it is null until set.
     */
    public List<ReplyListEntity> getReplyList() {
        return replyList;
    }

    public void setReplyList(List<ReplyListEntity> replyList) {
        this.replyList = replyList;
    }

    /**
     * Nested replies of the same type; a reply with no children may hold null or an empty list.
     */
    private List<ReplyListEntity> replyList;


    private String replyTime;
    private int userRoleType;

    /**
     * No range check: negative or zero values are stored unchanged.
     */
    public void setFloor(int floor) {
        this.floor = floor;
    }

    public void setRepliedCount(int repliedCount) {
        this.repliedCount = repliedCount;
    }

    public void setGoodCount(int goodCount) {
        this.goodCount = goodCount;
    }

    public void setImageAttachmentList(List<ImageAttachmentListEntity> imageAttachmentList) {
        this.imageAttachmentList = imageAttachmentList;
    }

    public void setIsBest(int isBest) {
        this.isBest = isBest;
    }

    public void setIsDeleted(int isDeleted) {
        this.isDeleted = isDeleted;
    }

    public void setIsExistUserGood(int isExistUserGood) {
        this.isExistUserGood = isExistUserGood;
    }

    public void setIsFinal(int isFinal) {
        this.isFinal = isFinal;
    }

    public void setIsMasked(int isMasked) {
        this.isMasked = isMasked;
    }

    public void setIsTop(int isTop) {
        this.isTop = isTop;
    }

    public void setOtherAttachmentList(List<OtherAttachmentListEntity> otherAttachmentList) {
        this.otherAttachmentList = otherAttachmentList;
    }

    public void setReplyContent(String replyContent) {
        this.replyContent = replyContent;
    }

    public void setReplyId(String replyId) {
        this.replyId = replyId;
    }

    public void setReplyTime(String replyTime) {
        this.replyTime = replyTime;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public int getIsBest() {
        return isBest;
    }

    public int getUserRoleType() {
        return userRoleType;
    }

    public void setUserRoleType(int userRoleType) {
        this.userRoleType = userRoleType;
    }

    public int getFloor() {
        return floor;
    }

    public int getRepliedCount() {
        return repliedCount;
    }

    public int getGoodCount() {
        return goodCount;
    }

    /**
     * Returns the stored list reference, which may be null when the reply has no image attachments
     * set.
     */
    public List<ImageAttachmentListEntity> getImageAttachmentList() {
        return imageAttachmentList;
    }


    public int getIsDeleted() {
        return isDeleted;
    }

    public int getIsExistUserGood() {
        return isExistUserGood;
    }

    public int getIsFinal() {
        return isFinal;
    }

    public int getIsMasked() {
        return isMasked;
    }

    public int getIsTop() {
        return isTop;
    }

    public List<OtherAttachmentListEntity> getOtherAttachmentList() {
        return otherAttachmentList;
    }

    public String getReplyContent() {
        return replyContent;
    }

    public String getReplyId() {
        return replyId;
    }

    public String getReplyTime() {
        return replyTime;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }
}
