/*
 * Fetches the calendar data through IMineService, obtained from ApiServiceManager when the model
 * is created, and enqueues the Retrofit call so the result or failure reaches the given callback
 * asynchronously.
 */
package net.ralrivel.crystal.modules.mine.model;

import com.squareup.retrofit2.ApiServiceManager;

import net.ralrivel.crystal.common.CommonCallback;
import net.ralrivel.crystal.modules.mine.service.IMineService;
import net.ralrivel.crystal.modules.mine.vo.MineCalendarVO;

import retrofit2.Call;

public class CalendarActivityModel implements ICalendarActivityModel {

    private IMineService mIMineService = ApiServiceManager.getService(IMineService.class);

    @Override
    public void refreshCalendar(CommonCallback<MineCalendarVO> commonCallback) {
        Call<MineCalendarVO> call = mIMineService.refreshCalendar();
        call.enqueue(commonCallback);
    }
}
