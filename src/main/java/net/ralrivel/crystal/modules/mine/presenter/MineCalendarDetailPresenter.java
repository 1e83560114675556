/*
 * Loads calendar detail for a map of request parameters through MineCalendarDetailModel and hands
 * the result, or a failure signal, to the view.
 */
package net.ralrivel.crystal.modules.mine.presenter;

import android.content.Context;

import java.util.Map;

import net.ralrivel.aedu.mvp.AeduBasePresenter;
import net.ralrivel.crystal.common.CommonCallback;
import net.ralrivel.crystal.modules.mine.model.IMineCalendarDetailModel;
import net.ralrivel.crystal.modules.mine.model.MineCalendarDetailModel;
import net.ralrivel.crystal.modules.mine.view.IMineCalendarDetailView;
import net.ralrivel.crystal.modules.mine.vo.CalendarDetailVO;

import retrofit2.Response;

/**
 * 日历详情Presenter实现
 */
public class MineCalendarDetailPresenter extends AeduBasePresenter<IMineCalendarDetailView, IMineCalendarDetailModel> implements IMineCalendarDetailPresenter
{
    public MineCalendarDetailPresenter(Context context, IMineCalendarDetailView mineCalendarDetailView)
    {
        super(context, mineCalendarDetailView);
    }

    @Override
    public IMineCalendarDetailModel createModel()
    {
        return new MineCalendarDetailModel();
    }

    /**
     * The map is forwarded to the model unchanged, with whatever keys the caller chose.
     */
    @Override
    public void refreshCalendar(Map<String, String> map) {
        getModel().refreshCalendarDetail(map, new CommonCallback<CalendarDetailVO>() {
            @Override
            public void onResponse(Response<CalendarDetailVO> response) {
                // The body goes to the view as received, with no null check here.
                getView().refreshCalendarSuccess(response.body());
            }

            @Override
            public void onRequestDataError(Throwable throwable) {
                // The inherited error handling runs first. The view then gets
                // refreshCalendarFailed, without the throwable.
                super.onRequestDataError(throwable);
                getView().refreshCalendarFailed();
            }
        });
    }
}
