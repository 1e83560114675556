/*
 * Drives the learn screen's course and grade lists. Each public method asks the model for data
 * through a CommonCallback and turns the result into view calls. A body with status 0 clears the
 * no-network UI, then either fills, replaces or appends lesson items, or switches to the empty
 * state. Any parsed response still reports rquestLessonsSucc. The view must also implement
 * INoNetworkUI, because every callback casts it to that type.
 */
package net.ralrivel.crystal.modules.learn.presenter;

import android.content.Context;

import java.util.Map;

import net.ralrivel.aedu.mvp.AeduBasePresenter;
import net.ralrivel.crystal.common.CommonCallback;
import net.ralrivel.crystal.common.INoNetworkUI;
import net.ralrivel.crystal.modules.learn.model.ILearnModel;
import net.ralrivel.crystal.modules.learn.model.LearnModel;
import net.ralrivel.crystal.modules.learn.view.ILearnView;
import net.ralrivel.crystal.modules.learn.vo.GradeVO;
import net.ralrivel.crystal.modules.learn.vo.LearnSimpleCourseVO;

import retrofit2.Response;

public class LearnPresenter extends AeduBasePresenter<ILearnView, ILearnModel> implements ILearnPresenter {
    /**
     * 构造函数
     *
     * @param context 必传，用作请求网络时获取context
     * @param view    必传，用于交互来回更新ui
     */
    public LearnPresenter(Context context, ILearnView view) {
        super(context, view);
    }

    @Override
    public ILearnModel createModel() {
        // Supplies the model that getModel() returns, whose query methods back every request
        // below.
        return new LearnModel();
    }

    @Override
    public void queryListenCourse(Map simpleCoursemap) {
        getModel().queryListenCourse(simpleCoursemap, new CommonCallback<LearnSimpleCourseVO>() {
            @Override
            public void onResponse(Response<LearnSimpleCourseVO> response) {

                LearnSimpleCourseVO listenCourseVO = response.body();

                // Status 0 is the only case that touches the list; for any other status the screen
                // is left as it is and only rquestLessonsSucc below runs.
                if (listenCourseVO.getStatus() == 0) {
                    ((INoNetworkUI) getView()).hideNoNetworkUI();
                    // A null or empty list switches to the empty state. Paging is read only when
                    // items exist: for example, a page with 10 items passes its pageNo and
                    // totalPages before the items are handed to initLessonList.
                    if (listenCourseVO.getList() != null && listenCourseVO.getList().size() > 0) {
                        getView().changeViewVisibility(true);
                        getView().updatePageNoAndTotalPages(listenCourseVO.getPage().getPageNo(), listenCourseVO.getPage().getTotalPages());
                        getView().initLessonList(listenCourseVO.getList());
                    } else {
                        getView().changeViewVisibility(false);
                    }
                }

                // Runs for any parsed response, whatever its status, so the view hears that the
                // request returned even when the server sent a non-zero code.
                getView().rquestLessonsSucc();
            }

            @Override
            public void onRequestDataError(Throwable error) {
                getView().rquestLessonsFail();
            }

            // Shows the no-network UI instead of calling rquestLessonsFail, so the current list
            // stays untouched.
            @Override
            public void onNoNetwork() {
                ((INoNetworkUI) getView()).showNoNetworkUI();
            }
        });
    }


    @Override
    public void refreshListenCourse(Map simpleCoursemap) {
        // Follows the same flow as queryListenCourse but goes through refreshLessonList. The items
        // replace the list via updateLessonList rather than initLessonList.
        getModel().refreshLessonList(simpleCoursemap, new CommonCallback<LearnSimpleCourseVO>() {
            @Override
            public void onResponse(Response<LearnSimpleCourseVO> response) {

                LearnSimpleCourseVO listenCourseVO = response.body();

                if (listenCourseVO.getStatus() == 0) {
                    ((INoNetworkUI) getView()).hideNoNetworkUI();
                    if (listenCourseVO.getList() != null && listenCourseVO.getList().size() > 0) {
                        getView().changeViewVisibility(true);
                        getView().updatePageNoAndTotalPages(listenCourseVO.getPage().getPageNo(), listenCourseVO.getPage().getTotalPages());
                        getView().updateLessonList(listenCourseVO.getList());
                    } else {
                        getView().changeViewVisibility(false);
                    }
                }

                getView().rquestLessonsSucc();

            }

            @Override
            public void onRequestDataError(Throwable error) {
                getView().rquestLessonsFail();
            }

            // Unlike queryListenCourse, this callback also tells the view the request finished,
            // after the base class's own completion handling.
            @Override
            protected void onComplete() {
                super.onComplete();
                getView().requestComplete();
            }

            @Override
            public void onNoNetwork() {
                ((INoNetworkUI) getView()).showNoNetworkUI();
            }
        });
    }

    @Override
    public void loadMoreListenCourse(Map simpleCoursemap) {

        // Loading more reuses the model's queryListenCourse. The page to fetch comes only from the
        // caller's map, which nothing here changes.
        getModel().queryListenCourse(simpleCoursemap, new CommonCallback<LearnSimpleCourseVO>() {
            @Override
            public void onResponse(Response<LearnSimpleCourseVO> response) {

                LearnSimpleCourseVO listenCourseVO = response.body();

                if (listenCourseVO.getStatus() == 0) {
                    ((INoNetworkUI) getView()).hideNoNetworkUI();
                    // There is no else branch: an empty or null list for a further page keeps the
                    // items already shown instead of switching to the empty state.
                    if (listenCourseVO.getList() != null && listenCourseVO.getList().size() > 0) {
                        getView().updatePageNoAndTotalPages(listenCourseVO.getPage().getPageNo(), listenCourseVO.getPage().getTotalPages());
                        // Appends to the items already shown; pageNo and totalPages are updated
                        // before the append.
                        getView().loadMoreLessonList(listenCourseVO.getList());
                    }
                }
                getView().rquestLessonsSucc();
            }

            @Override
            public void onRequestDataError(Throwable error) {
                getView().rquestLessonsFail();
            }

            @Override
            protected void onComplete() {
                super.onComplete();
                getView().requestComplete();
            }

            @Override
            public void onNoNetwork() {
                ((INoNetworkUI) getView()).showNoNetworkUI();
            }
        });

    }

    @Override
    public void queryGradeList() {
        getModel().queryGradeList(new CommonCallback<GradeVO>() {
            @Override
            public void onResponse(Response<GradeVO> response) {
                GradeVO vo = response.body();
                if (vo.getStatus() == 0) {
                    ((INoNetworkUI) getView()).hideNoNetworkUI();
                    // A list with at least one entry feeds the grade and specialty choices; an
                    // empty or null list goes to noGrade.
                    if (vo.getList() != null && vo.getList().size() > 0) {
                        getView().initGradeAndSpecial(vo.getList());
                    } else {
                        getView().noGrade();
                    }
                }
                // Reuses the lesson success and failure callbacks, so through them the view cannot
                // tell a grade result from a lesson result.
                getView().rquestLessonsSucc();
            }

            @Override
            public void onRequestDataError(Throwable error) {
                // Prints the trace before reporting failure, unlike the lesson requests above.
                error.printStackTrace();
                getView().rquestLessonsFail();
            }

            @Override
            protected void onComplete() {
                super.onComplete();
                getView().requestComplete();
            }

            @Override
            public void onNoNetwork() {
                ((INoNetworkUI) getView()).showNoNetworkUI();
            }
        });
    }

}
