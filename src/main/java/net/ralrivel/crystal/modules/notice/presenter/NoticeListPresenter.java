/*
 * Pages through four kinds of notice lists (task reminders, class, school and system messages) and
 * pushes each page into the view. Every query hands the parameter map to the model with an
 * anonymous callback, and the four callbacks share one flow. A status of 0 hides the no-network
 * UI, the page number read back from the map decides whether the list replaces or extends what is
 * shown, and the response's page data is then written back to the view. The view given to the
 * constructor must also implement INoNetworkUI, because each callback casts it.
 */
package net.ralrivel.crystal.modules.notice.presenter;

import android.content.Context;

import java.util.Map;

import net.ralrivel.aedu.mvp.AeduBasePresenter;
import net.ralrivel.crystal.common.CommonCallback;
import net.ralrivel.crystal.common.INoNetworkUI;
import net.ralrivel.crystal.modules.notice.model.INoticeListModel;
import net.ralrivel.crystal.modules.notice.model.NoticeListModel;
import net.ralrivel.crystal.modules.notice.view.INoticeListView;
import net.ralrivel.crystal.modules.notice.vo.AYaoNotifyVO;
import net.ralrivel.crystal.modules.notice.vo.KlassNotifyVO;
import net.ralrivel.crystal.modules.notice.vo.SchoolNotifyVO;
import net.ralrivel.crystal.modules.notice.vo.TaskNotifyVO;

import retrofit2.Response;

/**
 * 通知消息
 */
