/*
 * Requests one page of the newest wrong topics for a school academic year and specialty and hands
 * it to the list view. Each outcome callback first checks getView() for null and returns early, so
 * a result that arrives with no view attached is dropped. The no-network overlay is reached
 * through the fragment's attached activity. The shared loading dialog is dismissed in onComplete
 * after the base class runs.
 */
package net.ralrivel.crystal.modules.wrongtopics.presenter;

import android.content.Context;

import net.ralrivel.aedu.mvp.AeduBasePresenter;
import net.ralrivel.aeduui.widget.AeduFaceLoadingDialog.AeduFaceLoadingDialog;
import net.ralrivel.crystal.base.BaseFragment;
import net.ralrivel.crystal.common.CommonCallback;
import net.ralrivel.crystal.common.INoNetworkUI;
import net.ralrivel.crystal.modules.wrongtopics.model.IWrongTopicsMainModel;
import net.ralrivel.crystal.modules.wrongtopics.model.WrongTopicsMainModel;
import net.ralrivel.crystal.modules.wrongtopics.view.IWrongTopicsNewestListView;
import net.ralrivel.crystal.modules.wrongtopics.vo.WrongTopicsFindNewestWrongTopicListVO;

import retrofit2.Response;

public class WrongTopicsNewestListPresenter extends AeduBasePresenter<IWrongTopicsNewestListView, IWrongTopicsMainModel> implements IWrongTopicsNewestListPresenter {

    public WrongTopicsNewestListPresenter(Context context, IWrongTopicsNewestListView view) {
        super(context, view);
    }

    @Override
    public IWrongTopicsMainModel createModel() {
        return new WrongTopicsMainModel();
    }

    @Override
    public void findNewestWrongTopicList(int schoolAcademicYear, String specialtyCode, int pageSize, int nextPageNo) {
        // pageSize and nextPageNo go straight to the model; the presenter keeps no paging state,
        // so the caller must track which page comes next.
        getModel().findNewestWrongTopicList(schoolAcademicYear, specialtyCode, pageSize, nextPageNo, new CommonCallback<WrongTopicsFindNewestWrongTopicListVO>() {
            @Override
            public void onResponse(Response<WrongTopicsFindNewestWrongTopicListVO> response) {
                if (getView() == null) {
                    return;
                }
                ((INoNetworkUI)((BaseFragment) getView()).getAttachedActivity()).hideNoNetworkUI();
                getView().onFindNewestWrongTopicListSuccess(response.body());
            }

            @Override
            public void onRequestDataError(Throwable e) {
                if (getView() == null) {
                    return;
                }
                ((INoNetworkUI)((BaseFragment) getView()).getAttachedActivity()).hideNoNetworkUI();
                getView().onFindNewestWrongTopicListFailed(e);
            }

            @Override
            public void onNoNetwork() {
                if (getView() == null) {
                    return;
                }
                ((INoNetworkUI)((BaseFragment) getView()).getAttachedActivity()).showNoNetworkUI();
            }

            @Override
            protected void onComplete() {
                // super.onComplete runs first, so the base class behaviour happens before the
                // dialog is closed.
                super.onComplete();
                AeduFaceLoadingDialog.dismiss();
            }
        });
    }
}
