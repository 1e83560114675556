/*
 * Model contract for the practice record list; getPracticeRecord fetches my practice entries
 * through CommonCallback.
 */
package net.ralrivel.crystal.modules.exercise.model;

import java.util.Map;

import net.ralrivel.aedu.mvp.IAeduMvpModel;
import net.ralrivel.crystal.common.CommonCallback;

public interface IExercisePracticerecordModel extends IAeduMvpModel {

    /**
     * 获取我的练习条目
     */
    void getPracticeRecord(Map<String, String> payload, CommonCallback cb);

}
