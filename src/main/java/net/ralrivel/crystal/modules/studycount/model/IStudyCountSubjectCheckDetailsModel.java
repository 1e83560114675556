/*
 * Declares no methods; it only fixes the model type that StudyCountSubjectCheckDetailsPresenter
 * uses.
 */
package net.ralrivel.crystal.modules.studycount.model;

import net.ralrivel.aedu.mvp.IAeduMvpModel;

public interface IStudyCountSubjectCheckDetailsModel extends IAeduMvpModel {
}
