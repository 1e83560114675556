/*
 * Presenter contract for changing the password over IMineModel; MineModel sends the old and the
 * new password together in one request.
 */
package net.ralrivel.crystal.modules.mine.presenter;

import net.ralrivel.aedu.mvp.IAeduMvpPresenter;
import net.ralrivel.crystal.modules.mine.model.IMineModel;
import net.ralrivel.crystal.modules.mine.view.IMineModifyPassView;

public interface IMineModifyPassPresenter extends IAeduMvpPresenter<IMineModifyPassView, IMineModel> {

    void modifyPass(String oldPassword, String newPassword);
}
