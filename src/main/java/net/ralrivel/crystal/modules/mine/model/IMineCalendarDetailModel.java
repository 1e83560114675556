/*
 * Model contract for loading a calendar detail from a string-keyed parameter map, with the
 * CalendarDetailVO delivered through the callback.
 */
package net.ralrivel.crystal.modules.mine.model;

import java.util.Map;

import net.ralrivel.aedu.mvp.IAeduMvpModel;
import net.ralrivel.crystal.common.CommonCallback;
import net.ralrivel.crystal.modules.mine.vo.CalendarDetailVO;

public interface IMineCalendarDetailModel extends IAeduMvpModel{

    void refreshCalendarDetail(Map<String, String> params,CommonCallback<CalendarDetailVO> callback);

}
