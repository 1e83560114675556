/*
 * A class notification entry with class and teacher names, a teacher image path, text, time,
 * attachment and a read flag that callers can change.
 */
package net.ralrivel.crystal.modules.notice.entity;

/**
 * 班级通知
 */
public class KlassNotify {
    private String id;
    private String className;
    private String teacherName;
    /**
     * 老师头像
     */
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
     * The only field with a setter, so read state can change after parsing while everything else
     * stays as received.
     */
    private boolean read;

    public String getId() {
        return id;
    }

    public String getClassName() {
        return className;
    }

    public String getTeacherName() {
        return teacherName;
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
     * A String, not a boolean: an empty or null value means the notification has no attachment.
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
