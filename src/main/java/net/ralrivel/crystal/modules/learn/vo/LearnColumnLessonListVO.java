/*
 * Response body for a column's lesson list: the SubjectLesson itself, its ActivityInfo entries,
 * and paging data held in a LoginPageEntity.
 */
package net.ralrivel.crystal.modules.learn.vo;

import java.util.List;

import net.ralrivel.crystal.http.BaseResponseObj;
import net.ralrivel.crystal.modules.learn.entity.ActivityInfo;
import net.ralrivel.crystal.modules.learn.entity.SubjectLesson;
import net.ralrivel.crystal.modules.login.entity.LoginPageEntity;

public class LearnColumnLessonListVO extends BaseResponseObj {

    private SubjectLesson object;
    /**
     * May be absent in a response, and readers see null in that case.
     */
    private List<ActivityInfo> list;
    private LoginPageEntity page;

    public SubjectLesson getObject() {
        return object;
    }

    public void setObject(SubjectLesson object) {
        this.object = object;
    }

    public List<ActivityInfo> getList() {
        return list;
    }

    public void setList(List<ActivityInfo> list) {
        this.list = list;
    }

    public LoginPageEntity getPage() {
        return page;
    }

    public void setPage(LoginPageEntity page) {
        this.page = page;
    }
}
