/*
 * Loads the student ranking for IStudyCountRankingView: getStuddentRank passes the map to
 * StudyCountRankingModel, and the StudyCountRankingVo body goes to the view's fill method. The
 * error and no-network overrides only call super and add nothing of their own.
 */
package net.ralrivel.crystal.modules.studycount.presenter;

import android.content.Context;

import java.util.Map;

import net.ralrivel.aedu.mvp.AeduBasePresenter;
import net.ralrivel.crystal.common.CommonCallback;
import net.ralrivel.crystal.modules.studycount.model.IStudyCountRankingModel;
import net.ralrivel.crystal.modules.studycount.model.StudyCountRankingModel;
import net.ralrivel.crystal.modules.studycount.view.IStudyCountRankingView;
import net.ralrivel.crystal.modules.studycount.vo.StudyCountRankingVo;

import retrofit2.Response;

public class StudyCountRankingPresenter extends AeduBasePresenter<IStudyCountRankingView, IStudyCountRankingModel> implements IStudyCountRankingPresenter {

    public StudyCountRankingPresenter(Context context, IStudyCountRankingView view) {
        super(context, view);
    }

    @Override
    public IStudyCountRankingModel createModel() {
        return new StudyCountRankingModel();
    }


    @Override
    public void getStuddentRank(Map<String, String> map) {
        getModel().getRanking(map, new CommonCallback<StudyCountRankingVo>() {

            @Override
            public void onResponse(Response<StudyCountRankingVo> response) {
              // Retrofit's body() is null for an unsuccessful response, so if one reaches here,
              // fill receives null.
              getView().fill(response.body());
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
