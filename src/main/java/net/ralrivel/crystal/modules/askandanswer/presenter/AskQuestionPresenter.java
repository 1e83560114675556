/*
 * Runs the ask and reply screen: it loads the teacher list, fetches an upload token, uploads
 * files, saves a new question and saves a reply. fetchToken returns the caller's file paths to the
 * view together with the token response. uploadFiles takes such a path list and a token string,
 * and on success returns the uploaded file records to the view to build the question parameters.
 * The question or reply is then sent with uploadQuestion or uploadReply. Most callbacks follow a
 * status of 0 with requestSucc before the view method and end in requestComplete. fetchToken's
 * callback is the exception: it does neither.
 */
package net.ralrivel.crystal.modules.askandanswer.presenter;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.ralrivel.aedu.mvp.AeduBasePresenter;
import net.ralrivel.crystal.common.CommonCallback;
import net.ralrivel.crystal.http.EmptyVO;
import net.ralrivel.crystal.modules.askandanswer.model.AskQuestionModel;
import net.ralrivel.crystal.modules.askandanswer.model.IAskQuestionModel;
import net.ralrivel.crystal.modules.askandanswer.view.IAskQuestionView;
import net.ralrivel.crystal.modules.askandanswer.vo.SaveIssueVO;
import net.ralrivel.crystal.modules.askandanswer.vo.TeacherListVO;
import net.ralrivel.crystal.modules.mine.vo.FetchTokenVo;
import net.ralrivel.crystal.modules.taskactivity.vo.ActivityAnswerVO;
import net.ralrivel.crystal.modules.taskactivity.vo.UploadFileVO;

import retrofit2.Response;

public class AskQuestionPresenter extends AeduBasePresenter<IAskQuestionView, IAskQuestionModel> implements IAskQuestionPresenter{



    /**
     * Context and view go to the base presenter; getView() in every callback returns this view.
     */
    public AskQuestionPresenter(Context context, IAskQuestionView view) {
        super(context, view);
    }

    @Override
    public IAskQuestionModel createModel() {
        // AskQuestionModel is the only model class named here; each request below goes through
        // getModel().
        return new AskQuestionModel();
    }

    @Override
    public void queryTeacherList() {
        // Takes no parameters; the teacher list goes to initTeacherList only when the status is 0.
        getModel().queryTeacherList(new CommonCallback<TeacherListVO>() {
            @Override
            public void onResponse(Response<TeacherListVO> response) {
                TeacherListVO teacherListVO = response.body();
                if (teacherListVO.getStatus() == 0) {
                    getView().requestSucc();
                    ((IAskQuestionView) getView()).initTeacherList(teacherListVO.getTeacherList());
                } else {
                    getView().requestFail(teacherListVO.getMessage());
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
    public void fetchToken(final ArrayList<String> filePaths) {
        getModel().fetchToken(new CommonCallback<FetchTokenVo>() {
            @Override
            public void onResponse(Response<FetchTokenVo> response) {
                // No status check is made: the token VO reaches onFetchTokenSuccess whatever its
                // status, and the view decides what to do with it.
                FetchTokenVo fetchTokenVo = response.body();
                ((IAskQuestionView)getView()).onFetchTokenSuccess(filePaths, fetchTokenVo);

            }

            @Override
            public void onRequestDataError(Throwable t) {
                // Does not call super, so only the view's failure hook runs, receiving the
                // throwable's message. This callback defines no onComplete, so requestComplete is
                // not called for this request.
                getView().onFetchTokenFailure(t.getMessage());
            }
        });
    }

    @Override
    public void uploadFiles(ArrayList<String> filePaths, String token) {
        // The path list and token are passed to the model together, so the token from fetchToken
        // must be obtained before this call.
        getModel().uploadFiles(filePaths, token, new CommonCallback<ActivityAnswerVO>() {
            @Override
            public void onResponse(Response<ActivityAnswerVO> response) {
                ActivityAnswerVO activityAnswerVO = response.body();
                if (activityAnswerVO.getStatus() == 0){
                    getView().requestSucc();
                    // The upload records are read from the response body and handed to
                    // makeParamAndUploadQuestion, which receives the list as returned by the
                    // server.
                    List<UploadFileVO> uploadFileVOs = response.body().getUploadFileVOs();
                    ((IAskQuestionView)getView()).makeParamAndUploadQuestion(uploadFileVOs);
                } else {
                    getView().requestFail(activityAnswerVO.getMessage());
                }
            }

            @Override
            public void onRequestDataError(Throwable t) {
                super.onRequestDataError(t);
                // After the base handling, makeParamAndUploadQuestionFailure lets the view stop
                // the ask flow when the upload fails. A non-zero status takes the requestFail
                // branch and does not reach this call.
                getView().makeParamAndUploadQuestionFailure();
            }

            @Override
            protected void onComplete() {
                super.onComplete();
                getView().requestComplete();
            }
        });
    }

    @Override
    public void uploadQuestion(Map pramaters) {
        // uploadQuestion saves a new question through the model's saveIssue, passing the parameter
        // map unchanged.
        getModel().saveIssue(pramaters, new CommonCallback<SaveIssueVO>() {
            @Override
            public void onResponse(Response<SaveIssueVO> response) {
                SaveIssueVO saveIssueVO = response.body();
                if (saveIssueVO.getStatus() == 0) {
                    getView().requestSucc();
                    // The score from the save response is passed to askSucc, so the view can show
                    // the points earned for asking.
                    getView().askSucc(saveIssueVO.getScore());
                } else {
                    getView().requestFail(saveIssueVO.getMessage());
                }
            }



            @Override
            protected void onComplete() {
                super.onComplete();
                getView().requestComplete();
            }

            @Override
            public void onRequestDataError(Throwable t) {
                super.onRequestDataError(t);
            }
        });
    }

    @Override
    public void uploadReply(Map pramaters) {
        // Replies go through saveIssueReply, which returns only status and message; on status 0
        // the view gets replySucc.
        getModel().saveIssueReply(pramaters, new CommonCallback<EmptyVO>() {
            @Override
            public void onResponse(Response<EmptyVO> response) {
                EmptyVO emptyVO = response.body();
                if (emptyVO.getStatus() == 0) {
                    getView().requestSucc();
                    getView().replySucc();
                } else {
                    getView().requestFail(emptyVO.getMessage());
                }
            }



            @Override
            protected void onComplete() {
                super.onComplete();
                getView().requestComplete();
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
