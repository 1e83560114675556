/*
 * Marker view contract for the launcher screen, adding nothing to the base MVP view.
 */
package net.ralrivel.crystal.modules.launcher.view;

import net.ralrivel.aedu.mvp.IAeduMvpView;

public interface ILauncherView extends IAeduMvpView {
}
