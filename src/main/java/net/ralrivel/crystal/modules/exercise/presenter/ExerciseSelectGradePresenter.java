/*
 * Passes grade selection to an ExerciseSelectGradeModel. showSelectGrade hands the grid layouts,
 * the name, code and level lists and the current grade to the model. getGradeCode and getGradeName
 * then read the chosen grade back from it. The presenter keeps its own view and model fields and
 * uses them directly rather than going through getView or getModel.
 */
package net.ralrivel.crystal.modules.exercise.presenter;

import android.content.Context;
import android.widget.GridLayout;

import java.util.List;

import net.ralrivel.aedu.mvp.AeduBasePresenter;
import net.ralrivel.crystal.modules.exercise.model.ExerciseSelectGradeModel;
import net.ralrivel.crystal.modules.exercise.model.IExerciseSelectGradeModel;
import net.ralrivel.crystal.modules.exercise.view.IExerciseSelectGradeView;

public class ExerciseSelectGradePresenter extends AeduBasePresenter<IExerciseSelectGradeView, IExerciseSelectGradeModel> implements IExerciseSelectGradePresenter {

    /**
     * One instance serves all three delegating methods, so whatever selection state the model
     * keeps is shared between showSelectGrade and the two getters.
     */
    private IExerciseSelectGradeModel model;
    private IExerciseSelectGradeView view;

    public ExerciseSelectGradePresenter(Context context, IExerciseSelectGradeView view) {
        super(context, view);
        this.view = view;
        // Built once per presenter, after super returns, and also handed out by createModel.
        this.model = new ExerciseSelectGradeModel();
    }

    @Override
    public IExerciseSelectGradeModel createModel() {
        return model;
    }

    @Override
    public void showSelectGrade(Context context, List<GridLayout> gridLayouts, List<String> gradeNames, List<String> gradeCodes, List<String> levelNames, String gradeName, String gradeCode) {
        // All arguments go through unchanged. The model draws the choices into the given grid
        // layouts.
        model.showSelectGrade(context, gridLayouts, gradeNames, gradeCodes, levelNames, gradeName, gradeCode);
    }

    @Override
    public String getGradeCode() {
        // Returns whatever code the model currently holds.
        return model.getGradeCode();
    }

    @Override
    public String getGradeName() {
        return model.getGradeName();
    }
}
