/*
 * View contract for training task details: success, missing-data and error-tip callbacks for the
 * detail query, plus success and error callbacks for opening the task.
 */
package net.ralrivel.crystal.modules.task.view;

import net.ralrivel.aedu.mvp.IAeduMvpView;
import net.ralrivel.crystal.modules.task.vo.TaskDetailVO;
import net.ralrivel.crystal.modules.training.vo.TrainingOpenTaskVo;

public interface ITaskTrainDetailView extends IAeduMvpView {

	void onQueryPracticeDetailSuccess(TaskDetailVO taskDetailVO);

	void onQueryPracticeDetailUnNormal();

	void onQueryPracticeDetailError(String errorTip);

	void onOpenTaskSuccess(TrainingOpenTaskVo taskVo);

	void onOpenTaskError(String errorTip);
}