public class NoticeListPresenter extends AeduBasePresenter<INoticeListView, INoticeListModel>
        implements INoticeListPresenter {

    public NoticeListPresenter(Context context, INoticeListView iView) {
        super(context, iView);
    }

    /**
     * Builds the model that the four list queries reach through getModel.
     */
    @Override
    public INoticeListModel createModel() {
        return new NoticeListModel();
    }

    /**
     * The map must hold a pageNo entry whose string form parses as an int; it is declared final so
     * the callback can read it when the response arrives.
     */
    @Override
    public void queryTaskNoticeList(final Map param) {
        getModel().queryTaskNotify(param, new CommonCallback<TaskNotifyVO>() {

            @Override
            public void onResponse(Response<TaskNotifyVO> response) {
                TaskNotifyVO vo = response.body();
                // Any non-zero status leaves the view untouched here, so neither requestSuc nor
                // the page counters are updated.
                if (vo.getStatus() == 0) {
                    ((INoNetworkUI) getView()).hideNoNetworkUI();

                    // Page 1 decides between the list and the empty placeholder: a null or
                    // zero-size list shows the placeholder, anything else hides it and fills the
                    // adapter.
                    if (1 == Integer.parseInt(param.get("pageNo").toString())) {
                        if (vo.getList() != null && vo.getList().size() != 0) {
                            getView().setEmptyListView(false);
                            getView().taskAdapterAddData(vo.getList());
                        } else {
                            getView().setEmptyListView(true);
                        }
                    } else {
                        // For later pages only a null list triggers the no-data toast; an empty
                        // but non-null list is still passed on to be appended. For example, pageNo
                        // "3" with a null list toasts, then still records the page numbers from
                        // the response.
                        if (vo.getList() == null) {
                            getView().noDataToast();
                        } else {
                            getView().taskListAddData(vo.getList());
                        }
                    }
                    // Runs for every status-0 response, whatever the page, so the view's paging
                    // state mirrors the server's page object.
                    getView().updatePageNoAndTotalPages(vo.getPage().getPageNo(), vo.getPage().getTotalPages());
                    getView().requestSuc();
                }
            }

            @Override
            public void onRequestDataError(Throwable e) {
                getView().requestFail();
            }

            // Calls the base completion handling first, then notifies the view with
            // requestComplete.
            @Override
            public void onComplete() {
                super.onComplete();
                getView().requestComplete();
            }

            // Shows the no-network UI, which the next status-0 response hides again.
            @Override
            public void onNoNetwork() {
                ((INoNetworkUI) getView()).showNoNetworkUI();
            }
        });
    }

    /**
     * Same paging flow as the task list, feeding the class adapter on page 1 and appending class
     * items on later pages.
     */
    @Override
    public void queryKlassNoticeList(final Map param) {
        getModel().queryKlassMessage(param, new CommonCallback<KlassNotifyVO>() {

            @Override
            public void onResponse(Response<KlassNotifyVO> response) {
                KlassNotifyVO vo = response.body();
                if (vo.getStatus() == 0) {
                    ((INoNetworkUI) getView()).hideNoNetworkUI();

                    if (1 == Integer.parseInt(param.get("pageNo").toString())) {
                        if (vo.getList() != null && vo.getList().size() != 0) {
                            getView().setEmptyListView(false);
                            getView().klassAdapterAddData(vo.getList());
                        } else {
                            getView().setEmptyListView(true);
                        }
                    } else {
                        if (vo.getList() == null) {
                            getView().noDataToast();
                        } else {
                            getView().klassListAddData(vo.getList());
                        }
                    }
                    getView().updatePageNoAndTotalPages(vo.getPage().getPageNo(), vo.getPage().getTotalPages());
                    getView().requestSuc();
                }
            }

            // A request error reports failure to the view with requestFail; the exception itself
            // is not passed on.
            @Override
            public void onRequestDataError(Throwable e) {
                getView().requestFail();
            }

            @Override
            public void onComplete() {
                super.onComplete();
                getView().requestComplete();
            }

            @Override
            public void onNoNetwork() {
                ((INoNetworkUI) getView()).showNoNetworkUI();
            }
        });
    }

    /**
     * Same paging flow for school messages; pageNo must again parse as an int.
     */
    @Override
    public void querySchoolNoticeList(final Map param) {
        getModel().querySchoolMessage(param, new CommonCallback<SchoolNotifyVO>() {

            @Override
            public void onResponse(Response<SchoolNotifyVO> response) {
                SchoolNotifyVO vo = response.body();
                if (vo.getStatus() == 0) {
                    ((INoNetworkUI) getView()).hideNoNetworkUI();

                    if (1 == Integer.parseInt(param.get("pageNo").toString())) {
                        if (vo.getList() != null && vo.getList().size() != 0) {
                            getView().setEmptyListView(false);
                            getView().schoolAdapterAddData(vo.getList());
                        } else {
                            getView().setEmptyListView(true);
                        }
                    } else {
                        if (vo.getList() == null) {
                            getView().noDataToast();
                        } else {
                            getView().schoolListAddData(vo.getList());
                        }
                    }
                    getView().updatePageNoAndTotalPages(vo.getPage().getPageNo(), vo.getPage().getTotalPages());
                    getView().requestSuc();
                }
            }

            @Override
            public void onRequestDataError(Throwable e) {
                getView().requestFail();
            }

            @Override
            public void onComplete() {
                super.onComplete();
                getView().requestComplete();
            }

            @Override
            public void onNoNetwork() {
                ((INoNetworkUI) getView()).showNoNetworkUI();
            }
        });
    }

    /**
     * Same paging flow for system messages, whose body type is AYaoNotifyVO and whose items go to
     * the aYao adapter and list.
     */
    @Override
    public void querySystemNoticeList(final Map param) {
        getModel().querySystemMessage(param, new CommonCallback<AYaoNotifyVO>() {

            @Override
            public void onResponse(Response<AYaoNotifyVO> response) {
                AYaoNotifyVO vo = response.body();
                if (vo.getStatus() == 0) {
                    ((INoNetworkUI) getView()).hideNoNetworkUI();

                    // As in the other lists, page 1 with null or no items shows the empty
                    // placeholder rather than a toast.
                    if (1 == Integer.parseInt(param.get("pageNo").toString())) {
                        if (vo.getList() != null && vo.getList().size() != 0) {
                            getView().setEmptyListView(false);
                            getView().aYaoAdapterAddData(vo.getList());
                        } else {
                            getView().setEmptyListView(true);
                        }
                    } else {
                        if (vo.getList() == null) {
                            getView().noDataToast();
                        } else {
                            getView().aYaoListAddData(vo.getList());
                        }
                    }
                    getView().updatePageNoAndTotalPages(vo.getPage().getPageNo(), vo.getPage().getTotalPages());
                    getView().requestSuc();
                }
            }

            @Override
            public void onRequestDataError(Throwable e) {
                getView().requestFail();
            }

            @Override
            public void onComplete() {
                super.onComplete();
                getView().requestComplete();
            }

            @Override
            public void onNoNetwork() {
                ((INoNetworkUI) getView()).showNoNetworkUI();
            }
        });
    }
}
