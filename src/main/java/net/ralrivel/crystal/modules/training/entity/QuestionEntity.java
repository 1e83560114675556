/*
 * Models one multiple-choice question shown during a training video. Option labels live in
 * simpleOptions and option bodies in answerArea.optionList, paired by list index, so label 0 goes
 * with body 0. answerIndex holds the correct option's zero-based position as a string and
 * answerLabel its label. The raw question JSON can be stored next to the parsed fields through
 * setQuestionJson.
 */
package net.ralrivel.crystal.modules.training.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 培优视频中的一道选择题（由 getQuestion.do 返回的 question JSON 解析而来）
 */
public class QuestionEntity implements Serializable {

    private String id;
    /**
     * 题干（html）
     */
    private String stem;
    /**
     * 正确答案在选项中的下标（从 0 开始）
     */
    private String answerIndex;
    /**
     * 正确答案的选项标签，如 A
     */
    private String answerLabel;
    /**
     * 选项标签，与 answerArea.optionList 按下标对应
     */
    private List<String> simpleOptions;
    private AnswerAreaBean answerArea;
    /**
     * 题目原始 JSON
     */
    private String questionJson;

    public String getId() {
        return id;
    }

    public String getStem() {
        return stem;
    }

    /**
     * Returned as a String, so callers must parse it to an int before using it as an index into
     * either option list, for example "2" for the third option.
     */
    public String getAnswerIndex() {
        return answerIndex;
    }

    public String getAnswerLabel() {
        return answerLabel;
    }

    public List<String> getSimpleOptions() {
        return simpleOptions;
    }

    public AnswerAreaBean getAnswerArea() {
        return answerArea;
    }

    public void setQuestionJson(String questionJson) {
        this.questionJson = questionJson;
    }

    /**
     * Mirrors the answerArea object; each nested OptionListBean keeps one option's HTML content
     * and sequence number.
     */
    public static class AnswerAreaBean implements Serializable {

        private List<OptionListBean> optionList;

        public List<OptionListBean> getOptionList() {
            return optionList;
        }

        public static class OptionListBean implements Serializable {
            /**
             * 选项内容（html）
             */
            private String content;
            /**
             * 选项序号
             */
            private int sequence;

            public String getContent() {
                return content;
            }

            public int getSequence() {
                return sequence;
            }
        }
    }
}
