/*
 * Loads a calendar detail by passing the parameter map to IMineService.refreshCalendarDetail and
 * enqueuing the returned Retrofit call, so the CalendarDetailVO or the failure reaches the
 * callback asynchronously.
 */
package net.ralrivel.crystal.modules.mine.model;

import com.squareup.retrofit2.ApiServiceManager;

import java.util.Map;

import net.ralrivel.crystal.common.CommonCallback;
import net.ralrivel.crystal.modules.mine.service.IMineService;
import net.ralrivel.crystal.modules.mine.vo.CalendarDetailVO;

import retrofit2.Call;

public class MineCalendarDetailModel implements IMineCalendarDetailModel {

    private IMineService mIMineService = ApiServiceManager.getService(IMineService.class);

    @Override
    public void refreshCalendarDetail(Map<String, String> params, CommonCallback<CalendarDetailVO> callback) {
        Call<CalendarDetailVO> call = mIMineService.refreshCalendarDetail(params);
        call.enqueue(callback);
    }
}
