/*
 * Model contract for the task list screen, covering task list, year list and subject list queries
 * and starting an exam. It also has a setter for the academic year, which TaskModel's startExam
 * request sends.
 */
package net.ralrivel.crystal.modules.task.model;

import com.squareup.retrofit2.ResponseJsonString;

import java.util.Map;

import net.ralrivel.aedu.mvp.IAeduMvpModel;
import net.ralrivel.crystal.common.CommonCallback;

import retrofit2.Callback;

public interface ITaskModel extends IAeduMvpModel {
    public void queryDateTaskList(Map<String, String> map, Callback callback);

    public void getYearList(Callback callback);

    public void getSubjectList(Map<String, String> map, Callback callback);

    public void startExam(String userTaskId, CommonCallback<ResponseJsonString> commonCallback);

    public void setAcademicYear(int academicYear);
}
