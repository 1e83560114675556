/*
 * Callbacks for joining a class. The grade list and the class list under a grade each arrive
 * either as a VO or as a Throwable.
 */
package net.ralrivel.crystal.modules.login.view;

import net.ralrivel.aedu.mvp.IAeduMvpView;
import net.ralrivel.crystal.modules.login.vo.LoginGetClassListVO;
import net.ralrivel.crystal.modules.login.vo.LoginGetGradeListVO;

public interface ILoginJoinClassView extends IAeduMvpView {


    /**
     * 功能描述:获取年级列表
     */
    void onGetGradeListSuccess(LoginGetGradeListVO loginGetGradeListVO);

    void onGetGradeListFailed(Throwable e);

    /**
     * 功能描述:获取年级下班级列表
     */
    void onGetClassListSuccess(LoginGetClassListVO loginGetClassListVO);

    void onGetClassListFailed(Throwable e);
}
