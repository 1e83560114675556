/*
 * Model contract for four asynchronous practice task requests, each sending a string map and
 * reporting through a Retrofit callback instead of returning a value.
 */
package net.ralrivel.crystal.modules.task.model;

import java.util.Map;

import net.ralrivel.aedu.mvp.IAeduMvpModel;

import retrofit2.Callback;

public interface IPracticetaskModel extends IAeduMvpModel {
    public void queryPracticeDetail(Map<String,String> map, Callback callback);

    public void queryPracticeDetailFromNotice(Map<String,String> map, Callback callback);

    public void openTask(Map<String,String> map, Callback callback);

    public void openTest(Map<String, String> map, Callback callback);
}
