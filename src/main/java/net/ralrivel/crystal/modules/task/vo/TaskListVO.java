/*
 * Response wrapper holding one list of DateTaskVO entries, read and replaced through a plain
 * getter and setter.
 */
package net.ralrivel.crystal.modules.task.vo;

import java.util.List;

import net.ralrivel.crystal.http.BaseResponseObj;

/**
 * 任务对象列表
 */
public class TaskListVO extends BaseResponseObj {

    private List<DateTaskVO> list;

    public List<DateTaskVO> getList() {
        return list;
    }

    public void setList(List<DateTaskVO> list) {
        this.list = list;
    }
}
