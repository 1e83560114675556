/*
 * Sends a course rating and tells the view whether it was accepted, using the score the server
 * returns.
 */
package net.ralrivel.crystal.modules.learn.presenter;

import android.content.Context;

import java.util.Map;

import net.ralrivel.aedu.mvp.AeduBasePresenter;
import net.ralrivel.crystal.common.CommonCallback;
import net.ralrivel.crystal.modules.learn.model.ILearnCourseScoreModel;
import net.ralrivel.crystal.modules.learn.model.LearnCourseScoreModel;
import net.ralrivel.crystal.modules.learn.view.ILearnCourseScoreView;
import net.ralrivel.crystal.modules.learn.vo.CommentScoreVO;

import retrofit2.Response;

public class LearnCourseScorePresenter extends AeduBasePresenter<ILearnCourseScoreView, ILearnCourseScoreModel> implements ILearnCourseScorePresenter{

    public LearnCourseScorePresenter(Context context, ILearnCourseScoreView view) {
        super(context, view);
    }

    @Override
    public ILearnCourseScoreModel createModel() {
        return new LearnCourseScoreModel();
    }

    @Override
    public void commentScoreFinish(Map commentScoreMap) {
        // Status 0 in the reply calls commentScoreFinishSuc with the returned score. Any other
        // status, or a failed request, calls commentScoreFinishFail, so each finished request
        // reaches exactly one of the two.
        getModel().commentScoreFinish(commentScoreMap, new CommonCallback<CommentScoreVO>() {
            @Override
            public void onResponse(Response<CommentScoreVO> response) {
                CommentScoreVO commentScore = response.body();
                if (commentScore.getStatus() == 0) {
                    getView().commentScoreFinishSuc(commentScore.getScore());
                }else{
                    getView().commentScoreFinishFail();
                }
            }

            @Override
            public void onRequestDataError(Throwable e) {
                getView().commentScoreFinishFail();
            }

            @Override
            protected void onComplete() {
                // Lets the base callback finish, then calls requestComplete, after success and
                // failure alike.
                super.onComplete();
                getView().requestComplete();
            }

            @Override
            public void onNoNetwork() {
                // A lost connection is left to the CommonCallback default; this presenter makes no
                // view call for it.
                super.onNoNetwork();
            }
        });
    }
}
