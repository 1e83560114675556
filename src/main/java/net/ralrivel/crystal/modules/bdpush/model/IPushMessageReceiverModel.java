/*
 * Contract for the push module's model: one call posts device channel parameters and the other
 * logs out, each reporting through a CommonCallback.
 */
package net.ralrivel.crystal.modules.bdpush.model;

import java.util.Map;

import net.ralrivel.aedu.mvp.IAeduMvpModel;
import net.ralrivel.crystal.common.CommonCallback;

public interface IPushMessageReceiverModel  extends IAeduMvpModel {

    /**
     * 提交ChannelId
     */
    void submitChannelId(Map param, CommonCallback callback);

    /**
     * 注销
     */
    void logout(CommonCallback callback);
}
