/*
 * Loads the base data for the wrong-question list and passes the body to the list view. On failure
 * it tells the view only that the load failed, without the error. The model comes from createModel
 * as a new WrongTopicsMainModel and is reached through getModel. The shared loading dialog is
 * closed in onComplete rather than in the success or failure handler.
 */
package net.ralrivel.crystal.modules.wrongtopics.presenter;

import android.content.Context;

import net.ralrivel.aedu.mvp.AeduBasePresenter;
import net.ralrivel.aeduui.widget.AeduFaceLoadingDialog.AeduFaceLoadingDialog;
import net.ralrivel.crystal.common.CommonCallback;
import net.ralrivel.crystal.modules.wrongtopics.model.IWrongTopicsMainModel;
import net.ralrivel.crystal.modules.wrongtopics.model.WrongTopicsMainModel;
import net.ralrivel.crystal.modules.wrongtopics.view.IWrongTopicsListView;
import net.ralrivel.crystal.modules.wrongtopics.vo.WrongTopicsGetErrorQuestionBaseDataVO;

import retrofit2.Response;

public class WrongTopicsListPresenter extends AeduBasePresenter<IWrongTopicsListView, IWrongTopicsMainModel> implements IWrongTopicsListPresenter {


    public WrongTopicsListPresenter(Context context, IWrongTopicsListView view) {
        super(context, view);
    }

    @Override
    public IWrongTopicsMainModel createModel() {
        return new WrongTopicsMainModel();
    }

    @Override
    public void getErrorQuestionBaseData() {
        getModel().getErrorQuestionBaseData(new CommonCallback<WrongTopicsGetErrorQuestionBaseDataVO>() {
            @Override
            public void onResponse(Response<WrongTopicsGetErrorQuestionBaseDataVO> response) {
                getView().onGetErrorQuestionBaseDataSuccess(response.body());
            }

            @Override
            public void onRequestDataError(Throwable e) {
                getView().onGetErrorQuestionBaseDataFailed();
            }

            // AeduFaceLoadingDialog is dismissed through a static call, so the presenter keeps no
            // reference to the dialog it closes.
            @Override
            protected void onComplete() {
                AeduFaceLoadingDialog.dismiss();
            }
        });
    }
}
