package net.ralrivel.crystal.modules.login.presenter;

import net.ralrivel.aedu.mvp.IAeduMvpPresenter;
import net.ralrivel.crystal.modules.login.model.ILoginModel;
import net.ralrivel.crystal.modules.login.view.ILoginSelectSchoolView;

public interface ILoginSelectSchoolPresenter extends IAeduMvpPresenter<ILoginSelectSchoolView,ILoginModel> {

    /**
     * schoolName is the search text. showLoading says whether the loading indicator is shown
     * while the request runs.
     */
    void getSchoolList(String schoolName,boolean showLoading);

    void updateSchool(String schoolCode);

    void getCurrentUser();
}
