/*
 * Declares a presenter for the practice result screen whose only operation, signCard, takes a raw
 * parameter map.
 */
package net.ralrivel.crystal.modules.learn.presenter;

import java.util.Map;

import net.ralrivel.aedu.mvp.IAeduMvpPresenter;
import net.ralrivel.crystal.modules.learn.model.ILearnMakePracticeResultModel;
import net.ralrivel.crystal.modules.learn.view.ILearnMakePracticeResultView;

public interface ILearnMakePracticeResultPresenter extends IAeduMvpPresenter<ILearnMakePracticeResultView, ILearnMakePracticeResultModel> {
    void signCard(Map param);
}
