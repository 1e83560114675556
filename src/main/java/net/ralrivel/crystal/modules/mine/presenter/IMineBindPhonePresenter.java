/*
 * Presenter contract for binding a phone over IMineModel: fetch image verification codes, read the
 * current user, and send parameter maps to check, send SMS, verify, bind or change a mobile
 * number.
 */
package net.ralrivel.crystal.modules.mine.presenter;

import java.util.Map;

import net.ralrivel.aedu.mvp.IAeduMvpPresenter;
import net.ralrivel.crystal.modules.mine.model.IMineModel;
import net.ralrivel.crystal.modules.mine.view.IMineBindPhoneView;

public interface IMineBindPhonePresenter extends IAeduMvpPresenter<IMineBindPhoneView, IMineModel> {
    void refreshRandImage(int bindType, String mobile);
    void getCurrentUser();
    /**
     * MineModel turns bindType and mobile into a two-entry string map before sending.
     */
    void requestRandImage(int bindType, String mobile);
    void checkBindingAndSendSms(Map<String, String> params);
    void checkMobileCode(Map<String, String> params);
    //绑定新手机号
    void bindingMobile(Map<String, String> params);
    void changeMobile(Map<String, String> params);
}
