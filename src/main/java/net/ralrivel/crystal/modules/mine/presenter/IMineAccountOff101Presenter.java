/*
 * Presenter contract that binds IMineAccountOff101View to the shared IMineModel and exposes only a
 * request for the current user.
 */
package net.ralrivel.crystal.modules.mine.presenter;

import net.ralrivel.aedu.mvp.IAeduMvpPresenter;
import net.ralrivel.crystal.modules.mine.model.IMineModel;
import net.ralrivel.crystal.modules.mine.view.IMineAccountOff101View;

public interface IMineAccountOff101Presenter extends IAeduMvpPresenter<IMineAccountOff101View, IMineModel> {

    void getCurrentUser();
}
