/*
 * Callbacks for starting check analysis: a params string on success, or the thrown error.
 */
package net.ralrivel.crystal.modules.exercise.view;

import net.ralrivel.aedu.mvp.IAeduMvpView;

/**
 * 练习模块
 */
public interface IExerciseCheckAnalysisWebView extends IAeduMvpView {

    void onStartCheckAnalysisSuccess(String params);

    void onStartCheckAnalysisFailed(Throwable t);
}
