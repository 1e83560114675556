/*
 * Empty model contract for the eye-protection settings screen; it declares no methods beyond
 * IAeduMvpModel.
 */
package net.ralrivel.crystal.modules.mine.model;

import net.ralrivel.aedu.mvp.IAeduMvpModel;

public interface IMineProtectEyeSettingsModel extends IAeduMvpModel {
}
