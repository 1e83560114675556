/*
 * Loads the record for IStudyCountIlliteracyRecordView: getRecord passes the map to
 * StudyCountIlliteracyRecordModel, which calls the service's getBlindRecord, and the
 * StudycountRecordVo body goes to the view's fillData. The no-network and error overrides only
 * call super, so CommonCallback's own handling applies.
 */
package net.ralrivel.crystal.modules.studycount.presenter;

import android.content.Context;

import java.util.Map;

import net.ralrivel.aedu.mvp.AeduBasePresenter;
import net.ralrivel.crystal.common.CommonCallback;
import net.ralrivel.crystal.modules.studycount.model.IStudyCountIlliteracyRecordModel;
import net.ralrivel.crystal.modules.studycount.model.StudyCountIlliteracyRecordModel;
import net.ralrivel.crystal.modules.studycount.view.IStudyCountIlliteracyRecordView;
import net.ralrivel.crystal.modules.studycount.vo.StudycountRecordVo;

import retrofit2.Response;

public class StudyCountIlliteracyRecordPresenter extends AeduBasePresenter<IStudyCountIlliteracyRecordView, IStudyCountIlliteracyRecordModel> implements IStudyCountIlliteracyRecordPresenter {

    public StudyCountIlliteracyRecordPresenter(Context context, IStudyCountIlliteracyRecordView view) {
        super(context, view);
    }

    @Override
    public IStudyCountIlliteracyRecordModel createModel() {
        return new StudyCountIlliteracyRecordModel();
    }


    @Override
    public void getRecord(Map<String, String> map) {
        getModel().getIlliteracyRecord(map, new CommonCallback<StudycountRecordVo>() {

            @Override
            public void onResponse(Response<StudycountRecordVo> response) {
                // Retrofit's body() is null for a non-2xx response, so if one reaches here, the
                // view gets null.
                getView().fillData(response.body());
            }

            @Override
            public void onNoNetwork() {
                super.onNoNetwork();
            }


            @Override
            public void onRequestDataError(Throwable t) {
                super.onRequestDataError(t);
            }
        });
    }
}
