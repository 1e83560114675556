/*
 * MVP view callbacks that receive loaded exam statistics and signal that the request finished.
 */
package net.ralrivel.crystal.modules.task.view;

import net.ralrivel.aedu.mvp.IAeduMvpView;
import net.ralrivel.crystal.modules.task.vo.ExamStatisticsVO;

public interface IAnalyzeView extends IAeduMvpView {
    void updataViewWithData(ExamStatisticsVO examStatisticsVO);

    void requestComplete();
}
