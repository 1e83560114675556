/*
 * Receives exam grade results: setNoGrade when there is none, or setGradeVO with the data.
 */
package net.ralrivel.crystal.modules.learn.view;

import net.ralrivel.aedu.mvp.IAeduMvpView;
import net.ralrivel.crystal.modules.exercise.vo.ExerciseGradeVO;

/**
 * 考试View层
 */
public interface ILearnGradeView extends IAeduMvpView {

    void setNoGrade();

    void setGradeVO(ExerciseGradeVO mData);
}
