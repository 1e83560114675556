/*
 * Feeds the wrong-topics main screen with the specialty list and the items waiting for review.
 * findSpecialtyList is chained: once the specialty list has reached the view, a base data request
 * is sent through the same model. A no-network callback shows the INoNetworkUI overlay, and a
 * reply or an error hides it, so the view must implement that interface. findWaitToReviewData is
 * independent of that chain and has no no-network handling of its own.
 */
package net.ralrivel.crystal.modules.wrongtopics.presenter;

import android.content.Context;

import net.ralrivel.aedu.mvp.AeduBasePresenter;
import net.ralrivel.crystal.common.CommonCallback;
import net.ralrivel.crystal.common.INoNetworkUI;
import net.ralrivel.crystal.modules.home.entity.TodayWrongTopicVO;
import net.ralrivel.crystal.modules.wrongtopics.model.IWrongTopicsMainModel;
import net.ralrivel.crystal.modules.wrongtopics.model.WrongTopicsMainModel;
import net.ralrivel.crystal.modules.wrongtopics.view.IWrongTopicsMainView;
import net.ralrivel.crystal.modules.wrongtopics.vo.WrongTopicsFindSpecialtyListVO;
import net.ralrivel.crystal.modules.wrongtopics.vo.WrongTopicsGetErrorQuestionBaseDataVO;

import retrofit2.Response;

public class WrongTopicsMainPresenter extends AeduBasePresenter<IWrongTopicsMainView, IWrongTopicsMainModel> implements IWrongTopicsMainPresenter {

    public WrongTopicsMainPresenter(Context context, IWrongTopicsMainView view) {
        super(context, view);
    }

    @Override
    public IWrongTopicsMainModel createModel() {
        return new WrongTopicsMainModel();
    }

    @Override
    public void findSpecialtyList() {
        // The reply handler hides the no-network UI before passing the data on, clearing an
        // overlay that an earlier offline attempt may have shown.
        getModel().findSpecialtyList(new CommonCallback<WrongTopicsFindSpecialtyListVO>() {
            @Override
            public void onResponse(Response<WrongTopicsFindSpecialtyListVO> response) {
                ((INoNetworkUI)getView()).hideNoNetworkUI();
                getView().onFindSpecialtyListSuccess(response.body());
                //数据加载完要加载基础数据
                getModel().getErrorQuestionBaseData(new CommonCallback<WrongTopicsGetErrorQuestionBaseDataVO>() {
                    @Override
                    public void onRequestDataError(Throwable e) {

                    }

                    @Override
                    public void onResponse(Response<WrongTopicsGetErrorQuestionBaseDataVO> response) {
                    }
                });
            }

            // On failure the second request is not made, so base data is requested only after a
            // successful specialty list.
            @Override
            public void onRequestDataError(Throwable e) {
                ((INoNetworkUI)getView()).hideNoNetworkUI();
                getView().onFindSpecialtyListFailed();
            }

            @Override
            public void onNoNetwork() {
                ((INoNetworkUI)getView()).showNoNetworkUI();
            }
        });
    }

    @Override
    public void findWaitToReviewData() {
        getModel().findWaitToReviewData(new CommonCallback<TodayWrongTopicVO>() {
            @Override
            public void onResponse(Response<TodayWrongTopicVO> response) {
                // Only the payload from getObject goes to the view, not the whole
                // TodayWrongTopicVO.
                getView().onWaitToReviewSuccess(response.body().getObject());
            }

            @Override
            public void onRequestDataError(Throwable e) {
                getView().onWaitToReviewFailure();
            }

            @Override
            protected void onComplete() {
                super.onComplete();
            }
        });
    }

}
