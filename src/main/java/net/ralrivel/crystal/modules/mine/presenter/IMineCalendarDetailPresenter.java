/*
 * Presenter contract for calendar detail, pairing IMineCalendarDetailView with its own model;
 * refreshCalendar takes a string map named calendarDateMap.
 */
package net.ralrivel.crystal.modules.mine.presenter;

import java.util.Map;

import net.ralrivel.aedu.mvp.IAeduMvpPresenter;
import net.ralrivel.crystal.modules.mine.model.IMineCalendarDetailModel;
import net.ralrivel.crystal.modules.mine.view.IMineCalendarDetailView;

public interface IMineCalendarDetailPresenter extends IAeduMvpPresenter<IMineCalendarDetailView,IMineCalendarDetailModel> {

    void refreshCalendar(Map<String,String> calendarDateMap);
}
