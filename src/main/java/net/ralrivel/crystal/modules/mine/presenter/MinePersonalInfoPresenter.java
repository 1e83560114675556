/*
 * Drives the personal-info screen: uploading and setting the portrait, changing sex, birthday and
 * area, and loading the current student. Each method forwards one model request and maps its
 * success or error callback onto a matching view method. Setting a new portrait takes three calls:
 * fetchToken for an upload token, uploadImage with that token, then modifyPortrait with the upload
 * result.
 */
package net.ralrivel.crystal.modules.mine.presenter;

import android.content.Context;

import java.io.File;

import net.ralrivel.aedu.mvp.AeduBasePresenter;
import net.ralrivel.crystal.common.CommonCallback;
import net.ralrivel.crystal.common.INoNetworkUI;
import net.ralrivel.crystal.http.EmptyVO;
import net.ralrivel.crystal.modules.mine.model.IMineModel;
import net.ralrivel.crystal.modules.mine.model.MineModel;
import net.ralrivel.crystal.modules.mine.view.IMinePersonalInfoView;
import net.ralrivel.crystal.modules.mine.vo.FetchTokenVo;
import net.ralrivel.crystal.modules.mine.vo.MineFindStudentByIdVO;
import net.ralrivel.crystal.modules.mine.vo.MineImageUploadVO;

import retrofit2.Response;

public class MinePersonalInfoPresenter extends AeduBasePresenter<IMinePersonalInfoView, IMineModel> implements IMinePersonalInfoPresenter {

    public MinePersonalInfoPresenter(Context context, IMinePersonalInfoView view) {
        super(context, view);
    }

    @Override
    public IMineModel createModel() {
        return new MineModel();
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
    public void fetchToken(final File file) {
        getModel().fetchToken(new CommonCallback<FetchTokenVo>() {
            @Override
            public void onResponse(Response<FetchTokenVo> response) {
                getView().onFetchTokenSuccess(response.body(), file);
            }

            @Override
            public void onRequestDataError(Throwable e) {
                getView().onFetchTokenFailure(e.getMessage());
            }
        });
    }

    @Override
    public void modifySex(final int sex) {
        getModel().modifySex(sex, new CommonCallback<EmptyVO>() {
            @Override
            public void onResponse(Response<EmptyVO> response) {
                // After the sex change succeeds, the student is fetched again. The view hears of
                // success only when that second request also succeeds, and a failure in either
                // request reports onModifySexFailed.
                getModel().findStudentById(new CommonCallback<MineFindStudentByIdVO>() {
                    @Override
                    public void onResponse(Response<MineFindStudentByIdVO> response) {
                        getView().onModifySexSuccess(sex);
                    }

                    @Override
                    public void onRequestDataError(Throwable throwable) {
                        getView().onModifySexFailed();
                    }
                });
            }

            @Override
            public void onRequestDataError(Throwable e) {
                getView().onModifySexFailed();
            }
        });
    }

    @Override
    public void modifyBirthday(final String birthday) {
        getModel().modifyBirthday(birthday, new CommonCallback<EmptyVO>() {
            @Override
            public void onResponse(Response<EmptyVO> response) {
                getView().modifyBirthdaySuccess(birthday);
            }

            @Override
            public void onRequestDataError(Throwable e) {
                getView().modifyBirthdayFailed();
            }
        });
    }

    @Override
    public void modifyPortrait(final MineImageUploadVO vo) {
        // Only the uploaded file's path is sent, but the whole upload result is handed back to the
        // view on success.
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

    @Override
    public void updateArea(final String[] areaIds, final String[] areaNames) {
        // areaIds must have at least one element, or this index throws. A missing city or district
        // is sent as an empty string, so ["11","1101"] sends province "11", city "1101" and
        // district "".
        final String provinceId = areaIds[0];
        String _cityId = "";
        if (areaIds.length > 1) {
            _cityId = areaIds[1];
        }
        // The final copies are needed because the anonymous callback below can capture only
        // effectively final locals.
        final String cityId = _cityId;

        String _disId = "";
        if (areaIds.length > 2) {
            _disId = areaIds[2];
        }
        final String disId = _disId;
        getModel().updateArea(provinceId, cityId, disId, new CommonCallback<EmptyVO>() {
            @Override
            public void onResponse(Response<EmptyVO> response) {
                String area = "";
                // Names are joined with no separator, so ["A","B","C"] gives "AB" + "C" = "ABC".
                for (String s : areaNames) {
                    area = area + s;
                }
                getView().onUpdateAreaSuccess(area, provinceId, cityId, disId);
            }

            @Override
            public void onRequestDataError(Throwable e) {
                getView().onUpdateAreaFailed(e);
            }
        });
    }

    @Override
    public void getCurrentUser() {
        getModel().findStudentById(new CommonCallback<MineFindStudentByIdVO>() {
            @Override
            public void onResponse(Response<MineFindStudentByIdVO> response) {
                // The view may be gone by the time the response arrives, hence the null check. The
                // cast requires the view to also implement INoNetworkUI, otherwise a
                // ClassCastException is thrown.
                if (getView() != null) {
                    ((INoNetworkUI)getView()).hideNoNetworkUI();
                    getView().onGetCurrentUserSuccess(response.body());
                }
            }

            @Override
            public void onRequestDataError(Throwable throwable) {
                if (getView() != null) {
                    ((INoNetworkUI)getView()).hideNoNetworkUI();
                    getView().onGetCurrentUserFailed(throwable);
                }
            }

            @Override
            public void onNoNetwork() {
                // With no network the placeholder UI is shown instead of an error. Both the
                // success and error paths hide it again.
                if (getView() != null) {
                    ((INoNetworkUI)getView()).showNoNetworkUI();
                }
            }
        });
    }
}
