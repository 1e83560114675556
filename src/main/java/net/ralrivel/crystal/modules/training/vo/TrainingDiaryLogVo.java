/*
 * Holds a list of training study log entries, each with a record time, content text and a study
 * length in seconds.
 */
package net.ralrivel.crystal.modules.training.vo;

import java.util.List;

import net.ralrivel.crystal.http.BaseResponseObj;

/**
 * 培优学习日志
 */
public class TrainingDiaryLogVo extends BaseResponseObj {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        /**
         * 记录时间
         */
        private String createTime;
        /**
         * 学习内容
         */
        private String content;
        /**
         * 学习时长（秒）
         */
        private int length;

        public String getCreateTime() {
            return createTime;
        }

        public String getContent() {
            return content;
        }

        /**
         * Seconds, so 125 means two minutes and five seconds; any formatting into minutes is left
         * to the caller.
         */
        public int getLength() {
            return length;
        }
    }
}
