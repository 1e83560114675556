/*
 * Model contract for an oral task detail query whose typed TaskOralVO result arrives through a
 * CommonCallback.
 */
package net.ralrivel.crystal.modules.task.model;

import java.util.Map;

import net.ralrivel.aedu.mvp.IAeduMvpModel;
import net.ralrivel.crystal.common.CommonCallback;
import net.ralrivel.crystal.modules.task.vo.TaskOralVO;

public interface ITaskOralModel extends IAeduMvpModel{

	public void queryOralDetail(Map<String, String> map, CommonCallback<TaskOralVO> callback);

}
