/*
 * Presenter contract for the introductions screen; MineModel answers it from CacheRequest when it
 * can, and otherwise from the server.
 */
package net.ralrivel.crystal.modules.mine.presenter;

import net.ralrivel.aedu.mvp.IAeduMvpPresenter;
import net.ralrivel.crystal.modules.mine.model.IMineModel;
import net.ralrivel.crystal.modules.mine.view.IMineIntroductionsView;

public interface IMineIntroductionsPresenter extends IAeduMvpPresenter<IMineIntroductionsView, IMineModel> {

    void getIntrductions();
}
