/*
 * Presenter contract that ties IVersionView to IVersionModel and exposes findMaxVersion, whose app
 * version the implementation forwards to the model.
 */
package net.ralrivel.crystal.modules.version.presenter;

import net.ralrivel.aedu.mvp.IAeduMvpPresenter;
import net.ralrivel.crystal.modules.version.model.IVersionModel;
import net.ralrivel.crystal.modules.version.view.IVersionView;

public interface IVersionPresenter extends IAeduMvpPresenter<IVersionView, IVersionModel>
{
    void findMaxVersion(int appVersion);
}
