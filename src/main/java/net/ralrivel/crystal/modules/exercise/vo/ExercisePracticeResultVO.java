/*
 * Carries the result of handing in a practice paper: under object, the id of the saved answer
 * sheet record and the right rate as a double.
 */
package net.ralrivel.crystal.modules.exercise.vo;

import net.ralrivel.crystal.http.BaseResponseObj;

/**
 * 交卷结果
 */
public class ExercisePracticeResultVO extends BaseResponseObj {

    private ObjectBean object;

    public ObjectBean getObject() {
        return object;
    }

    public static class ObjectBean {
        /**
         * 答卷记录id
         */
        private String answerPaperRecordId;
        /**
         * 正确率
         */
        private double rightRate;

        public String getAnswerPaperRecordId() {
            return answerPaperRecordId;
        }

        public double getRightRate() {
            return rightRate;
        }
    }
}
