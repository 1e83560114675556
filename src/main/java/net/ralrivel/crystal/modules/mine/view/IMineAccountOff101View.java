package net.ralrivel.crystal.modules.mine.view;

import net.ralrivel.aedu.mvp.IAeduMvpView;
import net.ralrivel.crystal.modules.mine.entity.MineStudentEntity;

/**
 * MineAccountOffView Activity
 * 账号下线页面View
 */
public interface IMineAccountOff101View extends IAeduMvpView {

    /**
     * 获取当前用户成功
     *
     * @param student 当前用户信息
     */
    void onCurrentUserGotSuccess(MineStudentEntity student);

    /**
     * 获取当前用户失败
     *
     * @param e 失败原因
     */
    void onCurrentUserGotFailed(Throwable e);
}
