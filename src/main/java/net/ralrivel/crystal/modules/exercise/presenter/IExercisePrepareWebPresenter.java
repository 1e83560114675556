/*
 * Contract that ExercisePrepareWebPresenter fulfils. getPrepareWeb takes the request's parameter
 * map and reports the result to the view.
 */
package net.ralrivel.crystal.modules.exercise.presenter;

import java.util.Map;

import net.ralrivel.aedu.mvp.IAeduMvpPresenter;
import net.ralrivel.crystal.modules.exercise.model.IExercisePrepareWebModel;
import net.ralrivel.crystal.modules.exercise.view.IExercisePrepareWebView;

/**
 * 开启预习作业
*/
public interface IExercisePrepareWebPresenter extends IAeduMvpPresenter<IExercisePrepareWebView,IExercisePrepareWebModel>{

    void getPrepareWeb(Map param);
}
