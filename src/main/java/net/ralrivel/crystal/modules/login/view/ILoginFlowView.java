/*
 * Gives the steps of the login flow access to a LoginActivationDataHolder.
 */
package net.ralrivel.crystal.modules.login.view;

import net.ralrivel.crystal.modules.login.entity.LoginActivationDataHolder;

public interface ILoginFlowView {


    /**
     * 功能描述: 获取学生数据
     */
    LoginActivationDataHolder getDataholder();
}
