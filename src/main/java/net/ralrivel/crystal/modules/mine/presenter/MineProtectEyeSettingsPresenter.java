/*
 * Presenter for the eye-protection settings screen. It binds its view but issues no requests of
 * its own.
 */
package net.ralrivel.crystal.modules.mine.presenter;

import android.content.Context;

import net.ralrivel.aedu.mvp.AeduBasePresenter;
import net.ralrivel.crystal.modules.mine.model.IMineProtectEyeSettingsModel;
import net.ralrivel.crystal.modules.mine.view.IMineProtectEyeSettingsView;

public class MineProtectEyeSettingsPresenter extends AeduBasePresenter<IMineProtectEyeSettingsView,IMineProtectEyeSettingsModel>
        implements IMineProtectEyeSettingsPresenter{

    public MineProtectEyeSettingsPresenter(Context context,IMineProtectEyeSettingsView view){
        super(context,view);
    }

    @Override
    public IMineProtectEyeSettingsModel createModel() {
        // No model is built, so this presenter has nothing to call through getModel.
        return null;
    }

}
