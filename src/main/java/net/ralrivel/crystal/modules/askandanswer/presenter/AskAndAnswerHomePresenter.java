/*
 * Connects the question-and-answer home screens to their model by issuing five server requests and
 * forwarding the results to the view: the academic-year and question-source filters, the specialty
 * page list, the question list, deleting a question and loading a single question. Each method
 * hands a request to the model with an anonymous CommonCallback. Every response handler treats a
 * status of 0 as success, calls requestSucc first and then fills the view. Any other status passes
 * the server message to requestFail. Each callback's onComplete calls requestComplete after the
 * base handling.
 */
package net.ralrivel.crystal.modules.askandanswer.presenter;

import android.content.Context;

import java.util.Map;

import net.ralrivel.aedu.mvp.AeduBasePresenter;
import net.ralrivel.crystal.common.CommonCallback;
import net.ralrivel.crystal.http.EmptyVO;
import net.ralrivel.crystal.modules.askandanswer.model.AskAndAnswerHomeModel;
import net.ralrivel.crystal.modules.askandanswer.model.IAskAndAnswerHomeModel;
import net.ralrivel.crystal.modules.askandanswer.view.IAskAndAnswerHomeView;
import net.ralrivel.crystal.modules.askandanswer.vo.AcademicYearListVO;
import net.ralrivel.crystal.modules.askandanswer.vo.IssueBeanVo;
import net.ralrivel.crystal.modules.askandanswer.vo.IssueListVO;
import net.ralrivel.crystal.modules.askandanswer.vo.SpecialtyIssueListVO;

import retrofit2.Response;

/**
 * 问答首页p层
 *           1. 问答首页展开页
 *           2. 问答首页专业页
 *           3. 问答首页提问页
 */
public class AskAndAnswerHomePresenter extends AeduBasePresenter<IAskAndAnswerHomeView, IAskAndAnswerHomeModel> implements IAskAndAnswerHomePresenter{

    /**
     * Context and view go straight to the base presenter; the view it keeps is what getView()
     * returns in every callback below.
     */
    public AskAndAnswerHomePresenter(Context context, IAskAndAnswerHomeView view) {
        super(context, view);
    }

    @Override
    public IAskAndAnswerHomeModel createModel() {
        // A new AskAndAnswerHomeModel is the only concrete model class this presenter names; every
        // request below reaches the server through getModel().
        return new AskAndAnswerHomeModel();
    }

    @Override
    public void queryAcademicYearList() {
        // Needs no parameters, so the view can call it before any filter is known, for example to
        // build the filter tags and grade list when the screen opens.
        getModel().queryAcademicYearList(new CommonCallback<AcademicYearListVO>() {
            @Override
            public void onResponse(Response<AcademicYearListVO> response) {
                AcademicYearListVO academicYearListVO = response.body();
                // A status of 0 is the only value treated as success; anything else takes the else
                // branch and shows the server message.
                if (academicYearListVO.getStatus() == 0 ){
                    getView().requestSucc();
                    // The three view setters run in a fixed order: the source tags first, then the
                    // grade list, then the default grade. This lets the default selection be
                    // applied to a list that has already been filled.
                    getView().initSeleteTag(academicYearListVO.getIssueOriginList());
                    getView().initGradeList(academicYearListVO.getAcademicYearList());
                    getView().initGradeseleted(academicYearListVO.getDefaultAcademicYear());
                    // The flag is true only when a list is non-null and holds at least one entry.
                    // For example, three question sources and an empty year list give true and
                    // false, so the view receives false.
                    boolean isShowIssueOriginList = academicYearListVO.getIssueOriginList() != null && academicYearListVO.getIssueOriginList().size() > 0;
                    boolean isShowAcademicYearList = academicYearListVO.getAcademicYearList() != null && academicYearListVO.getAcademicYearList().size() > 0;
                    getView().hideNoDataView(isShowIssueOriginList&& isShowAcademicYearList);
                } else {
                    getView().requestFail(academicYearListVO.getMessage());
                }
            }

            @Override
            public void onRequestDataError(Throwable t) {
                super.onRequestDataError(t);
                // On a data error the view gets false, the same value it gets for empty lists, so
                // a failed load and an empty load look alike to the view.
                getView().hideNoDataView(false);
            }

            @Override
            public void onNoNetwork() {
                // Only defers to the base callback; nothing in the view is changed here when there
                // is no network.
                super.onNoNetwork();
            }

            @Override
            protected void onComplete() {
                super.onComplete();
                // requestComplete runs after the base onComplete on both success and failure
                // paths, so the view can end its loading state in one place.
                getView().requestComplete();
            }
        });
    }

