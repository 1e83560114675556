/*
 * Starts each home-screen network request asynchronously. Every method looks up a Retrofit service
 * interface through ApiServiceManager, builds the call and enqueues it with the caller's callback,
 * so results arrive only through that callback. It keeps no state, and its methods do not depend
 * on being called in any order; any sequencing is done by the presenter.
 */
package net.ralrivel.crystal.modules.home.model;

import com.squareup.retrofit2.ApiServiceManager;

import java.util.Map;

import net.ralrivel.crystal.common.CommonCallback;
import net.ralrivel.crystal.modules.home.service.IHttpHomeUserInfoService;
import net.ralrivel.crystal.modules.home.service.IHttpTodayWorkService;

import retrofit2.Callback;

public class HomeModel implements IHomeModel {
    @Override
    public void requestMyInfo(Callback callback) {
        ApiServiceManager.getService(IHttpHomeUserInfoService.class).requestUserInfo().enqueue(callback);
    }

    @Override
    public void requestWorkRabulation(Map<String,String> map,Callback callback) {
        // The map is passed through unchanged; HomePresenter fills it with the year and date
        // parameters.
        ApiServiceManager.getService(IHttpTodayWorkService.class).requestTodayWork(map).enqueue(callback);
    }

    @Override
    public void requestLastTaskCompletedCount(Map<String,String> map, Callback callback) {
        ApiServiceManager.getService(IHttpTodayWorkService.class).requestUnSubmitTaskCount(map).enqueue(callback);
    }

    @Override
    public void requestTodayWrongTopicData(Callback callback) {
        ApiServiceManager.getService(IHttpTodayWorkService.class).requestTodayWrongTopicData().enqueue(callback);
    }

    @Override
    public void getSchoolConfig(CommonCallback callback) {
        ApiServiceManager.getService(IHttpTodayWorkService.class).getSchoolConfig().enqueue(callback);
    }


}
