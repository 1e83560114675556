/*
 * Model contract for fetching the study log; the reply arrives through the given Retrofit
 * callback.
 */
package net.ralrivel.crystal.modules.training.model;

import java.util.Map;

import net.ralrivel.aedu.mvp.IAeduMvpModel;

import retrofit2.Callback;

/**
 * description:修习日志Model
 */

public interface ITrainingDiaryModel extends IAeduMvpModel {
    void getStudyLog(Map<String, String> map, Callback callback);
}
