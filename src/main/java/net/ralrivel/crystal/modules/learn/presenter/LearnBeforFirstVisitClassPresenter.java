/*
 * Forwards each request to LearnBeforFirstVisitClassModel with a CommonCallback that turns the
 * server reply into view updates. Each callback reads data only when status is 0, calls
 * rquestLessonsSucc after any parsed reply and rquestLessonsFail on request errors, and sends
 * requestComplete from onComplete. The view must also implement INoNetworkUI, because the
 * callbacks cast it to show or hide the offline state. The two pre-listening methods share one
 * model query and differ in which view setters they call and when the offline state is hidden.
 */
package net.ralrivel.crystal.modules.learn.presenter;

import android.content.Context;

import java.util.Map;

import net.ralrivel.aedu.mvp.AeduBasePresenter;
import net.ralrivel.crystal.common.CommonCallback;
import net.ralrivel.crystal.common.INoNetworkUI;
import net.ralrivel.crystal.modules.learn.model.ILearnBeforFirstVisitClassModel;
import net.ralrivel.crystal.modules.learn.model.LearnBeforFirstVisitClassModel;
import net.ralrivel.crystal.modules.learn.view.ILearnBeforFirstVisitClassView;
import net.ralrivel.crystal.modules.learn.vo.BeforIntoListenCourseVO;
import net.ralrivel.crystal.modules.learn.vo.SimpleCourseActivityVO;

import retrofit2.Response;

public class LearnBeforFirstVisitClassPresenter extends AeduBasePresenter<ILearnBeforFirstVisitClassView, ILearnBeforFirstVisitClassModel> implements  ILearnBeforFirstVisitClassPresenter{

    public LearnBeforFirstVisitClassPresenter(Context context, ILearnBeforFirstVisitClassView view) {
        super(context, view);
    }

    @Override
    public ILearnBeforFirstVisitClassModel createModel() {
        // Builds a new LearnBeforFirstVisitClassModel on each call.
        return new LearnBeforFirstVisitClassModel();
    }

    /**
     * Fetches the pre-listening summary and fills in star count, watch ratio and practice stats; a
     * non-zero status changes nothing in the view except the success and complete calls.
     */
    @Override
    public void queryBeforIntoVisitClass(Map param) {
        getModel().queryBeforIntoListenCourse(param, new CommonCallback<BeforIntoListenCourseVO>() {
            @Override
            public void onResponse(Response<BeforIntoListenCourseVO> value) {
                BeforIntoListenCourseVO data = value.body();
                if (data.getStatus() == 0) {
                    ((INoNetworkUI)getView()).hideNoNetworkUI();
                    // A missing object resets star count and watch ratio to zero, but
                    // setPracticeCount is not called, so the practice display keeps what it showed
                    // before.
                    if(data.getObject() != null) {
                        getView().setStarCountView(data.getObject().getStarCount());
                        getView().setVideoWatchRatioView(data.getObject().getVideoWatchRatio());
                        getView().setPracticeCount(data.getObject().getStudyCount(), data.getObject().getAvgAccuracy());
                    }else{
                        getView().setStarCountView(0);
                        getView().setVideoWatchRatioView((double)0);
                    }
                }
                // Runs for every parsed reply, including a non-zero status, so success here means
                // the server answered; in this callback only onRequestDataError reports failure.
                getView().rquestLessonsSucc();
            }
            @Override
            public void onRequestDataError(Throwable e) {
                getView().rquestLessonsFail();
            }
            @Override
            protected void onComplete() {
                super.onComplete();
                getView().requestComplete();
            }

            @Override
            public void onNoNetwork() {
                ((INoNetworkUI)getView()).showNoNetworkUI();
            }
        });
    }

    /**
     * Fetches course activity data and either opens playback with it or shows a dialog: a fixed
     * built-in message when status is 0 but the object is absent, the server's message when status
     * is non-zero.
     */
    @Override
    public void querySimpleCourseActivity(Map param) {
        getModel().querySimpleCourseActivity(param, new CommonCallback<SimpleCourseActivityVO>() {
            @Override
            public void onResponse(Response<SimpleCourseActivityVO> value) {
                SimpleCourseActivityVO data = value.body();
                if (data.getStatus() == 0) {
                    ((INoNetworkUI)getView()).hideNoNetworkUI();
                    if(data.getObject() != null) {
                        getView().jumpToPalyVideo(data.getObject());
                    }else{
                        getView().showDialog("\u963f\u5e7a\u628a\u89c6\u9891\u5f04\u4e22\u4e86\uff0c\u7a0d\u540e\u518d\u6765\u8bd5\u8bd5\u5427~");
                    }
                }else {
                    getView().showDialog(data.getMessage());
                }
                // Called after the jump and after both dialog branches, so this success signal
                // does not mean playback started.
                getView().rquestLessonsSucc();
            }
            @Override
            public void onRequestDataError(Throwable e) {
                getView().rquestLessonsFail();
            }

            @Override
            public void onNoNetwork() {
                ((INoNetworkUI)getView()).showNoNetworkUI();
            }

            @Override
            protected void onComplete() {
                super.onComplete();
                getView().requestComplete();
            }
        });
    }

    /**
     * Runs the same model query as queryBeforIntoVisitClass, but sends the ratio to
     * updateVideoWatchRatioView and skips the practice count; the offline UI is hidden only when
     * the object is present.
     */
    @Override
    public void updateBeforIntoVisitClass(Map param) {
        getModel().queryBeforIntoListenCourse(param, new CommonCallback<BeforIntoListenCourseVO>() {
            @Override
            public void onResponse(Response<BeforIntoListenCourseVO> value) {
                BeforIntoListenCourseVO data = value.body();
                if (data.getStatus() == 0) {
                    if(data.getObject() != null) {
                        ((INoNetworkUI)getView()).hideNoNetworkUI();
                        getView().setStarCountView(data.getObject().getStarCount());
                        getView().updateVideoWatchRatioView(data.getObject().getVideoWatchRatio());
                    }else{
                        // With no object it falls back to the plain setters with zero, the same
                        // reset as the initial query.
                        getView().setStarCountView(0);
                        getView().setVideoWatchRatioView((double)0);
                    }
                }
                getView().rquestLessonsSucc();
            }
            @Override
            public void onRequestDataError(Throwable e) {
                getView().rquestLessonsFail();
            }

            @Override
            protected void onComplete() {
                super.onComplete();
                getView().requestComplete();
            }

            @Override
            public void onNoNetwork() {
                ((INoNetworkUI)getView()).showNoNetworkUI();
            }
        });

    }
}
