/*
 * Holds the details of one training test report: correct rate, time used, whether the answer card
 * may be shown, subject code, the submit time inside a nested object, and the answer card as
 * per-question results. Every nested class is Serializable too, because the whole object travels
 * as an intent extra and a non-serializable member would make that fail.
 */
package net.ralrivel.crystal.modules.training.vo;

import java.io.Serializable;
import java.util.List;

import net.ralrivel.crystal.http.BaseResponseObj;

/**
 * 培优测验报告详情，作为 Serializable extra 传给 TrainingReportDetailsActivity
 */
public class TrainingReportDetailsVo extends BaseResponseObj implements Serializable {

    /**
     * 正确率（百分数）
     */
    private double rightRate;
    /**
     * 用时（秒）
     */
    private int timeConsume;
    /**
     * 是否可以查看答题卡
     */
    private boolean canShowAnswer;
    /**
     * 学科code
     */
    private String specialtyCode;
    private OtsDataDto otsDataDto;
    /**
     * 答题卡
     */
    private List<ListBean> list;

    /**
     * A percentage such as 80.0 for 80 percent, not a fraction between 0 and 1.
     */
    public double getRightRate() {
        return rightRate;
    }

    /**
     * Seconds, so 95 means one minute and thirty-five seconds.
     */
    public int getTimeConsume() {
        return timeConsume;
    }

    public boolean isCanShowAnswer() {
        return canShowAnswer;
    }

    public String getSpecialtyCode() {
        return specialtyCode;
    }

    public OtsDataDto getOtsDataDto() {
        return otsDataDto;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class OtsDataDto implements Serializable {
        /**
         * 交卷时间
         */
        private String quessubmittime;

        public String getQuessubmittime() {
            return quessubmittime;
        }
    }

    /**
     * One answer card cell; its correct code picks which icon is shown for that question.
     */
    public static class ListBean implements Serializable {
        /**
         * 作答结果，对应答题卡图标
         */
        private int correct;

        public int getCorrect() {
            return correct;
        }
    }
}
