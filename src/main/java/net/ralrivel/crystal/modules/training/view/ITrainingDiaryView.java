/*
 * View callbacks for the study log request: the parsed log on success, or a message on failure.
 */
package net.ralrivel.crystal.modules.training.view;

import net.ralrivel.aedu.mvp.IAeduMvpView;
import net.ralrivel.crystal.modules.training.vo.TrainingDiaryLogVo;

public interface ITrainingDiaryView extends IAeduMvpView{

    void onStudyLogSuccess(TrainingDiaryLogVo body);

    void onStudyLogError(String message);
}
