/*
 * Presenter contract that pairs IMineRedFlowerView with IMineModel and adds no methods to the base
 * presenter interface.
 */
package net.ralrivel.crystal.modules.mine.presenter;

import net.ralrivel.aedu.mvp.IAeduMvpPresenter;
import net.ralrivel.crystal.modules.mine.model.IMineModel;
import net.ralrivel.crystal.modules.mine.view.IMineRedFlowerView;

public interface IMineRedFlowerPresenter extends IAeduMvpPresenter<IMineRedFlowerView, IMineModel> {

}
