/*
 * Callback pair for loading the grade list. Success brings the list VO and failure brings a
 * Throwable.
 */
package net.ralrivel.crystal.modules.login.view;

import net.ralrivel.aedu.mvp.IAeduMvpView;
import net.ralrivel.crystal.modules.login.vo.LoginGetGradeListVO;

public interface ILoginSelectGradeView extends IAeduMvpView {


    /**
     * 功能描述:获取年级列表
     */
    void onGetGradeListSuccess(LoginGetGradeListVO loginGetGradeListVO);

    void onGetGradeListFailed(Throwable e);
}
