/*
 * Contract for the practice-report presenter, bound to its view and model types, with one request,
 * getPracticeRecord, taking a parameter map.
 */
package net.ralrivel.crystal.modules.exercise.presenter;

import java.util.Map;

import net.ralrivel.aedu.mvp.IAeduMvpPresenter;
import net.ralrivel.crystal.modules.exercise.model.IExercisePracticerecordModel;
import net.ralrivel.crystal.modules.exercise.view.IExercisePracticerecordView;

/**
 * 获取练习报告
*/
public interface IExercisePracticerecordPresenter extends IAeduMvpPresenter<IExercisePracticerecordView,IExercisePracticerecordModel>{

    void getPracticeRecord(Map param);
}
