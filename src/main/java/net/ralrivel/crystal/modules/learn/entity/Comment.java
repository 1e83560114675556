/*
 * A comment on a lesson: author name, avatar path, text, and creation time held as a Date. All
 * fields are read-only here.
 */
package net.ralrivel.crystal.modules.learn.entity;

import java.util.Date;

/**
 * 课时评论
 */
public class Comment {

    private String realName;
    private String absImagePath;
    private String content;
    /**
     * 评论时间（yyyy-MM-dd HH:mm:ss）
     */
    private Date createTime;

    public String getRealName() {
        return realName;
    }

    public String getAbsImagePath() {
        return absImagePath;
    }

    public String getContent() {
        return content;
    }

    public Date getCreateTime() {
        return createTime;
    }
}
