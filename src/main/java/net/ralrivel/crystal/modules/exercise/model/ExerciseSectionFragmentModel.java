/*
 * Requests happy-point data for the section screen through the same service call that
 * ExerciseChaptersModel.getHappyPoint makes.
 */
package net.ralrivel.crystal.modules.exercise.model;

import com.squareup.retrofit2.ApiServiceManager;

import java.util.Map;

import net.ralrivel.crystal.common.CommonCallback;
import net.ralrivel.crystal.modules.exercise.service.IHttpExerciseVersionAndBookName;
import net.ralrivel.crystal.modules.exercise.vo.ExerciseHappypointVO;

public class ExerciseSectionFragmentModel implements IExerciseSectionFragmentModel {
    /**
     * Network only; the call is enqueued, and the typed callback receives the parsed
     * ExerciseHappypointVO or the failure.
     */
    @Override
    public void getHappyPoint(Map<String, String> pointMap, CommonCallback<ExerciseHappypointVO> callback) {
        IHttpExerciseVersionAndBookName httpLoginService = ApiServiceManager.getService(IHttpExerciseVersionAndBookName.class);
        httpLoginService.getHappyPoint(pointMap).enqueue(callback);
    }

}
