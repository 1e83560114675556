/*
 * View contract for the practice record screen, which only receives the list of records to
 * display.
 */
package net.ralrivel.crystal.modules.exercise.view;

import java.util.List;

import net.ralrivel.aedu.mvp.IAeduMvpView;
import net.ralrivel.crystal.modules.exercise.vo.ExercisePracticeRecordVO;

/**
 * 练习模块：练习记录列表
 */
public interface IExercisePracticerecordView extends IAeduMvpView {




    void setPracticeRecordlist(List<ExercisePracticeRecordVO.PracticeRecordBean> mPracticeRecordList);

}
