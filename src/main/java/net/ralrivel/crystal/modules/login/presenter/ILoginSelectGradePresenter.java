/*
 * Contract for the grade-selection screen's presenter, with a single parameterless getGradeList
 * bound to ILoginSelectGradeView and ILoginModel.
 */
package net.ralrivel.crystal.modules.login.presenter;

import net.ralrivel.aedu.mvp.IAeduMvpPresenter;
import net.ralrivel.crystal.modules.login.model.ILoginModel;
import net.ralrivel.crystal.modules.login.view.ILoginSelectGradeView;

public interface ILoginSelectGradePresenter extends IAeduMvpPresenter<ILoginSelectGradeView,ILoginModel> {

    void getGradeList();
}
