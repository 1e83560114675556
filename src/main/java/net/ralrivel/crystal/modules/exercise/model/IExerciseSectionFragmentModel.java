/*
 * Model contract for the section fragment, whose single call loads happy points and delivers them
 * through a callback typed to ExerciseHappypointVO.
 */
package net.ralrivel.crystal.modules.exercise.model;

import java.util.Map;

import net.ralrivel.aedu.mvp.IAeduMvpModel;
import net.ralrivel.crystal.common.CommonCallback;
import net.ralrivel.crystal.modules.exercise.vo.ExerciseHappypointVO;

public interface IExerciseSectionFragmentModel extends IAeduMvpModel{

    void getHappyPoint(Map<String, String> payload, CommonCallback<ExerciseHappypointVO> cb);

}
