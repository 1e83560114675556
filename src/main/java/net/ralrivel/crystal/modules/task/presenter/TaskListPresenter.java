/*
 * Loads task lists, academic years and subjects for an ITaskListView through a TaskModel. The
 * three list queries build the same six-entry filter map and call the same model method. They
 * differ only in where the result goes: initListData for a first load, updateDateTasks for a
 * refresh, and loadMoreTaskList for paging, which alone also reports failure through loadMoreFail.
 * setAcademicYear only forwards the year to the model and makes no call on the view.
 */
package net.ralrivel.crystal.modules.task.presenter;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import net.ralrivel.aedu.mvp.AeduBasePresenter;
import net.ralrivel.crystal.common.CommonCallback;
import net.ralrivel.crystal.modules.task.model.ITaskModel;
import net.ralrivel.crystal.modules.task.model.TaskModel;
import net.ralrivel.crystal.modules.task.view.ITaskListView;
import net.ralrivel.crystal.modules.task.vo.SubjectListVO;
import net.ralrivel.crystal.modules.task.vo.TaskListVO;
import net.ralrivel.crystal.modules.task.vo.YearListVO;

import retrofit2.Response;

public class TaskListPresenter extends AeduBasePresenter<ITaskListView, ITaskModel> implements ITaskListPresenter {

    public TaskListPresenter(Context context, ITaskListView view) {
        super(context, view);
    }

    @Override
    public ITaskModel createModel() {
        return new TaskModel();
    }

    @Override
    public void queryDateTaskList(int academicYear, String specialtyCode, int taskstate, int pageSize, String startDate,String endDate) {

        // A capacity of 7 rounds up to a table of 8 with a resize threshold of 6 at the default
        // 0.75 load factor, so the six filters put below fit without a resize.
        Map<String, String> paraMap = new HashMap<>(7);
        // The int filters are sent as decimal text, e.g. taskstate 2 becomes "2". The two date
        // strings pass through as given, including null.
        paraMap.put("academicYear", "" + academicYear);
        paraMap.put("specialtyCode", specialtyCode);
        paraMap.put("taskState", "" + taskstate);
        paraMap.put("pageSize", "" + pageSize);
        paraMap.put("startDate",startDate);
        paraMap.put("endDate",endDate);
        getModel().queryDateTaskList(paraMap, new CommonCallback<TaskListVO>() {
            @Override
            public void onResponse(Response<TaskListVO> response) {
                TaskListVO vo = response.body();
                // The list is handed over exactly as returned, null included, whereas
                // queryDateTaskListForReplace substitutes an empty list.
                getView().initListData(vo.getList());
            }
        });

    }

    @Override
    public void queryDateTaskListForReplace(int academicYear, String specialtyCode, int taskstate, int pageSize, String startDate, String endDate) {// 刷新
        Map<String, String> paraMap = new HashMap<>(7);
        paraMap.put("academicYear", "" + academicYear);
        paraMap.put("specialtyCode", specialtyCode);
        paraMap.put("taskState", "" + taskstate);
        paraMap.put("pageSize", "" + pageSize);
        paraMap.put("startDate",startDate);
        paraMap.put("endDate",endDate);
        getModel().queryDateTaskList(paraMap, new CommonCallback<TaskListVO>() {
            @Override
            public void onResponse(Response<TaskListVO> response) {
                TaskListVO vo = response.body();
                // A null list becomes a new empty ArrayList, so updateDateTasks always receives a
                // non-null list.
                getView().updateDateTasks(vo.getList()!=null?vo.getList():new ArrayList<>());
            }
        });
    }

    @Override
    public void queryMoreTaskList(int academicYear, String specialtyCode, int taskstate, int pageSize, String startDate,String endDate) {
        // The map holds no page index or offset; only pageSize and the filters shape this
        // load-more request.
        Map<String, String> paraMap = new HashMap<>(7);
        paraMap.put("academicYear", "" + academicYear);
        paraMap.put("specialtyCode", specialtyCode);
        paraMap.put("taskState", "" + taskstate);
        paraMap.put("pageSize", "" + pageSize);
        paraMap.put("startDate",startDate);
        paraMap.put("endDate",endDate);
        getModel().queryDateTaskList(paraMap, new CommonCallback<TaskListVO>() {
            @Override
            public void onResponse(Response<TaskListVO> response) {
                TaskListVO vo = response.body();
                getView().loadMoreTaskList(vo.getList());
            }

            @Override
            public void onRequestDataError(Throwable e) {
                // Among the list queries, only this one overrides onRequestDataError, which lets
                // the view end its load-more state when the request fails.
                getView().loadMoreFail();
            }
        });
    }

    @Override
    public void getYearList() {
        // No parameters are sent, and the reply body goes to refreshYearList unchecked.
        getModel().getYearList(new CommonCallback<YearListVO>() {
            @Override
            public void onResponse(Response<YearListVO> response) {
                getView().refreshYearList(response.body());
            }
        });
    }

    @Override
    public void getSubjectList(int yearNow) {
        Map<String, String> map = new HashMap<>(1);
        // yearNow is sent under the same academicYear key that the list queries use.
        map.put("academicYear",""+yearNow);
        getModel().getSubjectList(map, new CommonCallback<SubjectListVO>() {
            @Override
            public void onResponse(Response<SubjectListVO> response) {
                getView().refreshSubjectList(response.body());
            }
        });
    }

    @Override
    public void setAcademicYear(int academicYear) {
        getModel().setAcademicYear(academicYear);
    }
}
