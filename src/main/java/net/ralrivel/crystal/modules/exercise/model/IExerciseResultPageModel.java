/*
 * Model contract for the result page; getPracticeResult fetches the answer report and replies
 * through CommonCallback.
 */
package net.ralrivel.crystal.modules.exercise.model;

import java.util.Map;

import net.ralrivel.aedu.mvp.IAeduMvpModel;
import net.ralrivel.crystal.common.CommonCallback;

public interface IExerciseResultPageModel extends IAeduMvpModel{
    /**
     * 获取作答报告
     */
    void getPracticeResult(Map<String, String> payload, CommonCallback cb);
}
