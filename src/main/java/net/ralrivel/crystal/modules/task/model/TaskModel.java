/*
 * Serves the task list screen's requests through ITaskService, obtained from ApiServiceManager per
 * call. The dated task list first asks CacheRequest and answers the callback at once when that
 * yields a result; otherwise it goes to the network. startExam builds its own parameter map and
 * reads the academic year stored by setAcademicYear, so that setter must run first for the
 * intended year to be sent.
 */
package net.ralrivel.crystal.modules.task.model;

import com.squareup.retrofit2.ApiServiceManager;
import com.squareup.retrofit2.ResponseJsonString;

import java.util.HashMap;
import java.util.Map;

import net.ralrivel.crystal.common.CommonCallback;
import net.ralrivel.crystal.http.CacheRequest;
import net.ralrivel.crystal.modules.task.service.ITaskService;
import net.ralrivel.crystal.modules.task.vo.TaskListVO;

import retrofit2.Callback;
import retrofit2.Response;

/**
 * <p>Description: 任务接口</p> 
 *
 */
public class TaskModel implements ITaskModel {
	/**
	 * Zero until setAcademicYear runs; only startExam reads it.
	 */
	private int academicYear;
	
    @Override
    public void queryDateTaskList(Map<String, String> map, Callback callback) {
    	CacheRequest.Result result = new CacheRequest<TaskListVO>("mobile/student/task/findTaskList.do", map, TaskListVO.class).request();
		if (result != null) {
			// Delivered synchronously on the calling thread with a null Call, so callbacks must
			// not rely on the call argument.
			callback.onResponse(null, Response.success(result.getResult()));
		} else {
			ITaskService taskService = ApiServiceManager.getService(ITaskService.class);
			taskService.findTaskList(map).enqueue(callback);
		}
    }

	@Override
	public void getYearList(Callback callback) {
		ITaskService taskService = ApiServiceManager.getService(ITaskService.class);
		taskService.findYearList().enqueue(callback);
	}

	@Override
	public void getSubjectList(Map<String, String> map, Callback callback) {
		ITaskService taskService = ApiServiceManager.getService(ITaskService.class);
		taskService.findSubjectList(map).enqueue(callback);
	}

	@Override
	public void startExam(String userTaskId, CommonCallback<ResponseJsonString> commonCallback) {
		ITaskService taskService = ApiServiceManager.getService(ITaskService.class);
		Map<String, String> map = new HashMap<>();
		map.put("userTaskId", userTaskId);
		// If setAcademicYear was never called, this sends "0".
		map.put("academicYear", academicYear + "");
		taskService.startExam(map)
				.enqueue(commonCallback);
	}

	@Override
	public void setAcademicYear(int academicYear) {
		this.academicYear = academicYear;
	}
}
