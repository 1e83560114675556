package net.ralrivel.crystal.modules.exercise.view;

import net.ralrivel.aedu.mvp.IAeduMvpView;

/**
 * 练习模块-展示答题结果信息界面
 *      view
 */

public interface IExerciseResultPageView extends IAeduMvpView {
    /**
     * The rate is a double, while the answer paper record id arrives as a String.
     */
    void setRightRate(double rightRate, String answerPaperRecordId);
    
}
