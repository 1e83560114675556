/*
 * View contract for the first practice screen. It receives subject entities, level names, grade
 * names and codes as separate lists, and a default grade name and code.
 */
package net.ralrivel.crystal.modules.exercise.view;

import java.util.List;

import net.ralrivel.aedu.mvp.IAeduMvpView;
import net.ralrivel.crystal.modules.exercise.entity.ExerciseFirstpageEntity;

/**
 * 练习模块-第一次进入练习界面
 *          view
 */
public interface IExerciseFirstpageView extends IAeduMvpView {
    void setSubjects(ExerciseFirstpageEntity[] subjectDatas);

    void setLevelNames(List<String> levelnames);

    void setGradeNames(List<String> gradeNames);

    void setGradeCodes(List<String> gradeCodes);

    void setDefaultGradeNameAndCode(String defaultGradeName, String defaultGradeCode);
}
