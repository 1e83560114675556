/*
 * Presenter contract for the task list screen, pairing ITaskListView with ITaskModel. Three list
 * queries take the same parameters: academic year, specialty code, task state, page size, and
 * start and end date strings. The remaining methods fetch years, fetch subjects for a given year,
 * and set the year.
 */
package net.ralrivel.crystal.modules.task.presenter;

import net.ralrivel.aedu.mvp.IAeduMvpPresenter;
import net.ralrivel.crystal.modules.task.model.ITaskModel;
import net.ralrivel.crystal.modules.task.view.ITaskListView;

public interface ITaskListPresenter extends IAeduMvpPresenter<ITaskListView, ITaskModel> {
    public void queryDateTaskList(int academicYear, String specialtyCode, int taskState, int pageSize, String startDate, String endDate);

    public void queryDateTaskListForReplace(int academicYear, String specialtyCode, int taskState, int pageSize, String startDate, String endDate);

    public void queryMoreTaskList(int academicYear, String specialtyCode, int taskState, int pageSize, String startDate, String endDate);

    public void getYearList();

    public void getSubjectList(int academicYear);

    public void setAcademicYear(int academicYear);
}
