/*
 * Model contract with one call, getMakePractice, taking a string payload and answering via
 * CommonCallback.
 */
package net.ralrivel.crystal.modules.exercise.model;

import java.util.Map;

import net.ralrivel.aedu.mvp.IAeduMvpModel;
import net.ralrivel.crystal.common.CommonCallback;

public interface IExerciseMakePreacticeWebModel extends IAeduMvpModel {
    void getMakePractice(Map<String, String> payload, CommonCallback cb);
}
