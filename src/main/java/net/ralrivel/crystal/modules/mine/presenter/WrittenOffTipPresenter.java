/*
 * Looks up the mobile number bound to the current user and moves the view to the write-off message
 * step with it. The model built by createModel posts the request, and the callback either calls
 * jumpToMessage or toasts the server or exception message. The loading dialog is dismissed in
 * onComplete.
 */
package net.ralrivel.crystal.modules.mine.presenter;

import android.content.Context;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

import net.ralrivel.aedu.mvp.AeduBasePresenter;
import net.ralrivel.aeduui.widget.AeduFaceLoadingDialog.AeduFaceLoadingDialog;
import net.ralrivel.crystal.common.CommonCallback;
import net.ralrivel.crystal.modules.mine.model.IMineModel;
import net.ralrivel.crystal.modules.mine.model.MineModel;
import net.ralrivel.crystal.modules.mine.view.IWrittenOffTipView;
import net.ralrivel.crystal.modules.mine.vo.BindInfoVO;
import net.ralrivel.crystal.utils.ToastUtil;

import retrofit2.Response;

/**
 * 注销提示
 */
public class WrittenOffTipPresenter extends AeduBasePresenter<IWrittenOffTipView, IMineModel> implements IWrittenOffTipPresenter {

    public WrittenOffTipPresenter(Context context, IWrittenOffTipView view) {
        super(context, view);
    }

    @Override
    public IMineModel createModel() {
        return new MineModel();
    }


    @Override
    public void getBindMobileByUserId() {
        // The request map holds a single entry keyed "test"; no user id is added here.
        Map<String, String> map = new HashMap<>();
        map.put("test", "");
        getModel().getBindMobileByUserId(map, new CommonCallback<BindInfoVO>() {
            @Override
            public void onResponse(Response<BindInfoVO> response) {
                final BindInfoVO vo = response.body();
                if (vo.getStatus() == 0) {
                    // TextUtils.isEmpty is true for both null and "", so jumpToMessage always
                    // receives a non-null string, and "" whenever the server sent no mobile.
                    if (TextUtils.isEmpty(vo.getMobile())) {
                        getView().jumpToMessage("");
                    } else {
                        getView().jumpToMessage(vo.getMobile());
                    }
                } else {
                    // A non-zero status leaves the user on this screen with only the server
                    // message shown.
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
