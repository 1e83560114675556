/*
 * Presenter contract that runs the score analysis query for IPracticeDoView through IAnalyzeModel,
 * with an untyped parameter map.
 */
package net.ralrivel.crystal.modules.task.presenter;

import java.util.Map;

import net.ralrivel.aedu.mvp.IAeduMvpPresenter;
import net.ralrivel.crystal.modules.task.model.IAnalyzeModel;
import net.ralrivel.crystal.modules.task.view.IPracticeDoView;

public interface IPracticeDoPresenter extends IAeduMvpPresenter<IPracticeDoView,IAnalyzeModel> {
    //查询成绩分析
    public void queryAnalyze(Map map);
}
