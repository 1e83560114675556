/*
 * Sends the old and new password through MineModel and reports success or failure to the view.
 */
package net.ralrivel.crystal.modules.mine.presenter;

import android.content.Context;

import net.ralrivel.aedu.mvp.AeduBasePresenter;
import net.ralrivel.crystal.common.CommonCallback;
import net.ralrivel.crystal.http.EmptyVO;
import net.ralrivel.crystal.modules.mine.model.IMineModel;
import net.ralrivel.crystal.modules.mine.model.MineModel;
import net.ralrivel.crystal.modules.mine.view.IMineModifyPassView;

import retrofit2.Response;

/**
 * 修改密码页面
 */
public class MineModifyPassPresenter extends AeduBasePresenter<IMineModifyPassView, IMineModel> implements IMineModifyPassPresenter
{
    public MineModifyPassPresenter(Context context, IMineModifyPassView mineModifyPassView)
    {
        super(context, mineModifyPassView);
    }

    @Override
    public IMineModel createModel()
    {
        return new MineModel();
    }

    @Override
    public void modifyPass(String oldPass, String newPass)
    {
        // Both values go to the model as given. This presenter does not compare them or check
        // their strength.
        getModel().modifyPass(oldPass, newPass, new CommonCallback<EmptyVO>() {
            @Override
            public void onResponse(Response<EmptyVO> response)
            {
                // The EmptyVO body is ignored, so reaching onResponse counts as success.
                getView().onModifyPassSuccess();
            }

            @Override
            public void onRequestDataError(Throwable throwable)
            {
                // The throwable is dropped, so the view cannot tell failure causes apart through
                // this callback.
                getView().onModifyPassFailed();
            }
        });
    }
}
