package net.ralrivel.crystal.modules.mine.view;

import java.io.File;

import net.ralrivel.aedu.mvp.IAeduMvpView;
import net.ralrivel.crystal.modules.mine.entity.MineStudentEntity;
import net.ralrivel.crystal.modules.mine.vo.FetchTokenVo;
import net.ralrivel.crystal.modules.mine.vo.MineImageUploadVO;

/**
 * 学生主页[我的]
 */
public interface IMineView extends IAeduMvpView {

    /**
     * 获取当前用户成功时
     * @param student 当前用户信息
     */
    void onCurrentUserGotSuccess(MineStudentEntity student);

    /**
     * 获取当前用户信息失败
     * @param e 失败原因
     */
    void onCurrentUserGotFailed(Throwable e);

    /**
     * 修改头像失败
     */
    void onModifyPortraitFailed();

    /**
     * 修改头像成功
     */
    void onModifyPortraitSuccess(MineImageUploadVO vo);

    /**
     * （七牛云）token获取成功
     * @param fetchTokenVo token信息实体
     * @param file 上传的图片文件
     */
    void onFetchTokenSuccess(File file,FetchTokenVo fetchTokenVo);
    /**
     * （七牛云）token获取失败
     * @param exception 失败异常
     */
    void onFetchTokenFailure(String exception);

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
}
