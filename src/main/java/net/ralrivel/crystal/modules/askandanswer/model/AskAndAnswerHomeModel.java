/*
 * Sends the question-and-answer home screen requests: the academic-year list, the specialty and
 * personal question lists, question deletion and a single question lookup. Each method gets the
 * HTTP service from ApiServiceManager and enqueues one asynchronous Retrofit call, and the result
 * or error reaches the caller only through the given callback.
 */
package net.ralrivel.crystal.modules.askandanswer.model;

import com.squareup.retrofit2.ApiServiceManager;

import java.util.Map;

import net.ralrivel.crystal.common.CommonCallback;
import net.ralrivel.crystal.modules.askandanswer.service.IHttpAskAndAnswerService;

/**
 * @Title: AskAndAnswerHomeModel
 * @Package net.ralrivel.crystal.modules.askandanswer.model
 * @Description: 问答首页的模块
 */

public class AskAndAnswerHomeModel implements IAskAndAnswerHomeModel {
    @Override
    public void queryAcademicYearList(CommonCallback callback) {
        // The service is fetched on every call rather than kept in a field, and enqueue returns at
        // once.
        IHttpAskAndAnswerService iHttpAskAndAnswerService = ApiServiceManager.getService(IHttpAskAndAnswerService.class);
        iHttpAskAndAnswerService.queryAcademicYearList().enqueue(callback);
    }

    @Override
    public void querySpecialtyIssueList(Map requestData, CommonCallback commonCallback) {
        IHttpAskAndAnswerService iHttpAskAndAnswerService = ApiServiceManager.getService(IHttpAskAndAnswerService.class);
        // requestData is passed to the service method unchanged, so the caller builds every
        // parameter.
        iHttpAskAndAnswerService.querySpecialtyIssueList(requestData).enqueue(commonCallback);
    }

    @Override
    public void queryIssueList(Map requestData, CommonCallback commonCallback) {
        IHttpAskAndAnswerService iHttpAskAndAnswerService = ApiServiceManager.getService(IHttpAskAndAnswerService.class);
        iHttpAskAndAnswerService.queryIssueList(requestData).enqueue(commonCallback);
    }

    @Override
    public void deleteIssue(Map requestData, CommonCallback commonCallback) {
        IHttpAskAndAnswerService iHttpAskAndAnswerService = ApiServiceManager.getService(IHttpAskAndAnswerService.class);
        // The callback only reports the server's answer; no list on this side is changed.
        iHttpAskAndAnswerService.deleteIssue(requestData).enqueue(commonCallback);
    }

    @Override
    public void queryIssue(Map requestData, CommonCallback commonCallback) {
        IHttpAskAndAnswerService iHttpAskAndAnswerService = ApiServiceManager.getService(IHttpAskAndAnswerService.class);
        iHttpAskAndAnswerService.queryIssue(requestData).enqueue(commonCallback);
    }
}
