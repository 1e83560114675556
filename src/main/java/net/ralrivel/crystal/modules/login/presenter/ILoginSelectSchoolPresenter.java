package net.ralrivel.crystal.modules.login.presenter;

import net.ralrivel.aedu.mvp.IAeduMvpPresenter;
import net.ralrivel.crystal.modules.login.model.ILoginModel;
import net.ralrivel.crystal.modules.login.view.ILoginSelectSchoolView;

public interface ILoginSelectSchoolPresenter extends IAeduMvpPresenter<ILoginSelectSchoolView,ILoginModel> {

    /**
     * schoolName is the search text. isLoadMore separates a fresh search from loading more
     * results.
     */
    void getSchoolList(String schoolName,boolean isLoadMore);

    void updateSchool(String schoolId);

    void getCurrentUser();
}
