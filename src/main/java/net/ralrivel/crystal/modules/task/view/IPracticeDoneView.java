/*
 * View contract for the finished-practice screen: fetched exam statistics, or notice that no
 * result exists.
 */
package net.ralrivel.crystal.modules.task.view;

import net.ralrivel.aedu.mvp.IAeduMvpView;
import net.ralrivel.crystal.modules.task.vo.ExamStatisticsVO;

/**
 * @ClassName: IPracticeDoneView
 */
public interface IPracticeDoneView extends IAeduMvpView {
    void onPracticeResultGot(ExamStatisticsVO examStatistics);

    void onPracticeNoResult();
}
