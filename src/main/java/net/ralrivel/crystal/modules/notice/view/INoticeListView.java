/*
 * View contract for a list of one of four message kinds. The presenter pushes fetched entries
 * through the per-kind list and adapter methods, reports paging and empty state, and signals when
 * each request ends.
 */
package net.ralrivel.crystal.modules.notice.view;

import java.util.List;

import net.ralrivel.aedu.mvp.IAeduMvpView;
import net.ralrivel.crystal.modules.notice.entity.AYaoNotify;
import net.ralrivel.crystal.modules.notice.entity.KlassNotify;
import net.ralrivel.crystal.modules.notice.entity.SchoolNotify;
import net.ralrivel.crystal.modules.notice.entity.TaskNotify;

public interface INoticeListView extends IAeduMvpView{

    //通知首页4个接口返回

    void aYaoListAddData(List<AYaoNotify> aYaoNotifies);

    void schoolListAddData(List<SchoolNotify> schoolNotifyList);

    void klassListAddData(List<KlassNotify> klassNotifies);

    void taskListAddData(List<TaskNotify> taskNotifies);

    //通知首页adapter addData

    void aYaoAdapterAddData(List<AYaoNotify> list);

    void schoolAdapterAddData(List<SchoolNotify> list);

    void klassAdapterAddData(List<KlassNotify> list);

    void taskAdapterAddData(List<TaskNotify> list);


    /**
     * pageNo and totalPages let the view decide whether another page can still be requested.
     */
    void updatePageNoAndTotalPages(int pageNo, int totalPages);

    void setEmptyListView(boolean isJudge);

    void noDataToast();


    /**
     * Completion is reported separately from the success and failure callbacks.
     */
    void requestComplete();

    void requestSuc();

    void requestFail();
}
