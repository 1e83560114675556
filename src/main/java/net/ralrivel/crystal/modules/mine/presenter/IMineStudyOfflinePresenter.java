/*
 * Presenter contract that pairs IMineStudyOfflineView with IMineModel and adds no methods to the
 * base presenter interface.
 */
package net.ralrivel.crystal.modules.mine.presenter;

import net.ralrivel.aedu.mvp.IAeduMvpPresenter;
import net.ralrivel.crystal.modules.mine.model.IMineModel;
import net.ralrivel.crystal.modules.mine.view.IMineStudyOfflineView;

public interface IMineStudyOfflinePresenter extends IAeduMvpPresenter<IMineStudyOfflineView, IMineModel> {

}
