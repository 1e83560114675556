/*
 * View contract for the grade query: receives the fetched grade data, or is told that there is no
 * grade.
 */
package net.ralrivel.crystal.modules.exercise.view;

import net.ralrivel.aedu.mvp.IAeduMvpView;
import net.ralrivel.crystal.modules.exercise.vo.ExerciseGradeVO;

/**
 * 练习模块：查询年级
 */
public interface IExerciseGradeView extends IAeduMvpView {
    void setGradeVO(ExerciseGradeVO exerciseGradeVO);

    void setNoGrade();
}
