/*
 * This week's blind spots: counts of cleared and total spots, plus one entry per knowledge point
 * with its current mastery, target mastery and a state. The counts arrive as separate fields, so
 * progress such as 3 of 8 is read directly and not counted from the list.
 */
package net.ralrivel.crystal.modules.wrongtopics.vo;

import java.util.List;

import net.ralrivel.crystal.http.BaseResponseObj;

/**
 * 本周盲点列表
 */
public class WrongTopicsBlindListVO extends BaseResponseObj {

    /**
     * 已扫除的盲点数
     */
    private int finishCount;

    /**
     * 盲点总数
     */
    private int total;

    private List<BlindSpot> blindSpotList;

    public int getFinishCount() {
        return finishCount;
    }

    public int getTotal() {
        return total;
    }

    public List<BlindSpot> getBlindSpotList() {
        return blindSpotList;
    }

    /**
     * 一个盲点（知识点）
     */
    public static class BlindSpot {

        /**
         * 知识点编码
         */
        private String topicCode;

        /**
         * 知识点名称
         */
        private String topicName;

        /**
         * 当前掌握度
         */
        private int currentDegree;

        /**
         * 目标掌握度
         */
        private int targetDegree;

        /**
         * 状态：2 待扫盲，其他为已扫除
         */
        private int state;

        public String getTopicCode() {
            return topicCode;
        }

        public String getTopicName() {
            return topicName;
        }

        public int getCurrentDegree() {
            return currentDegree;
        }

        public int getTargetDegree() {
            return targetDegree;
        }

        /**
         * Only state 2 means the spot is still pending; any other value, including 0, counts as
         * cleared.
         */
        public int getState() {
            return state;
        }
    }
}
