/*
 * Drives the detail screen for an uploaded wrong question: loading it, deleting it and changing
 * its error cause. Loading is a two-step chain. Base data is fetched first, and only when that
 * succeeds is the question's detail fetched, so the view receives both bodies in one call. In
 * either step a no-network callback shows the no-network UI, while a reply or an error hides it,
 * so the view must also implement INoNetworkUI. Delete reports only success or failure, and modify
 * echoes back the list position and cause type.
 */
package net.ralrivel.crystal.modules.wrongtopics.presenter;

import android.content.Context;

import net.ralrivel.aedu.mvp.AeduBasePresenter;
import net.ralrivel.crystal.common.CommonCallback;
import net.ralrivel.crystal.common.INoNetworkUI;
import net.ralrivel.crystal.http.EmptyVO;
import net.ralrivel.crystal.modules.wrongtopics.model.IWrongTopicsMainModel;
import net.ralrivel.crystal.modules.wrongtopics.model.WrongTopicsMainModel;
import net.ralrivel.crystal.modules.wrongtopics.view.IWrongTopicsDetailUploadedTopicView;
import net.ralrivel.crystal.modules.wrongtopics.vo.WrongTopicsGetErrorQuestionBaseDataVO;
import net.ralrivel.crystal.modules.wrongtopics.vo.WrongTopicsGetErrorQuestionDetailsVO;

import retrofit2.Response;

public class WrongTopicsDetailUploadedTopicPresenter extends AeduBasePresenter<IWrongTopicsDetailUploadedTopicView, IWrongTopicsMainModel> implements IWrongTopicsDetailUploadedTopicPresenter {

    public WrongTopicsDetailUploadedTopicPresenter(Context context, IWrongTopicsDetailUploadedTopicView view) {
        super(context, view);
    }

    @Override
    public IWrongTopicsMainModel createModel() {
        return new WrongTopicsMainModel();
    }

    @Override
    public void getErrorQuestionDetails(final String errorQuestionId) {
        // errorQuestionId is captured by the inner callback, hence final; it is not used until
        // base data has arrived.
        getModel().getErrorQuestionBaseData(new CommonCallback<WrongTopicsGetErrorQuestionBaseDataVO>() {
            @Override
            public void onResponse(final Response<WrongTopicsGetErrorQuestionBaseDataVO> baseDataresponse) {
                //获取基础数据成功，开始获取错题详情
                getModel().getErrorQuestionDetails(errorQuestionId, new CommonCallback<WrongTopicsGetErrorQuestionDetailsVO>() {
                    @Override
                    public void onResponse(Response<WrongTopicsGetErrorQuestionDetailsVO> response) {
                        ((INoNetworkUI)getView()).hideNoNetworkUI();
                        // baseDataresponse is kept from the outer callback so both results reach
                        // the view together; if the second request fails the view gets only the
                        // failure.
                        getView().onGetErrorQuestionDetailsSuccess(baseDataresponse.body(), response.body());
                    }

                    @Override
                    public void onRequestDataError(Throwable e) {
                        ((INoNetworkUI)getView()).hideNoNetworkUI();
                        getView().onGetErrorQuestionDetailsFailed(e);
                    }

                    @Override
                    public void onNoNetwork() {
                        ((INoNetworkUI)getView()).showNoNetworkUI();
                    }
                });
            }

            // A failure in the first step ends the chain, so the detail request is never sent and
            // the view gets the same failure callback as for a detail error.
            @Override
            public void onRequestDataError(Throwable e) {
                ((INoNetworkUI)getView()).hideNoNetworkUI();
                getView().onGetErrorQuestionDetailsFailed(e);
            }

            @Override
            public void onNoNetwork() {
                ((INoNetworkUI)getView()).showNoNetworkUI();
            }
        });
    }

    @Override
    public void deleteErrorQuestion(String questionId) {
        getModel().deleteErrorQuestion(questionId, new CommonCallback<EmptyVO>() {
            @Override
            public void onResponse(Response<EmptyVO> response) {
                getView().onDeleteErrorQuestionSuccess();
            }

            @Override
            public void onRequestDataError(Throwable e) {
                getView().onDeleteErrorQuestionFailed();
            }
        });
    }

    @Override
    public void modifyQuestionErrorType(final int position, String questionId, final int causeType) {
        getModel().modifyQuestionErrorType(questionId, causeType, new CommonCallback<EmptyVO>() {
            @Override
            public void onResponse(Response<EmptyVO> response) {
                getView().onModifyQuestionErrorTypeSuccess(position,causeType);
            }

            @Override
            public void onRequestDataError(Throwable e) {
                getView().onModifyQuestionErrorTypeFailed(position,causeType);
            }
        });
    }
}
