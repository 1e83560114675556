/*
 * Connects the calendar view to CalendarActivityModel. refreshCalendar asks the model for calendar
 * data and reports back only through the view. On success the response body goes to
 * refreshCalendarSuccess. On failure the base CommonCallback error handling runs first, and then
 * refreshCalendarFailed is called.
 */
package net.ralrivel.crystal.modules.mine.presenter;

import android.content.Context;

import net.ralrivel.aedu.mvp.AeduBasePresenter;
import net.ralrivel.crystal.common.CommonCallback;
import net.ralrivel.crystal.modules.mine.model.CalendarActivityModel;
import net.ralrivel.crystal.modules.mine.model.ICalendarActivityModel;
import net.ralrivel.crystal.modules.mine.view.ICalendarActivityView;
import net.ralrivel.crystal.modules.mine.vo.MineCalendarVO;

import retrofit2.Response;

public class CalendarActivityPresenter extends AeduBasePresenter<ICalendarActivityView,ICalendarActivityModel> implements ICalendarActivityPresenter {

    public CalendarActivityPresenter(Context context, ICalendarActivityView iAeduMvpView) {
        super(context,iAeduMvpView);
    }

    @Override
    public ICalendarActivityModel createModel() {
        return new CalendarActivityModel();
    }
    @Override
    public void refreshCalendar() {
        getModel().refreshCalendar(new CommonCallback<MineCalendarVO>() {
            @Override
            public void onRequestDataError(Throwable t) {
                // Keeps the base class handling before telling the view, so any shared error
                // behavior still applies.
                super.onRequestDataError(t);
                getView().refreshCalendarFailed();
            }

            @Override
            public void onResponse(Response<MineCalendarVO> response) {
                // Hands over the whole body, not one field of it, leaving the view to pick what it
                // shows.
                getView().refreshCalendarSuccess(response.body());
            }
        });
    }
}
