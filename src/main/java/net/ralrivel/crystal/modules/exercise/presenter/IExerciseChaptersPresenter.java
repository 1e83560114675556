/*
 * Contract for the chapter screen's presenter. It covers a happy-point request that reports to a
 * caller-supplied callback, getters for the selected version and study topic codes, and version,
 * section and version-record requests, each taking a parameter map.
 */
package net.ralrivel.crystal.modules.exercise.presenter;

import java.util.Map;

import net.ralrivel.aedu.mvp.IAeduMvpPresenter;
import net.ralrivel.crystal.common.CommonCallback;
import net.ralrivel.crystal.modules.exercise.model.IExerciseIChaptersModel;
import net.ralrivel.crystal.modules.exercise.view.IExerciseChaptersView;
import net.ralrivel.crystal.modules.exercise.vo.ExerciseHappypointVO;

/**
 * 获取分支
*/
public interface IExerciseChaptersPresenter extends IAeduMvpPresenter<IExerciseChaptersView,IExerciseIChaptersModel> {

    /**
     * Unlike the other request methods, the caller passes the callback and so receives the result
     * directly.
     */
    void getHappyPoint(Map param, CommonCallback<ExerciseHappypointVO> callback);

    String getSelectVersionCode();

    String getSelectVersionName();

    String getStudyMarktopicCode();

    void getVersionRefresh(Map param);

    void getVersion(Map param);

    void getSection(Map param);

    void getSendVersionRecord(Map param);
}
