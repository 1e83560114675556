/*
 * Response body for today's wrong-topic request; its single object goes to the view together with
 * the stored work list.
 */
package net.ralrivel.crystal.modules.home.entity;

import net.ralrivel.crystal.http.BaseResponseObj;

/**
 * 今日错题
 */

public class TodayWrongTopicVO extends BaseResponseObj{
    private TodayWrongTopic object;


    public TodayWrongTopic getObject() {
        return object;
    }

    public void setObject(TodayWrongTopic object) {
        this.object = object;
    }
}
