/*
 * Callbacks for choosing a school. Loading the school list, updating the chosen school (success
 * gives a LoginVO) and fetching the current user each report a result or a string error.
 * showLoading and disLoading drive a progress indicator.
 */
package net.ralrivel.crystal.modules.login.view;

import net.ralrivel.aedu.mvp.IAeduMvpView;
import net.ralrivel.crystal.modules.launcher.vo.GetCurrentUserVO;
import net.ralrivel.crystal.modules.login.vo.LoginSelectSchoolVO;
import net.ralrivel.crystal.modules.login.vo.LoginVO;

public interface ILoginSelectSchoolView extends IAeduMvpView {



    void onGetSchoolListSuccess(LoginSelectSchoolVO loginSelectSchoolVO);
    void onGetSchoolListError(String error);
    void onUpdateSchoolSuccess(LoginVO loginVO);
    void onUpdateSchoolError(String error);
    void onGetCurrentUserSuccess(GetCurrentUserVO getCurrentUserVO);
    void onGetCurrentUserFailed(String error);
    void showLoading();
    void disLoading();

}
