/*
 * Model contract for submitting questionnaire answers, passed as a flat map of string request
 * fields.
 */
package net.ralrivel.crystal.modules.training.model;

import java.util.Map;

import net.ralrivel.aedu.mvp.IAeduMvpModel;

import retrofit2.Callback;

/**
 * description:培训提交问卷（听课）Model
 */

public interface ITrainingQuestionModel extends IAeduMvpModel {
    void submitQuestion(Map<String,String> map, Callback callback);
}
