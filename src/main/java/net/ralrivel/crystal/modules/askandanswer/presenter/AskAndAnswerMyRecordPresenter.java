/*
 * Loads the current user's two record lists, the questions they peeked at and their question
 * action log, and sends each list to one shared view. Both methods follow the same order: pass the
 * parameter map to the model, then on a status of 0 call requestSucc, update the page from the
 * response, set the no-data view and fill the list. Any other status sends the server message to
 * requestFail. onComplete calls requestComplete in both callbacks, so the view can end its loading
 * state the same way for either tab.
 */
package net.ralrivel.crystal.modules.askandanswer.presenter;

import android.content.Context;

import java.util.Map;

import net.ralrivel.aedu.mvp.AeduBasePresenter;
import net.ralrivel.crystal.common.CommonCallback;
import net.ralrivel.crystal.modules.askandanswer.model.AskAndAnswerMyRecordModel;
import net.ralrivel.crystal.modules.askandanswer.model.IAskAndAnswerMyRecordModel;
import net.ralrivel.crystal.modules.askandanswer.view.IAskAndAnswerMyRecordView;
import net.ralrivel.crystal.modules.askandanswer.vo.IssueActionLogListVO;
import net.ralrivel.crystal.modules.askandanswer.vo.PeekIssueListVO;

import retrofit2.Response;

public class AskAndAnswerMyRecordPresenter extends AeduBasePresenter<IAskAndAnswerMyRecordView, IAskAndAnswerMyRecordModel> implements IAskAndAnswerMyRecordPresenter{


    /**
     * Context and view are handed to the base presenter; getView() in the callbacks returns this
     * view.
     */
    public AskAndAnswerMyRecordPresenter(Context context, IAskAndAnswerMyRecordView view) {
        super(context, view);
    }

    @Override
    public IAskAndAnswerMyRecordModel createModel() {
        // The model built here serves both record queries through getModel().
        return new AskAndAnswerMyRecordModel();
    }

    @Override
    public void queryPeekIssueList(Map parameters) {
        // The map, such as page and filter values, is passed to the model untouched.
        getModel().queryPeekIssueList(parameters, new CommonCallback<PeekIssueListVO>() {
            @Override
            public void onResponse(Response<PeekIssueListVO> response) {
                PeekIssueListVO peekIssueListVO = response.body();
                if (peekIssueListVO.getStatus() == 0 ){
                    getView().requestSucc();
                    // The page info is applied before the list so that the view's paging state
                    // matches the data it is about to show.
                    getView().updatePage(peekIssueListVO.getPage());
                    // isShow is true only when the peek list is non-null and has at least one
                    // item; a null list and a zero-size list both give false.
                    boolean isShow = peekIssueListVO.getPeekIssueList() != null && peekIssueListVO.getPeekIssueList().size() > 0;
                    getView().showNodataView(isShow);
                    ((IAskAndAnswerMyRecordView)getView()).initPeekIssueList(peekIssueListVO.getPeekIssueList());
                } else {
                    // A non-zero status skips the page and list updates entirely, so the view
                    // keeps its previous page and contents.
                    getView().requestFail(peekIssueListVO.getMessage());
                }
            }



            @Override
            public void onNoNetwork() {
                super.onNoNetwork();
            }

            @Override
            protected void onComplete() {
                super.onComplete();
                // requestComplete follows the base onComplete whatever the status was.
                getView().requestComplete();
            }
        });
    }

    @Override
    public void queryIssueActionLogList(Map parameters) {
        // Same flow as the peek list, with the action log list and its own page info.
        getModel().queryIssueActionLogList(parameters, new CommonCallback<IssueActionLogListVO>() {
            @Override
            public void onResponse(Response<IssueActionLogListVO> response) {
                IssueActionLogListVO issueActionLogListVO = response.body();
                if (issueActionLogListVO.getStatus() == 0){
                    getView().requestSucc();
                    getView().updatePage(issueActionLogListVO.getPage());
                    // The same non-null, non-empty test; for example, a log of five entries sends
                    // true to showNodataView.
                    boolean isShow = issueActionLogListVO.getIssueActionLogList() != null && issueActionLogListVO.getIssueActionLogList().size() > 0;
                    getView().showNodataView(isShow);
                    ((IAskAndAnswerMyRecordView)getView()).initIssueActionLogList(issueActionLogListVO.getIssueActionLogList());
                } else {
                    getView().requestFail(issueActionLogListVO.getMessage());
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
