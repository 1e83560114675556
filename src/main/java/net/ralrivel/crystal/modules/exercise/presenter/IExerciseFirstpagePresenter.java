/*
 * Contract for the first-page presenter, bound to its view and model types, with one request,
 * getSub, taking a parameter map.
 */
package net.ralrivel.crystal.modules.exercise.presenter;

import java.util.Map;

import net.ralrivel.aedu.mvp.IAeduMvpPresenter;
import net.ralrivel.crystal.modules.exercise.model.IExerciseFirstpageModel;
import net.ralrivel.crystal.modules.exercise.view.IExerciseFirstpageView;

public interface IExerciseFirstpagePresenter extends IAeduMvpPresenter<IExerciseFirstpageView,IExerciseFirstpageModel>{
    void getSub(Map param);
}
