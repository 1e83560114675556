/*
 * Model contract for the first exercise page; getSub locates the subject and answers via
 * CommonCallback.
 */
package net.ralrivel.crystal.modules.exercise.model;

import java.util.Map;

import net.ralrivel.aedu.mvp.IAeduMvpModel;
import net.ralrivel.crystal.common.CommonCallback;

public interface IExerciseFirstpageModel extends IAeduMvpModel{
    /**
     * 定位学科
     */
    void getSub(Map<String, String> payload, CommonCallback cb);
}
