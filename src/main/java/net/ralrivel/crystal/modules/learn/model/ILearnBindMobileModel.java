/*
 * Contract for binding a mobile number in three requests: fetch an image code, get a verify code,
 * then bind. Each result arrives through a CommonCallback typed to its own response object.
 */
package net.ralrivel.crystal.modules.learn.model;

import net.ralrivel.aedu.mvp.IAeduMvpModel;
import net.ralrivel.crystal.common.CommonCallback;
import net.ralrivel.crystal.modules.login.vo.LoginCheckVerifyCodeVO;
import net.ralrivel.crystal.modules.login.vo.LoginGetVerifyCodeVO;
import net.ralrivel.crystal.modules.login.vo.VerificationCodeVo;

public interface ILearnBindMobileModel extends IAeduMvpModel {
    void requestRandImage(int bindType, String mobile, final CommonCallback<VerificationCodeVo> callback);

    /**
     * Takes the image code's id and typed code, not the mobile number.
     */
    void getVerifyCode(int bindType, String randId, String randCode, final CommonCallback<LoginGetVerifyCodeVO> modelCallBack);

    void bindMobile(int bindType, String mobile, String verifyCode, final CommonCallback<LoginCheckVerifyCodeVO> modelCallBack);
}
