/*
 * Callbacks for saving the activation info. They report either success or a failure Throwable.
 */
package net.ralrivel.crystal.modules.login.view;

import net.ralrivel.aedu.mvp.IAeduMvpView;

public interface ILoginJoinActivationConfirmView extends IAeduMvpView {



    /**
     * 功能描述:进入新的班级
     */
    void onSaveActivationInfoSuccess();

    void onSaveActivationInfoFailed(Throwable e);
}
