/*
 * View callbacks for two requests, fetching a question and updating time. Each has a success form
 * carrying the result and an error form carrying a message.
 */
package net.ralrivel.crystal.modules.training.view;

import net.ralrivel.aedu.mvp.IAeduMvpView;
import net.ralrivel.crystal.modules.training.entity.QuestionEntity;
import net.ralrivel.crystal.modules.training.vo.TrainingUpDataTimeVo;

public interface ITrainingListenView extends IAeduMvpView{

    void onGetQuestionSuccess(QuestionEntity questionEntity);

    void onUpdateTimeSuccess(int timeConsume, TrainingUpDataTimeVo vo);

    void onGetQuestionError(String message);

    void onUpdateTimeError(String message);
}
