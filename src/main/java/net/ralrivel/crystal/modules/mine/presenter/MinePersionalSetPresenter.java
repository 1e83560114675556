/*
 * Loads and changes the user's study type through the shared mine model and pushes the resulting
 * value to the settings view. Each request's callback dismisses the global face loading dialog
 * when it completes.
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
import net.ralrivel.crystal.modules.mine.view.IMinePersionalSetView;
import net.ralrivel.crystal.modules.mine.vo.UsersettingsVO;

import retrofit2.Response;

public class MinePersionalSetPresenter extends AeduBasePresenter<IMinePersionalSetView,IMineModel> implements IMinePersionalSetPresenter {

    public MinePersionalSetPresenter(Context context, IMinePersionalSetView view) {
        super(context, view);
    }

    @Override
    public IMineModel createModel() {
        return new MineModel();
    }

    @Override
    public void getUserSetting(Map map) {
        getModel().getUserSetting(map, new CommonCallback<UsersettingsVO>(){
            @Override
            public void onResponse(Response<UsersettingsVO> response) {
                UsersettingsVO vo=response.body();
                // A status of 0 means success. Missing settings or a study type of 0 are both
                // shown as type 1, so a response carrying type 3 shows 3 and one carrying 0 shows
                // 1.
                if(vo.getStatus()==0){
                    if(vo.getUserSettings()!=null&&vo.getUserSettings().getStudyType()!=0){
                        getView().updateUserSettingState(vo.getUserSettings().getStudyType());
                    }else {
                        getView().updateUserSettingState(1);
                    }
                }
            }

            @Override
            protected void onComplete() {
                super.onComplete();
                // The loading dialog is dismissed here for both requests, so the caller is
                // expected to have shown it before calling.
                AeduFaceLoadingDialog.dismiss();
            }
        } );
    }

    @Override
    public void updateStudyType(Map map) {
        // The map must hold a "studyType" entry whose text parses as an int. A missing key throws
        // a NullPointerException and text such as "x" throws a NumberFormatException, both before
        // any request is sent.
        final int type=Integer.parseInt(map.get("studyType").toString());
        getModel().updateStudyType(map, new CommonCallback<EmptyVO>(){
            @Override
            public void onResponse(Response<EmptyVO> response) {
                if(response.body().getStatus()==0){
                    // On status 0 the view gets the value that was sent, not a value read back
                    // from the server.
                    getView().updateUserSettingState(type);
                }
            }

            @Override
            public void onRequestDataError(Throwable e) {
                super.onRequestDataError(e);
            }

            @Override
            protected void onComplete() {
                super.onComplete();
                AeduFaceLoadingDialog.dismiss();
            }
        });
    }
}
