/*
 * Loads data-PK details for IStudyCountDataPkView: getDataPkDetails passes the map to
 * StudyCountDataPkModel, and the reply body goes to the view's fillData. Error and no-network
 * cases keep CommonCallback's default behavior, because the overrides only call super.
 */
package net.ralrivel.crystal.modules.studycount.presenter;

import android.content.Context;

import java.util.Map;

import net.ralrivel.aedu.mvp.AeduBasePresenter;
import net.ralrivel.crystal.common.CommonCallback;
import net.ralrivel.crystal.modules.studycount.model.IStudyCountDataPkModel;
import net.ralrivel.crystal.modules.studycount.model.StudyCountDataPkModel;
import net.ralrivel.crystal.modules.studycount.view.IStudyCountDataPkView;
import net.ralrivel.crystal.modules.studycount.vo.StudyCountDataPkVo;

import retrofit2.Response;

public class StudyCountDataPkPresenter extends AeduBasePresenter<IStudyCountDataPkView, IStudyCountDataPkModel> implements IStudyCountDataPkPresenter {

    public StudyCountDataPkPresenter(Context context, IStudyCountDataPkView view) {
        super(context, view);
    }

    @Override
    public IStudyCountDataPkModel createModel() {
        return new StudyCountDataPkModel();
    }


    @Override
    public void getDataPkDetails(Map<String, String> map) {
        getModel().getDataPk(map, new CommonCallback<StudyCountDataPkVo>() {

            @Override
            public void onResponse(Response<StudyCountDataPkVo> response) {

                // Retrofit's body() is null for an unsuccessful response, so if one reaches here,
                // fillData receives null.
                getView().fillData(response.body());


            }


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
}
