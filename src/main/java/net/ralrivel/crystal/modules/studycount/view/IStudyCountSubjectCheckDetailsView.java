/*
 * Empty MVP view contract for the subject check details screen.
 */
package net.ralrivel.crystal.modules.studycount.view;

import net.ralrivel.aedu.mvp.IAeduMvpView;

public interface IStudyCountSubjectCheckDetailsView extends IAeduMvpView {
}
