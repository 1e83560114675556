/*
 * Contract that ExerciseResultPagePresenter fulfils. getPracticeResult takes a parameter map, and
 * the result reaches the view through setRightRate.
 */
package net.ralrivel.crystal.modules.exercise.presenter;

import java.util.Map;

import net.ralrivel.aedu.mvp.IAeduMvpPresenter;
import net.ralrivel.crystal.modules.exercise.model.IExerciseResultPageModel;
import net.ralrivel.crystal.modules.exercise.view.IExerciseResultPageView;

/**
 * 测试结果页
*/
public interface IExerciseResultPagePresenter extends IAeduMvpPresenter<IExerciseResultPageView,IExerciseResultPageModel>{
    void getPracticeResult(Map param);
}
