/*
 * Response wrapping the list of grades, each with its own subjects; the list is null until
 * assigned.
 */
package net.ralrivel.crystal.modules.learn.vo;

import java.util.List;

import net.ralrivel.crystal.http.BaseResponseObj;
import net.ralrivel.crystal.modules.learn.entity.Grade;

/**
 * 听课的年级和学科列表
 */
public class GradeVO extends BaseResponseObj {

    private List<Grade> list;

    public List<Grade> getList() {
        return list;
    }
}
