/*
 * Declares a presenter with one grade request that takes its query parameters as a raw map.
 */
package net.ralrivel.crystal.modules.learn.presenter;

import java.util.Map;

import net.ralrivel.aedu.mvp.IAeduMvpPresenter;
import net.ralrivel.crystal.modules.learn.model.ILearnGradeModel;
import net.ralrivel.crystal.modules.learn.view.ILearnGradeView;

public interface ILearnGradePresenter extends IAeduMvpPresenter<ILearnGradeView, ILearnGradeModel> {

    void getGrade(Map param);
}
