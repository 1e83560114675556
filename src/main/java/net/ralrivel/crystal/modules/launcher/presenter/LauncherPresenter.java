/*
 * Minimal launcher presenter that passes the given context and view to the base presenter and
 * supplies a LauncherModel as its model, with no behavior of its own.
 */
package net.ralrivel.crystal.modules.launcher.presenter;

import android.content.Context;

import net.ralrivel.aedu.mvp.AeduBasePresenter;
import net.ralrivel.crystal.modules.launcher.model.ILauncherModel;
import net.ralrivel.crystal.modules.launcher.model.LauncherModel;
import net.ralrivel.crystal.modules.launcher.view.ILauncherView;

public class LauncherPresenter extends AeduBasePresenter<ILauncherView,ILauncherModel> implements ILauncherPresenter {

    public LauncherPresenter(Context context, ILauncherView view) {
        super(context, view);
    }

    @Override
    public ILauncherModel createModel() {
        return new LauncherModel();
    }

}
