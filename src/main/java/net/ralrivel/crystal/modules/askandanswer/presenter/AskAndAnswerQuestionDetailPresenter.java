/*
 * Runs the question detail screen by sending five server requests through its model and reporting
 * each result to the view: loading the detail, marking a question as good, refreshing the reply
 * list, saving a peek and deleting the question. Every response handler treats a status of 0 as
 * success and calls requestSucc before the matching view method. Any other status sends the server
 * message to requestFail. Each callback's onComplete calls requestComplete, so the view can end
 * its loading state after any of these requests.
 */
package net.ralrivel.crystal.modules.askandanswer.presenter;

import android.content.Context;

import java.util.Map;

import net.ralrivel.aedu.mvp.AeduBasePresenter;
import net.ralrivel.crystal.common.CommonCallback;
import net.ralrivel.crystal.http.EmptyVO;
import net.ralrivel.crystal.modules.askandanswer.model.AskAndAnswerQuestionDetailModel;
import net.ralrivel.crystal.modules.askandanswer.model.IAskAndAnswerQuestionDetailModel;
import net.ralrivel.crystal.modules.askandanswer.view.IAskAndAnswerQuestionDetailView;
import net.ralrivel.crystal.modules.askandanswer.vo.IssueDetailVO;

import retrofit2.Response;

/**
 * 问答列表详情页
 */

public class AskAndAnswerQuestionDetailPresenter extends AeduBasePresenter<IAskAndAnswerQuestionDetailView, IAskAndAnswerQuestionDetailModel> implements IAskAndAnswerQuestionDetailPresenter{





    /**
     * Context and view pass to the base presenter, which makes the view available to the callbacks
     * through getView().
     */
    public AskAndAnswerQuestionDetailPresenter(Context context, IAskAndAnswerQuestionDetailView view) {
        super(context, view);
    }

    @Override
    public IAskAndAnswerQuestionDetailModel createModel() {
        // The model created here handles all five detail requests through getModel().
        return new AskAndAnswerQuestionDetailModel();
    }

    @Override
    public void queryIssueDetail(Map parameters) {


        // The parameter map goes to the model unchanged; this presenter neither reads nor checks
        // its keys.
        getModel().queryIssueDetail(parameters, new CommonCallback<IssueDetailVO>() {
            @Override
            public void onResponse(Response<IssueDetailVO> response) {
                IssueDetailVO issueDetailVO = response.body();
                if (issueDetailVO.getStatus() == 0){
                    getView().requestSucc();
                    // The whole IssueDetailVO is handed over so that the view can build the
                    // question and its replies from one response.
                    getView().updateIssueDetailView(issueDetailVO);
                } else {
                    getView().requestFail(issueDetailVO.getMessage());
                    // A failed detail load reports twice, first the server message and then
                    // issueDetailDataError. This lets the view react to the missing detail and not
                    // only show a message.
                    getView().issueDetailDataError();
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
    public void updateGoodIssue(Map parameters) {
        // Marks a question as good; the callback gets only status and message back, so the view
        // learns of success only through updateGoodIssueSucc.
        getModel().updateGoodIssue(parameters, new CommonCallback<EmptyVO>() {

            @Override
            public void onResponse(Response<EmptyVO> response) {
                EmptyVO emptyVO = response.body();
                if (emptyVO.getStatus() == 0){
                    getView().requestSucc();
                    getView().updateGoodIssueSucc();
                } else {
                    getView().requestFail(emptyVO.getMessage());
                }
            }

            @Override
            public void onRequestDataError(Throwable t) {
                // Only defers to the base handler; the view gets no extra call on a data error
                // here.
                super.onRequestDataError(t);
            }

            @Override
            protected void onComplete() {
                super.onComplete();
                getView().requestComplete();
            }

            @Override
            public void onNoNetwork() {
                super.onNoNetwork();
            }
        });
    }

    @Override
    public void refreshIssueReplyList(Map parameters) {
        // Returns the same IssueDetailVO type as queryIssueDetail, but the result goes to
        // initReplyList, so only the reply list is refreshed.
        getModel().refreshIssueReplyList(parameters, new CommonCallback<IssueDetailVO>() {
            @Override
            public void onResponse(Response<IssueDetailVO> response) {
                IssueDetailVO issueDetailVO = response.body();
                if (issueDetailVO.getStatus() == 0){
                    getView().requestSucc();
                    getView().initReplyList(issueDetailVO);
                } else {
                    getView().requestFail(issueDetailVO.getMessage());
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
    public void savePeekIssue(Map parameters) {
        // Records that the user peeked at the question; the view is told through peekSucc only
        // when the status is 0.
        getModel().savePeekIssue(parameters, new CommonCallback<EmptyVO>() {
            @Override
            public void onResponse(Response<EmptyVO> response) {
                EmptyVO data = response.body();
                if (data.getStatus() == 0){
                    getView().requestSucc();
                    getView().peekSucc();
                } else {
                    getView().requestFail(data.getMessage());
                }
            }



            @Override
            protected void onComplete() {
                super.onComplete();
                getView().requestComplete();
            }

            @Override
            public void onNoNetwork() {
                super.onNoNetwork();
            }
        });
    }

    @Override
    public void deleteIssue(Map parameters) {
        // Unlike the home presenter's deleteIssue, success here shows no fixed message and only
        // calls deleteIssueSucc.
        getModel().deleteIssue(parameters, new CommonCallback<EmptyVO>() {
            @Override
            public void onResponse(Response<EmptyVO> response) {
                EmptyVO vo = response.body();
                if (vo.getStatus() == 0){
                    getView().requestSucc();
                    getView().deleteIssueSucc();
                } else {
                    getView().requestFail(vo.getMessage());
                }
            }



            @Override
            protected void onComplete() {
                super.onComplete();
                getView().requestComplete();
            }

            @Override
            public void onNoNetwork() {
                super.onNoNetwork();
            }
        });
    }
}
