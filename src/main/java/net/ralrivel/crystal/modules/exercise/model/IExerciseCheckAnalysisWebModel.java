/*
 * Model contract for fetching the check analysis, taking a string payload and answering through
 * CommonCallback.
 */
package net.ralrivel.crystal.modules.exercise.model;

import java.util.Map;

import net.ralrivel.aedu.mvp.IAeduMvpModel;
import net.ralrivel.crystal.common.CommonCallback;

public interface IExerciseCheckAnalysisWebModel extends IAeduMvpModel {
    void getCheckAnalysis(Map<String, String> payload, CommonCallback cb);
}
