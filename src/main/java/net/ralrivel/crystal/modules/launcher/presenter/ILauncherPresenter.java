/*
 * Presenter contract for the launcher screen, binding ILauncherView to ILauncherModel and adding
 * nothing beyond the base MVP presenter.
 */
package net.ralrivel.crystal.modules.launcher.presenter;

import net.ralrivel.aedu.mvp.IAeduMvpPresenter;
import net.ralrivel.crystal.modules.launcher.model.ILauncherModel;
import net.ralrivel.crystal.modules.launcher.view.ILauncherView;

public interface ILauncherPresenter extends IAeduMvpPresenter<ILauncherView,ILauncherModel> {
}
