/*
 * Model contract whose getGrade locates the grade from a string payload and answers via
 * CommonCallback.
 */
package net.ralrivel.crystal.modules.exercise.model;

import java.util.Map;

import net.ralrivel.aedu.mvp.IAeduMvpModel;
import net.ralrivel.crystal.common.CommonCallback;

public interface IExerciseGradeModel extends IAeduMvpModel{
    /**
     * 定位年级
     */
    void getGrade(Map<String, String> payload, CommonCallback cb);

}
