/*
 * Drives the main "mine" screen: loading the current student and setting a new portrait through
 * the fetchToken, uploadImage and modifyPortrait sequence. Each request forwards its result or
 * error to the view. Loading the user also records in the CrystalContext singleton whether a valid
 * mobile number is bound.
 */
package net.ralrivel.crystal.modules.mine.presenter;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;

import net.ralrivel.aedu.mvp.AeduBasePresenter;
import net.ralrivel.crystal.common.CommonCallback;
import net.ralrivel.crystal.common.CrystalContext;
import net.ralrivel.crystal.common.INoNetworkUI;
import net.ralrivel.crystal.http.EmptyVO;
import net.ralrivel.crystal.modules.mine.model.IMineModel;
import net.ralrivel.crystal.modules.mine.model.MineModel;
import net.ralrivel.crystal.modules.mine.view.IMineView;
import net.ralrivel.crystal.modules.mine.vo.FetchTokenVo;
import net.ralrivel.crystal.modules.mine.vo.MineFindStudentByIdVO;
import net.ralrivel.crystal.modules.mine.vo.MineImageUploadVO;

import retrofit2.Response;

public class MinePresenter extends AeduBasePresenter<IMineView, IMineModel> implements IMinePresenter {


    public MinePresenter(Context context, IMineView view) {
        super(context, view);
    }

    @Override
    public IMineModel createModel() {
        return new MineModel();
    }

    @Override
    public void getCurrentUser() {
        // Unlike the personal-info presenter, these callbacks do not check for a null view, and
        // the view must implement INoNetworkUI for the casts to succeed.
        getModel().findStudentById(new CommonCallback<MineFindStudentByIdVO>() {
            @Override
            public void onResponse(Response<MineFindStudentByIdVO> response) {
                ((INoNetworkUI)getView()).hideNoNetworkUI();
                getView().onCurrentUserGotSuccess(response.body().getObject());
                // The view is notified before the binding flag is updated, so the view still sees
                // the previous flag value inside onCurrentUserGotSuccess. A null or empty
                // validMobile sets the flag to false.
                if (TextUtils.isEmpty(response.body().getObject().getValidMobile())) {
                    CrystalContext.getInstance().setIsPhoneBinding(false);
                } else {
                    CrystalContext.getInstance().setIsPhoneBinding(true);
                }
            }

            @Override
            public void onRequestDataError(Throwable e) {
                ((INoNetworkUI)getView()).hideNoNetworkUI();
                getView().onCurrentUserGotFailed(e);
            }

            @Override
            public void onNoNetwork() {
                ((INoNetworkUI)getView()).showNoNetworkUI();
            }
        });


    }

    @Override
    public void fetchToken(final File file) {
        getModel().fetchToken(new CommonCallback<FetchTokenVo>() {
            @Override
            public void onResponse(Response<FetchTokenVo> response) {
                // The file comes first and the token result second here, the reverse of the
                // personal-info view's callback.
                getView().onFetchTokenSuccess(file, response.body());
            }

            @Override
            public void onRequestDataError(Throwable e) {
                getView().onFetchTokenFailure(e.getMessage());
            }
        });
    }

    @Override
    public void uploadImage(File imageFile, String token) {
        getModel().uploadImage(imageFile, token, new CommonCallback<MineImageUploadVO>() {
            @Override
            public void onResponse(Response<MineImageUploadVO> response) {
                getView().onUploadImageSuccess(response.body());
            }

            @Override
            public void onRequestDataError(Throwable e) {
                getView().onUploadImageFailed(e);
            }
        });
    }

    @Override
    public void modifyPortrait(final MineImageUploadVO vo) {
        // Only the file path is sent, and the original upload result is returned to the view on
        // success.
        getModel().modifyPortrait(vo.getFilePath(), new CommonCallback<EmptyVO>() {
            @Override
            public void onResponse(Response<EmptyVO> response) {
                getView().onModifyPortraitSuccess(vo);
            }

            @Override
            public void onRequestDataError(Throwable e) {
                getView().onModifyPortraitFailed();
            }
        });
    }

}
