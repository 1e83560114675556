/*
 * Model contract for the chapter exercise screen: chapter topics and the version and textbook
 * name, each with a refresh variant, plus recording a version and loading happy points.
 */
package net.ralrivel.crystal.modules.exercise.model;

import java.util.Map;

import net.ralrivel.aedu.mvp.IAeduMvpModel;
import net.ralrivel.crystal.common.CommonCallback;
import net.ralrivel.crystal.modules.exercise.vo.ExerciseHappypointVO;

public interface IExerciseIChaptersModel extends IAeduMvpModel{
    /**
     * 获取章节题目
     */
    void getTopics(Map<String, String> payload, CommonCallback cb);

    /**
     * 获取章节题目（刷新）
     */
    void getTopicsRefresh(Map<String, String> payload, CommonCallback cb);

    /**
     * 获取版本和教材名
     */
    void getVersionAndBookName(Map<String, String> payload, CommonCallback cb);

    /**
     * 获取版本和教材名（刷新）
     */
    void getVersionAndBookNameRefresh(Map<String, String> payload, CommonCallback cb);

    void sendRecordVersion(Map<String, String> payload, CommonCallback cb);

    /**
     * Unlike the untyped callbacks above, this callback is typed, so its result arrives as an
     * ExerciseHappypointVO.
     */
    void getHappyPoint(Map<String, String> payload, CommonCallback<ExerciseHappypointVO> cb);

}
