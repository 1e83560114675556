/*
 * Contract the presenter uses to start the home requests. Each method takes the callback that
 * receives the result, and the two that take a map forward it as request parameters.
 */
package net.ralrivel.crystal.modules.home.model;

import java.util.Map;

import net.ralrivel.aedu.mvp.IAeduMvpModel;
import net.ralrivel.crystal.common.CommonCallback;

import retrofit2.Callback;

public interface IHomeModel  extends IAeduMvpModel{
    void requestMyInfo(Callback callback);
    void requestWorkRabulation(Map<String,String> map,Callback callback);
    void requestLastTaskCompletedCount(Map<String,String> map, Callback callback);
    void requestTodayWrongTopicData(Callback callback);
    void getSchoolConfig(CommonCallback callback);
}
