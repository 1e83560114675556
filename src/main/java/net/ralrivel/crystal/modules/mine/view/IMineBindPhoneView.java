package net.ralrivel.crystal.modules.mine.view;

import net.ralrivel.aedu.mvp.IAeduMvpView;
import net.ralrivel.crystal.modules.login.vo.VerificationCodeVo;
import net.ralrivel.crystal.modules.mine.vo.ChangeMobileVO;
import net.ralrivel.crystal.modules.mine.vo.MineFindStudentByIdVO;

/**
 * MineBindPhoneActivity绑定手机活动
 * 绑定手机活动的视图接口
 */
public interface IMineBindPhoneView extends IAeduMvpView {
    /**
     * 验证码图片获取成功回调
     *
     * @param verificationCodeVo
     * @param bindType           绑定类型
     */
    void onVerificationCodeImageSuccess(VerificationCodeVo verificationCodeVo, int bindType);

    /**
     * 验证码图片获取失败回调
     */
    void onVerificationCodeImageFailture();

    /**
     * 验证码图片刷新成功回调
     *
     * @param verificationCodeVo
     * @param bindType           绑定类型
     */
    void onRefreshRandImageSuccess(VerificationCodeVo verificationCodeVo, int bindType);

    /**
     * 验证码图片刷新失败回调
     */
    void onRefreshRandImageFailture();

    /**
     * 检查验证码是否正确回调
     */
    void onCheckMobileCodeSuccess();

    /**
     * 修改绑定手机号成功
     *
     * @param vo
     */
    void onChangeMobileSuccess(ChangeMobileVO vo);

    /**
     * 检查手机号是否已绑定以及发送短信回调
     */
    void onCheckBindingAndSendSmsSuccess();

    /**
     * 检查手机号是否已绑定以及发送短信回调
     */
    void onCheckBindingAndSendSmsFailure();

    /**
     * 刷新用户信息成功
     * @param vo
     */
    void onGetCurrentUserSuccess(MineFindStudentByIdVO vo);
}
