/*
 * Presenter contract that runs the score analysis query for IPracticeDoneView through
 * IAnalyzeModel, using an untyped parameter map.
 */
package net.ralrivel.crystal.modules.task.presenter;

import java.util.Map;

import net.ralrivel.aedu.mvp.IAeduMvpPresenter;
import net.ralrivel.crystal.modules.task.model.IAnalyzeModel;
import net.ralrivel.crystal.modules.task.view.IPracticeDoneView;

public interface IPracticeDonePresenter extends IAeduMvpPresenter<IPracticeDoneView,IAnalyzeModel> {
    public void queryAnalyze(Map map);
}
