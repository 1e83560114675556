/*
 * Model contract for loading activity details from request parameters, with the result delivered
 * to a Retrofit callback.
 */
package net.ralrivel.crystal.modules.taskactivity.model;

import java.util.Map;

import net.ralrivel.aedu.mvp.IAeduMvpModel;

import retrofit2.Callback;

public interface ITaskActivityModel extends IAeduMvpModel {
    void queryActivityDetail(Map<String, String> paraMap, Callback callback);
}
