/*
 * Fetches the user's question records, namely the questions viewed before and the action log, each
 * as one asynchronous Retrofit call through the shared HTTP service. The typed callbacks receive
 * the parsed PeekIssueListVO or IssueActionLogListVO.
 */
package net.ralrivel.crystal.modules.askandanswer.model;

import com.squareup.retrofit2.ApiServiceManager;

import java.util.Map;

import net.ralrivel.crystal.common.CommonCallback;
import net.ralrivel.crystal.modules.askandanswer.service.IHttpAskAndAnswerService;
import net.ralrivel.crystal.modules.askandanswer.vo.IssueActionLogListVO;
import net.ralrivel.crystal.modules.askandanswer.vo.PeekIssueListVO;

import retrofit2.Call;

/**
 * @Title: AskAndAnswerMyRecordModel
 * @Package net.ralrivel.crystal.modules.askandanswer.model
 * @Description: 我的问答记录的模型
 */

public class AskAndAnswerMyRecordModel implements IAskAndAnswerMyRecordModel {

    @Override
    public void queryPeekIssueList(Map map, CommonCallback<PeekIssueListVO> callback) {
        IHttpAskAndAnswerService iHttpAskAndAnswerService = ApiServiceManager.getService(IHttpAskAndAnswerService.class);
        // The map goes to the service unchanged; the Call is only built here and is sent by
        // enqueue.
        Call<PeekIssueListVO> request = iHttpAskAndAnswerService.queryPeekIssueList(map);
        request.enqueue(callback);
    }

    @Override
    public void queryIssueActionLogList(Map map, CommonCallback<IssueActionLogListVO> callback) {
        IHttpAskAndAnswerService iHttpAskAndAnswerService = ApiServiceManager.getService(IHttpAskAndAnswerService.class);
        // Works the same way as the viewed-question query, with the response typed as the action
        // log list.
        Call<IssueActionLogListVO> request = iHttpAskAndAnswerService.queryIssueActionLogList(map);
        request.enqueue(callback);
    }
}
