/*
 * Presenter contract for the class screen over IMineModel; its one action matches
 * MineModel.findMyKlass, which takes no arguments.
 */
package net.ralrivel.crystal.modules.mine.presenter;

import net.ralrivel.aedu.mvp.IAeduMvpPresenter;
import net.ralrivel.crystal.modules.mine.model.IMineModel;
import net.ralrivel.crystal.modules.mine.view.IMineClassView;

public interface IMineClassPresenter extends IAeduMvpPresenter<IMineClassView, IMineModel> {

    void findMyKlass();

}