    @Override
    public void querySpecialtyIssueList(Map parameters) {
        // The parameter map is passed to the model unchanged; this presenter adds and checks no
        // keys.
        getModel().querySpecialtyIssueList(parameters, new CommonCallback<SpecialtyIssueListVO>() {
            @Override
            public void onResponse(Response<SpecialtyIssueListVO> response) {
                SpecialtyIssueListVO specialtyIssueListVO = response.body();
                if (specialtyIssueListVO.getStatus() == 0 ){
                    getView().requestSucc();
                    // The whole VO goes to the view before the class-list check, so the view holds
                    // the data even when the list turns out to be empty.
                    getView().initSpecialtyIssueListVO(specialtyIssueListVO);

                    // showNoSpecialView gets true when the specialty class list has entries, for
                    // example two classes, and false when it is null or empty.
                    if (specialtyIssueListVO.getMobileSpecialtyKlassList() != null && specialtyIssueListVO.getMobileSpecialtyKlassList().size() > 0) {
                        getView().showNoSpecialView(true);
                    } else {
                        getView().showNoSpecialView(false);
                    }

                } else {
                    getView().requestFail(specialtyIssueListVO.getMessage());
                }
            }

            @Override
            public void onRequestDataError(Throwable t) {
                super.onRequestDataError(t);
                // Sends false to hideNoDataView, the same call the other list loaders make on a
                // data error.
                getView().hideNoDataView(false);
            }

            @Override
            public void onNoNetwork() {
                super.onNoNetwork();
            }

            @Override
            protected void onComplete() {
                super.onComplete();
                getView().requestComplete();
            }
        });
    }

    @Override
    public void queryIssueList(Map parameters) {
        getModel().queryIssueList(parameters, new CommonCallback<IssueListVO>() {
            @Override
            public void onResponse(Response<IssueListVO> response) {
                IssueListVO issueListVO = response.body();
                if (issueListVO.getStatus() == 0 ){
                    getView().requestSucc();
                    // The full VO is handed over, which lets the view read the issue list and any
                    // other fields it needs itself.
                    getView().initIssueListVO(issueListVO);

                    // hideNoDataView(true) only for a non-null, non-empty issue list; a list of
                    // size 0 gives false.
                    if (issueListVO.getIssueList() != null && issueListVO.getIssueList().size() > 0) {
                        getView().hideNoDataView(true);
                    } else {
                        getView().hideNoDataView(false);
                    }

                } else {
                    getView().requestFail(issueListVO.getMessage());
                }
            }

            @Override
            public void onRequestDataError(Throwable t) {
                super.onRequestDataError(t);
                getView().hideNoDataView(false);
            }

            @Override
            public void onNoNetwork() {
                super.onNoNetwork();
            }

            @Override
            protected void onComplete() {
                super.onComplete();
                getView().requestComplete();
            }
        });
    }

    @Override
    public void deleteIssue(Map parameters) {
        // This callback has no onRequestDataError override, so unlike the list queries it leaves
        // the no-data view unchanged when the request fails.
        getModel().deleteIssue(parameters, new CommonCallback<EmptyVO>() {
            @Override
            public void onResponse(Response<EmptyVO> response) {
                EmptyVO emptyVO = response.body();
                if (emptyVO.getStatus() == 0 ){
                    getView().requestSucc();
                    getView().requestFail("删除成功！");
                    // deleteIssueSucc runs only on status 0, after the two earlier view calls.
                    getView().deleteIssueSucc();
                } else {
                    getView().requestFail(emptyVO.getMessage());
                }
            }

            @Override
            public void onNoNetwork() {
                super.onNoNetwork();
            }

            @Override
            protected void onComplete() {
                super.onComplete();
                getView().requestComplete();
            }
        });
    }

    @Override
    public void queryIssue(Map parameters) {
        // Loads a single question; the callback has no data-error override, so only the base class
        // handles that case.
        getModel().queryIssue(parameters, new CommonCallback<IssueBeanVo>() {
            @Override
            public void onResponse(Response<IssueBeanVo> response) {
                IssueBeanVo issueBeanVo = response.body();
                if (issueBeanVo.getStatus() == 0 ){
                    getView().requestSucc();
                    // Only the object inside the response reaches the view, not the status or
                    // message wrapper.
                    getView().queryIssueSucc(issueBeanVo.getObject());
                } else {
                    getView().requestFail(issueBeanVo.getMessage());
                }
            }

            @Override
            public void onNoNetwork() {
                super.onNoNetwork();
            }

            @Override
            protected void onComplete() {
                super.onComplete();
                getView().requestComplete();
            }
        });
    }
}
