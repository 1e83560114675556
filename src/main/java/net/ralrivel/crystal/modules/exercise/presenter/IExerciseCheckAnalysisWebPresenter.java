/*
 * Contract for the practice-test analysis presenter: a single request, getCheckAnalasis, driven by
 * a parameter map, bound to its view and model types.
 */
package net.ralrivel.crystal.modules.exercise.presenter;

import java.util.Map;

import net.ralrivel.aedu.mvp.IAeduMvpPresenter;
import net.ralrivel.crystal.modules.exercise.model.IExerciseCheckAnalysisWebModel;
import net.ralrivel.crystal.modules.exercise.view.IExerciseCheckAnalysisWebView;

/**
 * 跳转到练习测试分析页面
 */
public interface IExerciseCheckAnalysisWebPresenter extends IAeduMvpPresenter<IExerciseCheckAnalysisWebView, IExerciseCheckAnalysisWebModel> {
    void getCheckAnalasis(Map param);
}
