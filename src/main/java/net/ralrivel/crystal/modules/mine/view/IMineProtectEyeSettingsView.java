package net.ralrivel.crystal.modules.mine.view;

import net.ralrivel.aedu.mvp.IAeduMvpView;

/**
 * MineProtectEyeSettingsActivity[护眼设置]
 * 护眼设置Actiivty
 */
public interface IMineProtectEyeSettingsView extends IAeduMvpView {
}
