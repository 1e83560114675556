/*
 * Model contract for the calendar screen: refreshCalendar delivers a MineCalendarVO to the
 * callback.
 */
package net.ralrivel.crystal.modules.mine.model;

import net.ralrivel.aedu.mvp.IAeduMvpModel;
import net.ralrivel.crystal.common.CommonCallback;
import net.ralrivel.crystal.modules.mine.vo.MineCalendarVO;

public interface ICalendarActivityModel extends IAeduMvpModel {
    void refreshCalendar(CommonCallback<MineCalendarVO> commonCallback);
}
