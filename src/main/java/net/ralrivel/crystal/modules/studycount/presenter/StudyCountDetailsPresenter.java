/*
 * Loads details for IStudyCountDetailsView: getOtsSubjectDetails passes the map to
 * StudyCountDetailsModel's getOtsDetails, and the reply body goes to the view's fillData. The
 * error and no-network overrides only delegate to super, so CommonCallback decides how those cases
 * are shown.
 */
package net.ralrivel.crystal.modules.studycount.presenter;

import android.content.Context;

import java.util.Map;

import net.ralrivel.aedu.mvp.AeduBasePresenter;
import net.ralrivel.crystal.common.CommonCallback;
import net.ralrivel.crystal.modules.studycount.model.IStudyCountDetailsModel;
import net.ralrivel.crystal.modules.studycount.model.StudyCountDetailsModel;
import net.ralrivel.crystal.modules.studycount.view.IStudyCountDetailsView;
import net.ralrivel.crystal.modules.studycount.vo.StudyCountOtsDetailsVo;

import retrofit2.Response;

public class StudyCountDetailsPresenter extends AeduBasePresenter<IStudyCountDetailsView, IStudyCountDetailsModel> implements IStudyCountDetailsPresenter {

    public StudyCountDetailsPresenter(Context context, IStudyCountDetailsView view) {
        super(context, view);
    }

    @Override
    public IStudyCountDetailsModel createModel() {
        return new StudyCountDetailsModel();
    }


    @Override
    public void getOtsSubjectDetails(Map<String, String> map) {
        getModel().getOtsDetails(map, new CommonCallback<StudyCountOtsDetailsVo>() {

            @Override
            public void onResponse(Response<StudyCountOtsDetailsVo> response) {
               // Retrofit's body() is null for a non-2xx response, so if one reaches here,
               // fillData is called with null.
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
