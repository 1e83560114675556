/*
 * Contract for the grade presenter, bound to its view and model types, with one request, getGrade,
 * taking a parameter map.
 */
package net.ralrivel.crystal.modules.exercise.presenter;

import java.util.Map;

import net.ralrivel.aedu.mvp.IAeduMvpPresenter;
import net.ralrivel.crystal.modules.exercise.model.IExerciseGradeModel;
import net.ralrivel.crystal.modules.exercise.view.IExerciseGradeView;

public interface IExerciseGradePresenter extends IAeduMvpPresenter<IExerciseGradeView,IExerciseGradeModel>{
    void getGrade(Map param);
}
