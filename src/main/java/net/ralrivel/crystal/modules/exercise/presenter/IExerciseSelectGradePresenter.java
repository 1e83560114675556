/*
 * Contract that ExerciseSelectGradePresenter fulfils. It draws grade choices into grid layouts
 * from parallel name, code and level lists, then reports the chosen grade's code and name.
 */
package net.ralrivel.crystal.modules.exercise.presenter;

import android.content.Context;
import android.widget.GridLayout;

import java.util.List;

import net.ralrivel.aedu.mvp.IAeduMvpPresenter;
import net.ralrivel.crystal.modules.exercise.model.IExerciseSelectGradeModel;
import net.ralrivel.crystal.modules.exercise.view.IExerciseSelectGradeView;

public interface IExerciseSelectGradePresenter extends IAeduMvpPresenter<IExerciseSelectGradeView,IExerciseSelectGradeModel>  {
    /**
     * The lists are passed on as given, along with the current grade name and code.
     */
    void showSelectGrade(Context mContext,List<GridLayout> gridLayouts,List<String> gradeNames,List<String> gradeCodes,List<String> levelNames,String gradeName,String gradeCode);
    String getGradeCode();
    String getGradeName();
}
