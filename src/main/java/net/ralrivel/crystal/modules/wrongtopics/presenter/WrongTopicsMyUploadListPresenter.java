/*
 * Loads a page of error questions for a specialty and academic year, plus the base data the upload
 * list needs. The view is a BaseFragment, and the no-network overlay belongs to its attached
 * activity, which must implement INoNetworkUI. Each callback reaches that overlay through the same
 * pair of casts. The question list request dismisses the loading dialog in onComplete. The base
 * data request dismisses it only when there is no network.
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
import net.ralrivel.crystal.modules.wrongtopics.view.IWrongTopicsMyUploadListView;
import net.ralrivel.crystal.modules.wrongtopics.vo.WrongTopicsFindErrorQuestionListVO;
import net.ralrivel.crystal.modules.wrongtopics.vo.WrongTopicsGetErrorQuestionBaseDataVO;

import retrofit2.Response;

public class WrongTopicsMyUploadListPresenter extends AeduBasePresenter<IWrongTopicsMyUploadListView, IWrongTopicsMainModel> implements IWrongTopicsMyUploadListPresenter {

    public WrongTopicsMyUploadListPresenter(Context context, IWrongTopicsMyUploadListView view) {
        super(context, view);
    }

    @Override
    public IWrongTopicsMainModel createModel() {
        return new WrongTopicsMainModel();
    }

    @Override
    public void findErrorQuestionList(final int pageNo, String specialtyCode, int academicYear, int totalCount) {
        // pageNo is not sent to the model. It is handed back unchanged so the view can match the
        // result to its request.
        getModel().findErrorQuestionList(specialtyCode, academicYear, totalCount, new CommonCallback<WrongTopicsFindErrorQuestionListVO>() {
            // getView() is cast to BaseFragment and its attached activity to INoNetworkUI; a view
            // that is not a BaseFragment, or an activity that does not implement the interface,
            // would throw ClassCastException in these handlers.
            @Override
            public void onResponse(Response<WrongTopicsFindErrorQuestionListVO> response) {
                ((INoNetworkUI)((BaseFragment) getView()).getAttachedActivity()).hideNoNetworkUI();
                getView().onFindErrorQuestionListSuccess(pageNo, response.body());
            }

            @Override
            public void onRequestDataError(Throwable e) {
                ((INoNetworkUI)((BaseFragment) getView()).getAttachedActivity()).hideNoNetworkUI();
                getView().onFindErrorQuestionListFailed(e);
            }

            @Override
            public void onNoNetwork() {
                ((INoNetworkUI)((BaseFragment) getView()).getAttachedActivity()).showNoNetworkUI();
            }

            // The loading dialog is closed from onComplete rather than in each outcome handler.
            @Override
            protected void onComplete() {
                AeduFaceLoadingDialog.dismiss();
            }
        });
    }

    @Override
    public void getErrorQuestionBaseData() {
        getModel().getErrorQuestionBaseData(new CommonCallback<WrongTopicsGetErrorQuestionBaseDataVO>() {
            @Override
            public void onResponse(Response<WrongTopicsGetErrorQuestionBaseDataVO> response) {
                // Unlike the failure path, success here does not touch the no-network UI.
                getView().onGetErrorQuestionBaseDataSuccess(response.body());
            }

            @Override
            public void onRequestDataError(Throwable e) {
                ((INoNetworkUI)((BaseFragment) getView()).getAttachedActivity()).hideNoNetworkUI();
                getView().onGetErrorQuestionBaseDataFailed(e);
            }

            // In this request the dialog is dismissed only here, on the no-network path; the
            // success and failure handlers of this callback do not dismiss it.
            @Override
            public void onNoNetwork() {
                ((INoNetworkUI)((BaseFragment) getView()).getAttachedActivity()).showNoNetworkUI();
                AeduFaceLoadingDialog.dismiss();
            }
        });
    }
}
