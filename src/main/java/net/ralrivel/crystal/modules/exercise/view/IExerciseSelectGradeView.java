/*
 * Contract through which a presenter can push a chosen grade code and name back to the
 * grade-selection view.
 */
package net.ralrivel.crystal.modules.exercise.view;

import net.ralrivel.aedu.mvp.IAeduMvpView;

public interface IExerciseSelectGradeView extends IAeduMvpView {
    /**
     * 设置年级的code
     */
    void setGradeCode(String gradeCode);

    /**
     * 设置年级的name
     */
    void setGradeName(String gradeName);
    
}
