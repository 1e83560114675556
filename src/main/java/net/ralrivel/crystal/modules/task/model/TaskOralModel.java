/*
 * Fetches oral task details through ITaskService from ApiServiceManager and enqueues the call, so
 * the typed callback gets a TaskOralVO response asynchronously.
 */
package net.ralrivel.crystal.modules.task.model;

import com.squareup.retrofit2.ApiServiceManager;

import java.util.Map;

import net.ralrivel.crystal.common.CommonCallback;
import net.ralrivel.crystal.modules.task.service.ITaskService;
import net.ralrivel.crystal.modules.task.vo.TaskOralVO;

public class TaskOralModel implements ITaskOralModel{

	@Override
	public void queryOralDetail(Map<String, String> map, CommonCallback<TaskOralVO> callback) {
		ITaskService taskService = ApiServiceManager.getService(ITaskService.class);
        taskService.queryOralDetail(map).enqueue(callback);
	}

}
