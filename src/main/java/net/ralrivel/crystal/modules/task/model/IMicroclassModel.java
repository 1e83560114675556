/*
 * Model contract for two asynchronous microclass requests, a detail fetch and a time update, each
 * taking string parameters and a Retrofit callback.
 */
package net.ralrivel.crystal.modules.task.model;

import java.util.Map;

import net.ralrivel.aedu.mvp.IAeduMvpModel;

import retrofit2.Callback;

public interface IMicroclassModel extends IAeduMvpModel {

    public void getMicroDetail(Map<String, String> map, Callback callback);

    public void updateMicroTime(Map<String, String> map, Callback callback);

}
