/*
 * One page of listening courses plus paging info in LoginPageEntity, whose pageNo and totalPages
 * show whether another page exists.
 */
package net.ralrivel.crystal.modules.learn.vo;

import java.util.List;

import net.ralrivel.crystal.http.BaseResponseObj;
import net.ralrivel.crystal.modules.learn.entity.Lesson;
import net.ralrivel.crystal.modules.login.entity.LoginPageEntity;

/**
 * 听课课程分页列表
 */
public class LearnSimpleCourseVO extends BaseResponseObj {

    private List<Lesson> list;
    private LoginPageEntity page;

    public List<Lesson> getList() {
        return list;
    }

    public LoginPageEntity getPage() {
        return page;
    }
}
