/*
 * Contract for saving activation details; the caller builds the whole request as a string map, so
 * the key names are set by callers, not by this interface.
 */
package net.ralrivel.crystal.modules.login.presenter;

import java.util.Map;

import net.ralrivel.aedu.mvp.IAeduMvpPresenter;
import net.ralrivel.crystal.modules.login.model.ILoginModel;
import net.ralrivel.crystal.modules.login.view.ILoginJoinActivationConfirmView;

public interface ILoginJoinActivationConfirmPresenter extends IAeduMvpPresenter<ILoginJoinActivationConfirmView,ILoginModel> {

    void saveActivationInfo(Map<String, String> params);
}
