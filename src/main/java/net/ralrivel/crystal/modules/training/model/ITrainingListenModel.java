/*
 * Model contract for the listening screen: reporting time spent and loading one question.
 */
package net.ralrivel.crystal.modules.training.model;

import java.util.Map;

import net.ralrivel.aedu.mvp.IAeduMvpModel;

import retrofit2.Callback;

/**
 * description:培训听课Model
 */

public interface ITrainingListenModel extends IAeduMvpModel {
    /**
     * Both requests are asynchronous and report through the callback.
     */
    void updateTimeConsume(Map<String,String> map, Callback callback);
    void getQuestion(Map<String,String> map, Callback callback);
}
