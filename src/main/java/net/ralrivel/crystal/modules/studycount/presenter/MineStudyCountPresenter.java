/*
 * Drives the study overview screen: each public call asks the model for data and passes an
 * anonymous CommonCallback whose onResponse handles the reply. getStudyCountInfo forwards the
 * reply body to the view's initStudyCountHomeData. getUserGrades requests grades, which
 * MineStudyCountModel may answer synchronously from cache or later from the network.
 */
package net.ralrivel.crystal.modules.studycount.presenter;

import android.content.Context;

import java.util.Map;

import net.ralrivel.aedu.mvp.AeduBasePresenter;
import net.ralrivel.crystal.common.CommonCallback;
import net.ralrivel.crystal.modules.studycount.entity.MineStudyCountGradesEntity;
import net.ralrivel.crystal.modules.studycount.entity.MineStudyCountHomeEntity;
import net.ralrivel.crystal.modules.studycount.model.IMineStudyCountModel;
import net.ralrivel.crystal.modules.studycount.model.MineStudyCountModel;
import net.ralrivel.crystal.modules.studycount.view.IMineStudyCountView;

import retrofit2.Response;

public class MineStudyCountPresenter extends AeduBasePresenter<IMineStudyCountView, IMineStudyCountModel> implements IMineStudyCountPresenter {

    public MineStudyCountPresenter(Context context, IMineStudyCountView view) {
        super(context, view);
    }

    /**
     * Creates the MineStudyCountModel through which this presenter issues its requests.
     */
    @Override
    public IMineStudyCountModel createModel() {
        return new MineStudyCountModel();
    }


    @Override
    public void getStudyCountInfo(Map<String, String> map) {
        getModel().getStudyCountInfo(map, new CommonCallback<MineStudyCountHomeEntity>() {

            @Override
            public void onResponse(Response<MineStudyCountHomeEntity> response) {
                // If a non-2xx Response reaches this method, body() is null and the view receives
                // null.
                getView().initStudyCountHomeData(response.body());
            }

            // The error and no-network overrides only call super, so handling these cases is left
            // to CommonCallback itself.
            @Override
            public void onRequestDataError(Throwable t) {
                super.onRequestDataError(t);
            }

            @Override
            public void onNoNetwork() {
                super.onNoNetwork();
            }
        });
    }


    @Override
    public void getUserGrades() {
        getModel().getUserGrandes(new CommonCallback<MineStudyCountGradesEntity>() {



            @Override
            public void onRequestDataError(Throwable t) {
                super.onRequestDataError(t);
            }

            @Override
            public void onResponse(Response<MineStudyCountGradesEntity> response) {}
        });
    }
}
