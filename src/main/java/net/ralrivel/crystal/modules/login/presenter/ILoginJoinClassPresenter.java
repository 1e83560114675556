package net.ralrivel.crystal.modules.login.presenter;

import net.ralrivel.aedu.mvp.IAeduMvpPresenter;
import net.ralrivel.crystal.modules.login.model.ILoginModel;
import net.ralrivel.crystal.modules.login.view.ILoginJoinClassView;

public interface ILoginJoinClassPresenter extends IAeduMvpPresenter<ILoginJoinClassView,ILoginModel> {

    void getGradeList();

    /**
     * Classes are listed per grade, and the grade is picked by gradeCode.
     */
    void getClassList(String gradeCode);
}
