/*
 * Model contract for one asynchronous resource detail request, with string parameters and a
 * Retrofit callback.
 */
package net.ralrivel.crystal.modules.task.model;

import java.util.Map;

import net.ralrivel.aedu.mvp.IAeduMvpModel;

import retrofit2.Callback;

public interface IResourceModel extends IAeduMvpModel {
    public void queryResourceDetail(Map<String, String> map, Callback callback);
}
