/*
 * Fetches notice details over HTTP by looking up the Retrofit-backed IHttpNoticeService and
 * enqueuing one call per request. Each method forwards the caller's map unchanged and returns at
 * once; the outcome reaches the CommonCallback later, and nothing here holds state between calls.
 */
package net.ralrivel.crystal.modules.notice.model;

import com.squareup.retrofit2.ApiServiceManager;

import java.util.Map;

import net.ralrivel.crystal.common.CommonCallback;
import net.ralrivel.crystal.modules.notice.service.IHttpNoticeService;

public class NoticeInfoModel implements INoticeInfoModel {
    @Override
    public void queryKlassDetail(Map<String,String> map, CommonCallback callback) {
        // The service is looked up on every call rather than cached in a field.
        IHttpNoticeService httpQuestionService = ApiServiceManager.getService(IHttpNoticeService.class);
        httpQuestionService.queryKlassDetail(map).enqueue(callback);
    }
    @Override
    public void querySchoolDetail(Map<String,String> map, CommonCallback callback) {
        IHttpNoticeService httpQuestionService = ApiServiceManager.getService(IHttpNoticeService.class);
        httpQuestionService.querySchoolDetail(map).enqueue(callback);

    }
    @Override
    public void querySystemDetail(Map<String,String> map, CommonCallback callback) {
        IHttpNoticeService httpQuestionService = ApiServiceManager.getService(IHttpNoticeService.class);
        httpQuestionService.querySystemDetail(map).enqueue(callback);

    }
}
