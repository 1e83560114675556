package net.ralrivel.crystal.modules.mine.view;

import net.ralrivel.aedu.mvp.IAeduMvpView;
import net.ralrivel.crystal.modules.mine.vo.CalendarDetailVO;

/**
 * MineCalendarDetailActivity
 * 日历详情页对应View接口
 */
public interface IMineCalendarDetailView extends IAeduMvpView {

    /**
     * 刷新成功
     * @param calendarVO 日历实体
     */
    void refreshCalendarSuccess(CalendarDetailVO calendarVO);

    /**
     * 刷新失败
     */
    void refreshCalendarFailed();
}
