/*
 * View contract that adds nothing to the base MVP view interface.
 */
package net.ralrivel.crystal.modules.training.view;

import net.ralrivel.aedu.mvp.IAeduMvpView;

public interface ITrainingQuestionView extends IAeduMvpView{
}
