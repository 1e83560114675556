/*
 * MVP view contract for the answering screen, told either the fetched exam statistics or that none
 * exist.
 */
package net.ralrivel.crystal.modules.task.view;

import net.ralrivel.aedu.mvp.IAeduMvpView;
import net.ralrivel.crystal.modules.task.vo.ExamStatisticsVO;

/**
 * @ClassName: IPracticeDoView
 */
public interface IPracticeDoView extends IAeduMvpView {

	/**
	 * 获取到考试结果
	 * @param examStatistics
	 */
    void onPracticeResultGot(ExamStatisticsVO examStatistics);
    void onPracticeNoResult();
}
