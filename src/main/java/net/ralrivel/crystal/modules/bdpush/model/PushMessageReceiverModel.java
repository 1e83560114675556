/*
 * Implements the push model by turning each call into an asynchronous Retrofit request on the
 * service that ApiServiceManager supplies. The caller's CommonCallback receives whatever the
 * request returns.
 */
package net.ralrivel.crystal.modules.bdpush.model;

import com.squareup.retrofit2.ApiServiceManager;

import java.util.Map;

import net.ralrivel.crystal.common.CommonCallback;
import net.ralrivel.crystal.modules.bdpush.service.IHttpPushMessageReceiverService;

public class PushMessageReceiverModel  implements IPushMessageReceiverModel {

    /**
     * 提交ChannelId
     */
    @Override
    public void submitChannelId(Map param,CommonCallback callback) {
        // The service is looked up on every call rather than kept in a field.
        IHttpPushMessageReceiverService service = ApiServiceManager.getService(IHttpPushMessageReceiverService.class);
        // enqueue returns at once and hands the response or failure to callback; the entries of
        // param become the form fields of the POST.
        service.submitChannelId(param).enqueue(callback);
    }

    /**
     * 注销
     */
    @Override
    public void logout(CommonCallback callback) {
        IHttpPushMessageReceiverService service = ApiServiceManager.getService(IHttpPushMessageReceiverService.class);
        // Logout sends no fields; the request is only the POST to the logout path.
        service.logout().enqueue(callback);
    }

}
