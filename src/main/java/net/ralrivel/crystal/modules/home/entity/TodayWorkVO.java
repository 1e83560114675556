/*
 * Response body of the today-work request; its list of day groups is what TodayWorkCallBack stores
 * on the presenter.
 */
package net.ralrivel.crystal.modules.home.entity;

import java.util.List;

import net.ralrivel.crystal.http.BaseResponseObj;

/**
 * 今日作业
 */

public class TodayWorkVO extends BaseResponseObj {
    private List<TodayWorkListVO> list;

    public List<TodayWorkListVO> getList() {
        return list;
    }

    public void setList(List<TodayWorkListVO> list) {
        this.list = list;
    }
}
