/*
 * View contract for the question screen, with one callback, initView, that receives the
 * ActivityInfoVO to show.
 */
package net.ralrivel.crystal.modules.taskactivity.view;

import net.ralrivel.aedu.mvp.IAeduMvpView;
import net.ralrivel.crystal.modules.taskactivity.vo.ActivityInfoVO;

public interface IActivityQuestionView extends IAeduMvpView {
	void initView(ActivityInfoVO activityInfoVO);
}
