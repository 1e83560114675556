/*
 * Presenter contract for the oral task screen, pairing ITaskOralView with ITaskOralModel.
 */
package net.ralrivel.crystal.modules.task.presenter;

import net.ralrivel.aedu.mvp.IAeduMvpPresenter;
import net.ralrivel.crystal.modules.task.model.ITaskOralModel;
import net.ralrivel.crystal.modules.task.view.ITaskOralView;

public interface ITaskOralPresenter extends IAeduMvpPresenter<ITaskOralView, ITaskOralModel> {

	// 查看口语作业任务
	public void queryOralDetail(String taskId);

}
