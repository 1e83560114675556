/*
 * Fetches the four notice lists over HTTP. Every method obtains IHttpNoticeService from
 * ApiServiceManager, builds the matching call from the caller's map, and enqueues it with the
 * supplied CommonCallback, so results arrive asynchronously and the method itself returns nothing.
 * The class keeps no fields.
 */
package net.ralrivel.crystal.modules.notice.model;

import com.squareup.retrofit2.ApiServiceManager;

import java.util.Map;

import net.ralrivel.crystal.common.CommonCallback;
import net.ralrivel.crystal.modules.notice.service.IHttpNoticeService;

public class NoticeListModel implements INoticeListModel {
    @Override
    public void queryTaskNotify(Map<String,String> map, CommonCallback callback) {
        IHttpNoticeService httpQuestionService = ApiServiceManager.getService(IHttpNoticeService.class);
        // With enqueue, network errors go to the callback's failure path instead of being thrown
        // here.
        httpQuestionService.queryTaskNotify(map).enqueue(callback);
    }
    @Override
    public void queryKlassMessage(Map<String,String> map, CommonCallback callback) {
        IHttpNoticeService httpQuestionService = ApiServiceManager.getService(IHttpNoticeService.class);
        httpQuestionService.queryKlassMessage(map).enqueue(callback);

    }
    @Override
    public void querySchoolMessage(Map<String,String> map, CommonCallback callback) {
        IHttpNoticeService httpQuestionService = ApiServiceManager.getService(IHttpNoticeService.class);
        httpQuestionService.querySchoolMessage(map).enqueue(callback);

    }
    @Override
    public void querySystemMessage(Map<String,String> map, CommonCallback callback) {
        IHttpNoticeService httpQuestionService = ApiServiceManager.getService(IHttpNoticeService.class);
        httpQuestionService.querySystemMessage(map).enqueue(callback);

    }
}
