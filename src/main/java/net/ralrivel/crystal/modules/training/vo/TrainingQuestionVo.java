/*
 * Wraps a training video question as an unparsed JSON string, left to the caller to turn into an
 * entity.
 */
package net.ralrivel.crystal.modules.training.vo;

import net.ralrivel.crystal.http.BaseResponseObj;

/**
 * 培优视频中的题目，question 为题目 JSON 字符串（解析为 TrainingQuestionEntity）
 */
public class TrainingQuestionVo extends BaseResponseObj {

    private String question;

    public String getQuestion() {
        return question;
    }
}
