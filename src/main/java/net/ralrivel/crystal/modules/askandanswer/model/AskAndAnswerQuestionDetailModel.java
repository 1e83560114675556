/*
 * Backs the question detail screen: loading a question with its replies, marking it as a good
 * question, refreshing the reply list, recording a view and deleting the question. Each method
 * builds one Retrofit Call from the shared HTTP service and enqueues it with the caller's
 * callback. Load and refresh both return IssueDetailVO, and the write actions return EmptyVO, so
 * their callbacks carry only success or failure.
 */
package net.ralrivel.crystal.modules.askandanswer.model;

import com.squareup.retrofit2.ApiServiceManager;

import java.util.Map;

import net.ralrivel.crystal.common.CommonCallback;
import net.ralrivel.crystal.http.EmptyVO;
import net.ralrivel.crystal.modules.askandanswer.service.IHttpAskAndAnswerService;
import net.ralrivel.crystal.modules.askandanswer.vo.IssueDetailVO;

import retrofit2.Call;

/**
 * @Title: AskAndAnswerQuestionDetailModel
 * @Package net.ralrivel.crystal.modules.askandanswer.model
 * @Description: 问答详情的模型
 */

public class AskAndAnswerQuestionDetailModel implements IAskAndAnswerQuestionDetailModel {
    @Override
    public void queryIssueDetail(Map map, CommonCallback<IssueDetailVO> callback) {
        IHttpAskAndAnswerService iHttpAskAndAnswerService = ApiServiceManager.getService(IHttpAskAndAnswerService.class);
        // The request is asynchronous; the screen learns of the result only in callback.
        Call<IssueDetailVO> request = iHttpAskAndAnswerService.queryIssueDetail(map);
        request.enqueue(callback);
    }

    @Override
    public void updateGoodIssue(Map map, CommonCallback<EmptyVO> callback) {
        IHttpAskAndAnswerService iHttpAskAndAnswerService = ApiServiceManager.getService(IHttpAskAndAnswerService.class);
        // EmptyVO carries no data, so the caller treats a response as plain success.
        Call<EmptyVO> request = iHttpAskAndAnswerService.updateGoodIssue(map);
        request.enqueue(callback);
    }

    @Override
    public void refreshIssueReplyList(Map map, CommonCallback<IssueDetailVO> callback) {
        IHttpAskAndAnswerService iHttpAskAndAnswerService = ApiServiceManager.getService(IHttpAskAndAnswerService.class);
        // Uses its own service method but the same IssueDetailVO result type as the detail query.
        Call<IssueDetailVO> request = iHttpAskAndAnswerService.refreshIssueReplyList(map);
        request.enqueue(callback);
    }

    @Override
    public void savePeekIssue(Map map, CommonCallback<EmptyVO> callback) {
        IHttpAskAndAnswerService iHttpAskAndAnswerService = ApiServiceManager.getService(IHttpAskAndAnswerService.class);
        Call<EmptyVO> request = iHttpAskAndAnswerService.savePeekIssue(map);
        // The view record is sent like every other call here, with no local check for duplicates.
        request.enqueue(callback);
    }

    @Override
    public void deleteIssue(Map requestData, CommonCallback<EmptyVO> commonCallback) {
        IHttpAskAndAnswerService iHttpAskAndAnswerService = ApiServiceManager.getService(IHttpAskAndAnswerService.class);
        // Same deletion as the home model, but with a typed EmptyVO callback.
        Call<EmptyVO> request = iHttpAskAndAnswerService.deleteIssue(requestData);
        request.enqueue(commonCallback);
    }
}
