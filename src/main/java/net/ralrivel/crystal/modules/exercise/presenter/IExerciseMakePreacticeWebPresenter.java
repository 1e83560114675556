/*
 * Contract for the presenter that builds practice details, bound to its view and model types, with
 * one request, getMakePracticeWeb, taking a parameter map.
 */
package net.ralrivel.crystal.modules.exercise.presenter;

import java.util.Map;

import net.ralrivel.aedu.mvp.IAeduMvpPresenter;
import net.ralrivel.crystal.modules.exercise.model.IExerciseMakePreacticeWebModel;
import net.ralrivel.crystal.modules.exercise.view.IExerciseMakePreacticeWebView;

/**
 * 生成练习详情
 * */
public interface IExerciseMakePreacticeWebPresenter extends IAeduMvpPresenter<IExerciseMakePreacticeWebView,IExerciseMakePreacticeWebModel>{
    void getMakePracticeWeb(Map param);
}
