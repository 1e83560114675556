/*
 * Runs the three network steps of account write-off for a view: sending an SMS code, checking the
 * entered code, and submitting the write-off. Each step hands the caller's map to the IMineModel
 * returned by getModel() with a CommonCallback, then routes the result to either the view or a
 * toast. In every response handler a status of 0 means success and anything else carries a server
 * message. Each callback's onComplete dismisses the shared AeduFaceLoadingDialog.
 */
package net.ralrivel.crystal.modules.mine.presenter;

import android.content.Context;

import java.util.Map;

import net.ralrivel.aedu.mvp.AeduBasePresenter;
import net.ralrivel.aeduui.widget.AeduFaceLoadingDialog.AeduFaceLoadingDialog;
import net.ralrivel.crystal.common.CommonCallback;
import net.ralrivel.crystal.http.EmptyVO;
import net.ralrivel.crystal.modules.mine.model.IMineModel;
import net.ralrivel.crystal.modules.mine.model.MineModel;
import net.ralrivel.crystal.modules.mine.view.IWrittenOffMessageView;
import net.ralrivel.crystal.modules.mine.vo.LogOffVO;
import net.ralrivel.crystal.utils.ToastUtil;

import retrofit2.Response;

/**
 * 注销
 */
public class WrittenOffMessagePresenter extends AeduBasePresenter<IWrittenOffMessageView, IMineModel> implements IWrittenOffMessagePresenter {

    public WrittenOffMessagePresenter(Context context, IWrittenOffMessageView view) {
        super(context, view);
    }

    @Override
    public IMineModel createModel() {
        // A new MineModel is built on each call, so this presenter keeps no model state of its
        // own.
        return new MineModel();
    }

    @Override
    public void sendMobileSms(Map map) {
        // The raw map is forwarded unchanged, so its keys must match what the model and endpoint
        // expect.
        getModel().sendMobileSms(map, new CommonCallback<EmptyVO>() {
            @Override
            public void onResponse(Response<EmptyVO> response) {
                EmptyVO vo = response.body();
                // On a non-zero status only the server message is toasted and requestCodeSucc is
                // not called, so the view stays ready to request again.
                if (vo.getStatus() == 0) {
                    ToastUtil.show("验证码已发送");
                    getView().requestCodeSucc();
                } else {
                    ToastUtil.show(vo.getMessage());
                }

            }

            @Override
            public void onRequestDataError(Throwable e) {
                super.onRequestDataError(e);
                // A transport failure also skips requestCodeSucc; the user sees only the exception
                // message.
                ToastUtil.show(e.getMessage());
            }

            @Override
            protected void onComplete() {
                super.onComplete();
                // Dismissing here rather than in each branch closes the dialog after success,
                // server rejection and error alike.
                AeduFaceLoadingDialog.dismiss();
            }
        });
    }

    @Override
    public void checkMobileSmsCode(Map map) {
        getModel().checkMobileSmsCode(map, new CommonCallback<EmptyVO>() {
            @Override
            public void onResponse(Response<EmptyVO> response) {
                EmptyVO vo = response.body();
                // Unlike sending, both a server rejection and a transport error go to
                // checkCodeFail, so the view decides how a failed check looks.
                if (vo.getStatus() == 0) {
                    getView().checkCodeSucc();
                } else {
                    getView().checkCodeFail(vo.getMessage());
                }
            }

            @Override
            public void onRequestDataError(Throwable e) {
                super.onRequestDataError(e);
                getView().checkCodeFail(e.getMessage());
            }

            @Override
            protected void onComplete() {
                super.onComplete();
                AeduFaceLoadingDialog.dismiss();
            }
        });
    }

    @Override
    public void writtenOffSave(Map map) {
        getModel().writtenOffSave(map, new CommonCallback<LogOffVO>() {
            @Override
            public void onResponse(Response<LogOffVO> response) {
                LogOffVO vo = response.body();
                if (vo.getStatus() == 0) {
                    // A success with a null or empty list does nothing visible: there is no
                    // navigation and no toast.
                    if (vo.getList() != null && vo.getList().size() > 0) {
                        getView().jumpToAnswer(vo.getList());
                    }
                } else {
                    ToastUtil.show(vo.getMessage());
                }
            }

            @Override
            public void onRequestDataError(Throwable e) {
                super.onRequestDataError(e);
                ToastUtil.show(e.getMessage());
            }

            @Override
            protected void onComplete() {
                super.onComplete();
                AeduFaceLoadingDialog.dismiss();
            }
        });
    }
}
