/*
 * A school notification entry; it matches the class notification's shape but names the school
 * master instead of a class and teacher.
 */
package net.ralrivel.crystal.modules.notice.entity;

/**
 * 学校通知
 */
public class SchoolNotify {
    private String id;
    /**
     * 发布通知的校长姓名
     */
    private String schoolMasterName;
    private String absImagePath;
    private String title;
    private String content;
    /**
     * 创建时间，格式 yyyy-MM-dd HH:mm:ss
     */
    private String createTime;
    /**
     * 附件内容，没有附件时为空
     */
    private String attachmentExist;
    /**
     * Has a setter so the read state can be updated after parsing; all other fields only have
     * getters.
     */
    private boolean read;

    public String getId() {
        return id;
    }

    public String getSchoolMasterName() {
        return schoolMasterName;
    }

    public String getAbsImagePath() {
        return absImagePath;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }

    /**
     * Test for null or empty to decide whether to show an attachment, since the value is content
     * rather than a flag.
     */
    public String getAttachmentExist() {
        return attachmentExist;
    }

    public boolean isRead() {
        return read;
    }

    public void setRead(boolean read) {
        this.read = read;
    }
}
