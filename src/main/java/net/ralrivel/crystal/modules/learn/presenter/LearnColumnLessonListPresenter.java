/*
 * Loads a column's course list page by page and the star counts for its lessons, and passes each
 * result to the view. Each public method hands its parameter map to the model with its own
 * CommonCallback. A reply with status 0 hides the no-network UI and updates the list or the
 * counts. onComplete always ends the request in the view, and errors and lost connections have
 * their own view calls. The view must also implement INoNetworkUI, because every callback casts it
 * to that type.
 */
package net.ralrivel.crystal.modules.learn.presenter;

import android.content.Context;

import java.util.Map;

import net.ralrivel.aedu.mvp.AeduBasePresenter;
import net.ralrivel.crystal.common.CommonCallback;
import net.ralrivel.crystal.common.INoNetworkUI;
import net.ralrivel.crystal.modules.learn.model.ILearnColumnLessonListModel;
import net.ralrivel.crystal.modules.learn.model.LearnColumnLessonListModel;
import net.ralrivel.crystal.modules.learn.view.ILearnColumnLessonListView;
import net.ralrivel.crystal.modules.learn.vo.LearnColumnLessonListVO;
import net.ralrivel.crystal.modules.learn.vo.StartCountVO;

import retrofit2.Response;

/**
 * 学习-栏目课程列表页面-所有课程
 */

public class LearnColumnLessonListPresenter extends AeduBasePresenter<ILearnColumnLessonListView,ILearnColumnLessonListModel> implements  ILearnColumnLessonListPresenter{

    /**
     * Passes the context and view to the base presenter; the model comes from createModel below.
     */
    public LearnColumnLessonListPresenter(Context context, ILearnColumnLessonListView view) {
        super(context, view);
    }

    @Override
    public ILearnColumnLessonListModel createModel() {
        // Builds the model that sends the list and star-count requests used by the three methods
        // below.
        return new LearnColumnLessonListModel();
    }

    @Override
    public void queryActivityLessonList(Map params) {
        // Paged load: the reply's page number decides whether the list is rebuilt or extended, so
        // the same call serves the first load and later scrolling.
        getModel().queryActivityLessonList(params, new CommonCallback<LearnColumnLessonListVO>() {
            @Override
            public void onNoNetwork() {
                //网络错误(页面要展示网络错误的UI，也要变成可重新加载的状态)
                ((INoNetworkUI) getView()).showNoNetworkUI();
            }
            @Override
            public void onResponse(Response<LearnColumnLessonListVO> response) {

                LearnColumnLessonListVO learnColumnLessonListVO = response.body();
//                学习-栏目课程列表：
                getView().rquestLessonsSucc();
                if (learnColumnLessonListVO.getStatus() == 0) {
                    ((INoNetworkUI) getView()).hideNoNetworkUI();
                    // A null or empty list changes nothing further, so the page counters and rows
                    // already shown stay as they were.
                    if(learnColumnLessonListVO.getList()!=null){
                        if(learnColumnLessonListVO.getList().size()>0){
                            // The page counters are stored before the rows change, so the view can
                            // tell from them whether more pages remain.
                            getView().updatePageNoAndTotalPages(learnColumnLessonListVO.getPage().getPageNo(),learnColumnLessonListVO.getPage().getTotalPages());
                            getView().setLearnColumnLessonListVo(learnColumnLessonListVO);
                            // For example, a reply for page 1 replaces the rows through
                            // initActivityList, while a reply for page 3 appends its rows through
                            // loadMoreList.
                            if(1 == learnColumnLessonListVO.getPage().getPageNo()){
                                getView().initActivityList(learnColumnLessonListVO.getList());
                            }else{
                                getView().loadMoreList(learnColumnLessonListVO.getList());
                            }
                        }
                    }
                }
            }

            @Override
            protected void onComplete() {
                // Lets the base callback finish first, then tells the view to hide its progress
                // indicator whatever the outcome.
                super.onComplete();
                //隐藏进度条
                getView().requestComplete();
            }

            @Override
            public void onRequestDataError(Throwable e) {
                getView().rquestLessonsFail();
            }

        });
    }

    @Override
    public void refreshActivityLessonList(Map params) {
        // Pull-to-refresh: the rows are replaced through updateActivityList whatever page number
        // comes back, and unlike the paged load the rows change before the VO is stored.
        getModel().refreshActivityLessonList(params, new CommonCallback<LearnColumnLessonListVO>() {
            @Override
            public void onNoNetwork() {
                //网络错误(页面要展示网络错误的UI，也要变成可重新加载的状态)
                ((INoNetworkUI) getView()).showNoNetworkUI();
            }
            @Override
            public void onResponse(Response<LearnColumnLessonListVO> response) {

                LearnColumnLessonListVO learnColumnLessonListVO = response.body();
//                学习-栏目课程列表：
                getView().rquestLessonsSucc();
                if (learnColumnLessonListVO.getStatus() == 0) {
                    ((INoNetworkUI) getView()).hideNoNetworkUI();
                    if(learnColumnLessonListVO.getList()!=null){
                        if(learnColumnLessonListVO.getList().size()>0){
                            getView().updatePageNoAndTotalPages(learnColumnLessonListVO.getPage().getPageNo(),learnColumnLessonListVO.getPage().getTotalPages());
                            getView().updateActivityList(learnColumnLessonListVO.getList());
                            getView().setLearnColumnLessonListVo(learnColumnLessonListVO);
                        }
                    }

                }
            }

            @Override
            protected void onComplete() {
                super.onComplete();
                //隐藏进度条
                getView().requestComplete();
            }

            @Override
            public void onRequestDataError(Throwable e) {
                getView().rquestLessonsFail();
            }

        });
    }

    @Override
    public void queryStarCount(Map params) {
        // Unlike the two list methods, every callback here first checks for a null view, so a
        // reply that arrives after the view is gone is dropped.
        getModel().queryStarCount(params, new CommonCallback<StartCountVO>() {
            @Override
            public void onResponse(Response<StartCountVO> response) {
                if(getView()==null){
                    return;
                }
                getView().rquestLessonsSucc();
                StartCountVO startCountVO = response.body();
                if (startCountVO.getStatus() == 0) {
                    ((INoNetworkUI) getView()).hideNoNetworkUI();
                    // Only a present, non-empty map reaches the view; otherwise the counts already
                    // shown are kept.
                    if (startCountVO.getMap() != null && startCountVO.getMap().size() > 0) {
                        getView().updateStarCount(startCountVO.getMap());
                    }
                }
            }

            @Override
            protected void onComplete() {
                // The null check comes before super.onComplete, so the base completion step is
                // skipped as well once the view is gone.
                if(getView()==null){
                    return;
                }
                super.onComplete();

                //隐藏进度条
                getView().requestComplete();

            }

            @Override
            public void onRequestDataError(Throwable e) {
                if(getView()==null){
                    return;
                }
                getView().rquestLessonsFail();
            }

            @Override
            public void onNoNetwork() {
                if(getView()==null){
                    return;
                }
                ((INoNetworkUI) getView()).showNoNetworkUI();
            }
        });
    }
}
