/*
 * Drives the comment list on the video screen and sends study-time records to the server. The
 * first load, pull-to-refresh and load-more each call the model and pass the result to a different
 * view method. The first load and load-more both use the model's queryCommentList, and the
 * parameters pick the page. logStudyRecord ignores its replies. listenCourseStop uses the same map
 * it sent to choose between showing a score and leaving the screen. As with the other list
 * presenters, the view must implement INoNetworkUI.
 */
package net.ralrivel.crystal.modules.learn.presenter;

import android.content.Context;
import android.text.TextUtils;

import java.util.Map;

import net.ralrivel.aedu.mvp.AeduBasePresenter;
import net.ralrivel.crystal.common.CommonCallback;
import net.ralrivel.crystal.common.INoNetworkUI;
import net.ralrivel.crystal.http.EmptyVO;
import net.ralrivel.crystal.modules.learn.model.ILearnPlayVideoModel;
import net.ralrivel.crystal.modules.learn.model.LearnPlayVideoModel;
import net.ralrivel.crystal.modules.learn.view.ILearnPlayVideoView;
import net.ralrivel.crystal.modules.learn.vo.CommentVO;
import net.ralrivel.crystal.modules.learn.vo.ListenCourseStopVO;

import retrofit2.Response;

public class LearnPlayVideoPresenter extends AeduBasePresenter<ILearnPlayVideoView, ILearnPlayVideoModel> implements ILearnPlayVideoPresenter {

    public LearnPlayVideoPresenter(Context context, ILearnPlayVideoView view) {
        super(context, view);
    }

    @Override
    public ILearnPlayVideoModel createModel() {
        return new LearnPlayVideoModel();
    }

    @Override
    public void queryCommentList(Map params) {

        // The first load builds the list through initRecyclerView, then shows the comment area.
        getModel().queryCommentList(params, new CommonCallback<CommentVO>() {
            @Override
            public void onResponse(Response<CommentVO> response) {

                CommentVO commentVO = response.body();
                if (commentVO.getStatus() == 0) {
                    ((INoNetworkUI) getView()).hideNoNetworkUI();
                    // With status 0, an empty or null list hides the comment area through
                    // changeViewVisibility(false), and a non-empty one shows it. For any other
                    // status the visibility is left alone.
                    if(commentVO.getList()!=null && commentVO.getList().size()>0){
                        getView().updatePageNoAndTotalPages(commentVO.getPage().getPageNo(),commentVO.getPage().getTotalPages());
                        // The reply's extra object travels with the rows, so the view gets both in
                        // one call.
                        getView().initRecyclerView(commentVO.getList(),commentVO.getObject());
                        getView().changeViewVisibility(true);
                    }else {
                        getView().changeViewVisibility(false);
                    }
                }
            }

            @Override
            public void onRequestDataError(Throwable e) {
                // Errors fall to the base callback, with no view call beyond requestComplete in
                // onComplete.
                super.onRequestDataError(e);
            }

            @Override
            public void onNoNetwork() {
                ((INoNetworkUI) getView()).showNoNetworkUI();
            }

            @Override
            protected void onComplete() {
                super.onComplete();
                getView().requestComplete();
            }
        });
    }

    @Override
    public void refreshCommentList(Map params) {

        // Refresh follows the same rules as the first load but swaps the rows in through
        // refreshRecycler.
        getModel().refreshCommentList(params, new CommonCallback<CommentVO>() {
            @Override
            public void onResponse(Response<CommentVO> response) {

                CommentVO commentVO = response.body();
                if (commentVO.getStatus() == 0) {
                    ((INoNetworkUI) getView()).hideNoNetworkUI();
                    if(commentVO.getList()!=null && commentVO.getList().size()>0){
                        getView().updatePageNoAndTotalPages(commentVO.getPage().getPageNo(),commentVO.getPage().getTotalPages());
                        getView().refreshRecycler(commentVO.getList(),commentVO.getObject());
                        getView().changeViewVisibility(true);
                    }else {
                        getView().changeViewVisibility(false);
                    }
                }
            }

            @Override
            public void onNoNetwork() {
                ((INoNetworkUI) getView()).showNoNetworkUI();
            }

            @Override
            protected void onComplete() {
                super.onComplete();
                getView().requestComplete();
            }
        });
    }

    @Override
    public void loadMoreCommentList(Map params) {
        // Load-more calls the same model query as the first load, and the page in the parameters
        // decides which rows come back.
        getModel().queryCommentList(params, new CommonCallback<CommentVO>() {
            @Override
            public void onResponse(Response<CommentVO> response) {

                CommentVO commentVO = response.body();
                if (commentVO.getStatus() == 0) {
                    ((INoNetworkUI) getView()).hideNoNetworkUI();
                    // An empty next page changes nothing; the comment area stays visible and keeps
                    // the rows already loaded.
                    if(commentVO.getList()!=null){
                        if(commentVO.getList().size()>0){
                            getView().updatePageNoAndTotalPages(commentVO.getPage().getPageNo(),commentVO.getPage().getTotalPages());
                            getView().loadMoreList(commentVO.getList());
                        }
                    }
                }
            }

            @Override
            public void onNoNetwork() {
                ((INoNetworkUI) getView()).showNoNetworkUI();
            }

            @Override
            protected void onComplete() {
                super.onComplete();
                getView().requestComplete();
            }

        });
    }

    @Override
    public void logStudyRecord(Map map) {
        // Fire-and-forget: the reply and any request error are ignored, and a lost connection goes
        // to the base callback.
        getModel().logStudyRecord(map, new CommonCallback<EmptyVO>() {

            @Override
            public void onResponse(Response<EmptyVO> response) {
            }

            @Override
            public void onNoNetwork() {
                super.onNoNetwork();
            }

            @Override
            public void onRequestDataError(Throwable e) {
            }
        });
    }


    @Override
    public void listenCourseStop(final Map map) {
        // The map is final because the callback reads it again after the reply arrives.
        getModel().listenCourseStop(map, new CommonCallback<ListenCourseStopVO>() {
            @Override
            public void onResponse(Response<ListenCourseStopVO> response) {
                ListenCourseStopVO stopVO = response.body();
                if (stopVO.getStatus() == 0 && getView() != null) {
                    // A present, non-empty "videoFinish" entry shows the score and the bind-mobile
                    // flag. A missing or empty entry goes back instead, and a non-zero status does
                    // neither; nor does a reply that comes after the screen is gone.
                    if (map.get("videoFinish") != null && !TextUtils.isEmpty(map.get("videoFinish").toString())) {
                        getView().setListenCourseStopScore(stopVO.getScore(),stopVO.getShowBindMobile());
                    } else {
                        getView().doBack();
                    }
                }
            }

            @Override
            public void onNoNetwork() {
                super.onNoNetwork();
            }

            // A failed request is swallowed, so the view neither shows a score nor goes back.
            @Override
            public void onRequestDataError(Throwable e) {
            }
        });
    }
}
