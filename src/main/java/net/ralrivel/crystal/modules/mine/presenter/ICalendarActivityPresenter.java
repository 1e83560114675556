/*
 * Presenter contract for the calendar screen, typed to its view and model, with one action that
 * reloads calendar data; CalendarActivityPresenter implements it.
 */
package net.ralrivel.crystal.modules.mine.presenter;

import net.ralrivel.aedu.mvp.IAeduMvpPresenter;
import net.ralrivel.crystal.modules.mine.model.ICalendarActivityModel;
import net.ralrivel.crystal.modules.mine.view.ICalendarActivityView;

public interface ICalendarActivityPresenter extends IAeduMvpPresenter<ICalendarActivityView,ICalendarActivityModel> {

    void refreshCalendar();
}
