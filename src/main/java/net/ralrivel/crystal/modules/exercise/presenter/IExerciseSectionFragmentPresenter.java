/*
 * Contract that ExerciseSectionFragmentPresenter fulfils. getHappyPoint takes a parameter map, and
 * averaged scores reach the view once per list entry.
 */
package net.ralrivel.crystal.modules.exercise.presenter;

import java.util.Map;

import net.ralrivel.aedu.mvp.IAeduMvpPresenter;
import net.ralrivel.crystal.modules.exercise.model.IExerciseSectionFragmentModel;
import net.ralrivel.crystal.modules.exercise.view.IExerciseSectionFragmentView;

/**
 * 获取开心点
*/
public interface IExerciseSectionFragmentPresenter extends IAeduMvpPresenter<IExerciseSectionFragmentView, IExerciseSectionFragmentModel> {
    void getHappyPoint(Map param);
}
