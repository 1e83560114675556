package net.ralrivel.crystal.modules.mine.presenter;

import java.util.Map;

import net.ralrivel.aedu.mvp.IAeduMvpPresenter;
import net.ralrivel.crystal.modules.mine.model.IMineModel;
import net.ralrivel.crystal.modules.mine.view.IWrittenOffMessageView;

/**
 * 注销消息页面
 */
public interface IWrittenOffMessagePresenter extends IAeduMvpPresenter<IWrittenOffMessageView, IMineModel> {

    /**
     * 逻辑删除保存方法
     */
    public void writtenOffSave(Map writtenOffSaveParam);
    /**
     * 获取验证码接口
     * @param mobUserInfoDTO
     */
    public void sendMobileSms(Map mobUserInfoDTO);

    /**
     * 校验短信验证码
     *
     **/
    public void checkMobileSmsCode(Map checkMobileCode);
}
