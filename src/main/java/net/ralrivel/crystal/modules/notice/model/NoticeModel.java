/*
 * Sends the single parameterless notice request by enqueuing
 * IHttpNoticeService.requestNoticeNotice and leaving the reply to the given CommonCallback.
 */
package net.ralrivel.crystal.modules.notice.model;

import com.squareup.retrofit2.ApiServiceManager;

import net.ralrivel.crystal.common.CommonCallback;
import net.ralrivel.crystal.modules.notice.service.IHttpNoticeService;

public class NoticeModel implements INoticeModel {
    @Override
    public void requestNoticeNotice(CommonCallback callback) {
        IHttpNoticeService iHttpNoticeService = ApiServiceManager.getService(IHttpNoticeService.class);
        // Returns before the reply arrives, so callers must act on the result inside the callback.
        iHttpNoticeService.requestNoticeNotice().enqueue(callback);
    }
}
