package net.ralrivel.crystal.modules.mine.view;

import java.io.File;

import net.ralrivel.aedu.mvp.IAeduMvpView;
import net.ralrivel.crystal.modules.mine.vo.FetchTokenVo;
import net.ralrivel.crystal.modules.mine.vo.MineFindStudentByIdVO;
import net.ralrivel.crystal.modules.mine.vo.MineImageUploadVO;

/**
 * MinePersonalInfoActivity
 * 个人资料Activity View
 */
public interface IMinePersonalInfoView extends IAeduMvpView {

    /**
     * 获取当前用户成功时
     *
     * @param student 当前用户信息
     */
    void onGetCurrentUserSuccess(MineFindStudentByIdVO student);

    /**
     * 获取当前用户信息失败
     *
     * @param e 失败原因
     */
    void onGetCurrentUserFailed(Throwable e);

    /**
     * 修改头像失败
     */
    void onModifyPortraitFailed();

    /**
     * 修改头像成功
     */
    void onModifyPortraitSuccess(MineImageUploadVO vo);

    /**
     * 修改性别成功
     */
    void onModifySexSuccess(int sex);

    /**
     * 修改性别失败
     */
    void onModifySexFailed();

    /**
     * 图片上传成功回调
     * @param vo 图片上传实体
     */
    void onUploadImageSuccess(MineImageUploadVO vo);

    /**
     * 图片上传失败回调
     * @param ex 失败异常
     */
    void onUploadImageFailed(Throwable ex);

    /**
     * 修改生日成功
     * @param dateTimeStr 时间戳
     */
    void modifyBirthdaySuccess(String dateTimeStr);

    /**
     * 修改生日失败
     *
     */
    void modifyBirthdayFailed();

    /**
     * （七牛云）token获取成功
     * @param fetchTokenVo token信息实体
     * @param file 上传的图片文件
     */
    void onFetchTokenSuccess(FetchTokenVo fetchTokenVo, File file);
    /**
     * （七牛云）token获取失败
     * @param exception 失败异常
     */
    void onFetchTokenFailure(String exception);

    /**
     * 更改地区成功
     * @param areaName
     * @param provinceId
     * @param cityId
     * @param districtId
     */
    void onUpdateAreaSuccess(String areaName, String provinceId, String cityId, String districtId);

    /**
     * 更改地区失败
     * @param e 失败原因
     */
    void onUpdateAreaFailed(Throwable e);
}
