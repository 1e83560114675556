/*
 * Presenter contract for submitting questionnaire answers that the caller has already gathered
 * into a map.
 */
package net.ralrivel.crystal.modules.training.presenter;

import java.util.Map;

import net.ralrivel.aedu.mvp.IAeduMvpPresenter;
import net.ralrivel.crystal.modules.training.model.ITrainingQuestionModel;
import net.ralrivel.crystal.modules.training.view.ITrainingQuestionView;

/**
 * description:培训提交问卷（听课）Presenter
 */

public interface ITrainingQuestionPresenter extends IAeduMvpPresenter<ITrainingQuestionView, ITrainingQuestionModel> {
    /**
     * The caller chooses every key; the map is passed on unchanged.
     */
    void submitQuestion(Map<String,String> map);
}
