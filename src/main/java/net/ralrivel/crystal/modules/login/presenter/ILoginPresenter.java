/*
 * Contract for the login screen's presenter: login accepts a raw, untyped Map of request values,
 * and getCurrentUser takes no arguments.
 */
package net.ralrivel.crystal.modules.login.presenter;

import java.util.Map;

import net.ralrivel.aedu.mvp.IAeduMvpPresenter;
import net.ralrivel.crystal.modules.login.model.ILoginModel;
import net.ralrivel.crystal.modules.login.view.ILoginView;

public interface ILoginPresenter extends IAeduMvpPresenter<ILoginView,ILoginModel> {

    void login(Map params);

    void getCurrentUser();
}
