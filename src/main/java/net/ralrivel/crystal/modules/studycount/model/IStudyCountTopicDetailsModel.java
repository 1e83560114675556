/*
 * Declares no methods; it only fixes the model type that StudyCountTopicDetailsPresenter uses.
 */
package net.ralrivel.crystal.modules.studycount.model;

import net.ralrivel.aedu.mvp.IAeduMvpModel;

public interface IStudyCountTopicDetailsModel extends IAeduMvpModel {
}
