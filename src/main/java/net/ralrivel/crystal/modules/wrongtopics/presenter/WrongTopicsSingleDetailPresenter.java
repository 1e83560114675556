/*
 * Serves the single wrong-question detail view by removing a question through removeOtsTopic and
 * by loading base data. Both requests go through the model from createModel, a new
 * WrongTopicsMainModel. Each reports success, or the failure throwable, to the view. Base data is
 * not handed over as an object; it is serialised to JSON first.
 */
package net.ralrivel.crystal.modules.wrongtopics.presenter;

import android.content.Context;

import net.ralrivel.aedu.mvp.AeduBasePresenter;
import net.ralrivel.crystal.common.CommonCallback;
import net.ralrivel.crystal.http.EmptyVO;
import net.ralrivel.crystal.modules.wrongtopics.model.IWrongTopicsMainModel;
import net.ralrivel.crystal.modules.wrongtopics.model.WrongTopicsMainModel;
import net.ralrivel.crystal.modules.wrongtopics.view.IWrongTopicsOtsDetailView;
import net.ralrivel.crystal.modules.wrongtopics.vo.WrongTopicsGetErrorQuestionBaseDataVO;
import net.ralrivel.crystal.utils.GsonUtil;

import retrofit2.Response;

public class WrongTopicsSingleDetailPresenter extends AeduBasePresenter<IWrongTopicsOtsDetailView, IWrongTopicsMainModel> implements IWrongTopicsOtsDetailPresenter {

    public WrongTopicsSingleDetailPresenter(Context context, IWrongTopicsOtsDetailView view) {
        super(context, view);
    }

    @Override
    public IWrongTopicsMainModel createModel() {
        return new WrongTopicsMainModel();
    }

    @Override
    public void removeOtsTopic(String questionId) {
        // Only the outcome matters here; the EmptyVO reply body is ignored and the view is told of
        // success without data.
        getModel().removeOtsTopic(questionId, new CommonCallback<EmptyVO>() {
            @Override
            public void onResponse(Response<EmptyVO> response) {
                getView().onRemoveOtsTopicSuccess();
            }

            @Override
            public void onRequestDataError(Throwable e) {
                getView().onRemoveOtsTopicFailed(e);
            }
        });
    }

    @Override
    public void getErrorQuestionBaseData() {
        getModel().getErrorQuestionBaseData(new CommonCallback<WrongTopicsGetErrorQuestionBaseDataVO>() {
            // The view receives a JSON string rather than the VO, so it must parse the string back
            // or pass it on as text, and any change to the VO's fields changes that string.
            @Override
            public void onResponse(Response<WrongTopicsGetErrorQuestionBaseDataVO> response) {
                //基础数据以序列化后的JSON字符串交给视图
                getView().onGetErrorQuestionBaseDataSuccess(GsonUtil.toJson(response.body()));
            }

            @Override
            public void onRequestDataError(Throwable e) {
                getView().onGetErrorQuestionBaseDataFailed(e);
            }
        });
    }
}
