/*
 * One page of lesson comments, the lesson they belong to, and paging info. The paging info reuses
 * the login module's LoginPageEntity, whose pageNo and totalPages show whether more pages remain.
 */
package net.ralrivel.crystal.modules.learn.vo;

import java.util.List;

import net.ralrivel.crystal.http.BaseResponseObj;
import net.ralrivel.crystal.modules.learn.entity.Comment;
import net.ralrivel.crystal.modules.learn.entity.SimpleCourseActivity;
import net.ralrivel.crystal.modules.login.entity.LoginPageEntity;

/**
 * 课时评论分页列表，object 为课时本身
 */
public class CommentVO extends BaseResponseObj {

    private List<Comment> list;
    private SimpleCourseActivity object;
    private LoginPageEntity page;

    public List<Comment> getList() {
        return list;
    }

    public SimpleCourseActivity getObject() {
        return object;
    }

    public LoginPageEntity getPage() {
        return page;
    }
}
