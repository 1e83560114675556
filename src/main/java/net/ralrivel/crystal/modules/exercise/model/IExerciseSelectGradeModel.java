/*
 * Model contract for the grade picker: showSelectGrade builds the grade buttons in the given
 * grids, and the getters and setters expose the chosen grade code and name.
 */
package net.ralrivel.crystal.modules.exercise.model;

import android.content.Context;
import android.widget.GridLayout;

import java.util.List;

import net.ralrivel.aedu.mvp.IAeduMvpModel;

public interface IExerciseSelectGradeModel extends IAeduMvpModel {
    void showSelectGrade(Context context,List<GridLayout> gridLayout, List<String> gradeNames, List<String> gradeCodes, List<String> levelNames, String gradeName, String gradeCode);
    String getGradeCode();
    String getGradeName();
    void setGradeCode(String sg_code);
    void setGradeName(String sg_name);
}
