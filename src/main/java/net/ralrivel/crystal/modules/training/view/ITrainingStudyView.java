/*
 * View callbacks for opening a study resource. The success callback also returns the resource type
 * the request was made with.
 */
package net.ralrivel.crystal.modules.training.view;

import net.ralrivel.aedu.mvp.IAeduMvpView;
import net.ralrivel.crystal.modules.training.vo.TrainingOpenStudyAnswerVo;

public interface ITrainingStudyView extends IAeduMvpView{
    void onOpenXueAnOrLianXiSuccess(TrainingOpenStudyAnswerVo openStudyAnswer, String resourceType);

    void onOpenXueAnOrLianXiError(String message);
}
