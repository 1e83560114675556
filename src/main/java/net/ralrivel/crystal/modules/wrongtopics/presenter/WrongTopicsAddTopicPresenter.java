/*
 * Drives the add-wrong-topic screen: each method starts one WrongTopicsMainModel request and turns
 * the CommonCallback outcome into a success or failure call on IWrongTopicsAddTopicView. The image
 * flow is split across calls: fetchToken returns the token together with the same Uri list,
 * uploadImages sends those Uris' paths with that token, and saveErrorQuestion stores the question
 * with a specialty, an optional error type and image paths. Only the specialty request also
 * toggles the no-network UI, and it casts the view to INoNetworkUI to do so.
 */
package net.ralrivel.crystal.modules.wrongtopics.presenter;

import android.accounts.NetworkErrorException;
import android.content.Context;
import android.net.Uri;

import java.util.List;

import net.ralrivel.aedu.mvp.AeduBasePresenter;
import net.ralrivel.crystal.common.CommonCallback;
import net.ralrivel.crystal.common.INoNetworkUI;
import net.ralrivel.crystal.http.EmptyVO;
import net.ralrivel.crystal.modules.mine.vo.FetchTokenVo;
import net.ralrivel.crystal.modules.wrongtopics.model.IWrongTopicsMainModel;
import net.ralrivel.crystal.modules.wrongtopics.model.WrongTopicsMainModel;
import net.ralrivel.crystal.modules.wrongtopics.view.IWrongTopicsAddTopicView;
import net.ralrivel.crystal.modules.wrongtopics.vo.WrongTopicsFindSpecialtyListVO;
import net.ralrivel.crystal.modules.wrongtopics.vo.WrongTopicsGetErrorQuestionBaseDataVO;
import net.ralrivel.crystal.modules.wrongtopics.vo.WrongTopicsUploadVO;

import retrofit2.Response;

/**
 * 提交错题Presenter
 *
 */

public class WrongTopicsAddTopicPresenter extends AeduBasePresenter<IWrongTopicsAddTopicView, IWrongTopicsMainModel>
        implements
        IWrongTopicsAddTopicPresenter {

    public WrongTopicsAddTopicPresenter(Context context, IWrongTopicsAddTopicView view) {
        super(context, view);
    }

    @Override
    public IWrongTopicsMainModel createModel() {
        return new WrongTopicsMainModel();
    }

    @Override
    public void getErrorQuestionBaseData() {

        // There is no onNoNetwork override here, unlike findSpecialtyList, so a missing network is
        // left to CommonCallback's own handling.
        getModel().getErrorQuestionBaseData(new CommonCallback<WrongTopicsGetErrorQuestionBaseDataVO>() {

            @Override
            public void onResponse(Response<WrongTopicsGetErrorQuestionBaseDataVO> response) {

                getView().onGetErrorQuestionBaseDataSuccess(response.body());

            }

            @Override
            public void onRequestDataError(Throwable e) {

                getView().onGetErrorQuestionBaseDataFailed(e);
            }
        });

    }

    @Override
    public void findSpecialtyList() {
        // Both the success path and the error path hide the no-network UI before they notify the
        // view, so a screen left showing it after an offline attempt is cleared by the next reply.
        // getView() is cast to INoNetworkUI, so a view that does not implement it fails with
        // ClassCastException.
        getModel().findSpecialtyList(new CommonCallback<WrongTopicsFindSpecialtyListVO>() {

            @Override
            public void onResponse(Response<WrongTopicsFindSpecialtyListVO> response) {

                ((INoNetworkUI) getView()).hideNoNetworkUI();
                getView().onFindSpecialtyListSuccess(response.body());
            }

            @Override
            public void onRequestDataError(Throwable e) {
                ((INoNetworkUI) getView()).hideNoNetworkUI();
                getView().onFindSpecialtyListFailed(e);
            }

            @Override
            public void onNoNetwork() {
                ((INoNetworkUI) getView()).showNoNetworkUI();
            }
        });
    }

    /**
     * Both branches report through the same onSaveErrorQuestionSuccess and
     * onSaveErrorQuestionFailed calls, so the view cannot tell which model overload ran. For
     * example, errorCode 0 takes the first overload and -1 takes the second. The failure call
     * carries no exception.
     */
    @Override
    public void saveErrorQuestion(String specialtyCode, int errorCode, String imagePaths) {
        //errorCode小于0时不传错误类型
        if (errorCode >= 0) {
            getModel().saveErrorQuestion(specialtyCode, errorCode, imagePaths, new CommonCallback<EmptyVO>() {
                @Override
                public void onResponse(Response<EmptyVO> response) {

                    getView().onSaveErrorQuestionSuccess();

                }

                @Override
                public void onRequestDataError(Throwable e) {
                    getView().onSaveErrorQuestionFailed();
                }
            });
        } else {
            getModel().saveErrorQuestion(specialtyCode, imagePaths, new CommonCallback<EmptyVO>() {
                @Override
                public void onResponse(Response<EmptyVO> response) {

                    getView().onSaveErrorQuestionSuccess();

                }

                @Override
                public void onRequestDataError(Throwable e) {
                    getView().onSaveErrorQuestionFailed();
                }
            });
        }

    }

    @Override
    public void fetchToken(final List<Uri> fileUris) {
        // The request does not use the Uri list. The list is captured and handed back with the
        // token body in onFetchTokenSuccess. On failure, only the exception message reaches the
        // view.
        getModel().fetchToken(new CommonCallback<FetchTokenVo>() {
            @Override
            public void onResponse(Response<FetchTokenVo> response) {
                getView().onFetchTokenSuccess(fileUris, response.body());
            }

            @Override
            public void onRequestDataError(Throwable e) {
                getView().onFetchTokenFailure(e.getMessage());

            }

        });
    }

    @Override
    public void uploadImages(List<Uri> uris, String token) {
        // Converts each Uri to its getPath() value and keeps list order. Two Uris give a
        // two-element array, and an empty list gives an empty array that is still passed to the
        // model.
        String[] imagePaths = new String[uris.size()];

        for (int i = 0; i < imagePaths.length; i++) {
            Uri uri = uris.get(i);
            imagePaths[i] = uri.getPath();
        }

        getModel().uploadImages(imagePaths, token, new CommonCallback<WrongTopicsUploadVO>() {

            @Override
            public void onResponse(Response<WrongTopicsUploadVO> response) {
                getView().onUploadImagesSuccess(response.body().getImagePaths());
            }

            @Override
            public void onRequestDataError(Throwable e) {
                getView().onUploadImagesFailed(e);
            }

            // A missing network goes through the same failure callback as other errors, wrapped in
            // a new NetworkErrorException, so the view needs only one failure path.
            @Override
            public void onNoNetwork() {
                getView().onUploadImagesFailed(new NetworkErrorException());
            }


        });
    }

}
