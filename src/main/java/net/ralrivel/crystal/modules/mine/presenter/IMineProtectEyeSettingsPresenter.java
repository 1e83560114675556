/*
 * Presenter contract that pairs the protect-eye settings view with IMineProtectEyeSettingsModel,
 * whose implementation here declares no methods.
 */
package net.ralrivel.crystal.modules.mine.presenter;

import net.ralrivel.aedu.mvp.IAeduMvpPresenter;
import net.ralrivel.crystal.modules.mine.model.IMineProtectEyeSettingsModel;
import net.ralrivel.crystal.modules.mine.view.IMineProtectEyeSettingsView;

public interface IMineProtectEyeSettingsPresenter extends IAeduMvpPresenter<IMineProtectEyeSettingsView, IMineProtectEyeSettingsModel> {

}
