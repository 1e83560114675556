/*
 * One notice category row: a type code, the latest title and teacher name, and an unread count.
 */
package net.ralrivel.crystal.modules.notice.entity;

/**
 * 通知分类及其最新的一条通知
 */
public class NoticeEntity {
    /**
     * 消息类型：1 作业提醒，2 班级通知，3 学校通知，4 系统通知
     */
    private int messageType;
    /**
     * 最新一条通知的标题
     */
    private String title;
    private String teacherName;
    /**
     * 未读数
     */
    private int noReadNumber;

    public int getMessageType() {
        return messageType;
    }

    public String getTitle() {
        return title;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public int getNoReadNumber() {
        return noReadNumber;
    }
}
