package net.ralrivel.crystal.modules.mine.view;

import net.ralrivel.aedu.mvp.IAeduMvpView;
import net.ralrivel.crystal.modules.mine.vo.MineCalendarVO;

/**
 * 日历页对应View接口
 */
public interface ICalendarActivityView extends IAeduMvpView {

    /**
     * 刷新成功
     * @param calendarVO 日历实体
     */
    void refreshCalendarSuccess(MineCalendarVO calendarVO);

    /**
     * 刷新失败
     */
    void refreshCalendarFailed();
}
