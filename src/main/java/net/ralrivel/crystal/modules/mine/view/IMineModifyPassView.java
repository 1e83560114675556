package net.ralrivel.crystal.modules.mine.view;

import net.ralrivel.aedu.mvp.IAeduMvpView;

/**
 *  修改密码
 *          IMineModifyPassView
 */

public interface IMineModifyPassView extends IAeduMvpView {

    /**
     *    修改密码失败
     */
    void onModifyPassFailed();

    /**
     * 修改密码成功
     */
    void onModifyPassSuccess();
}
