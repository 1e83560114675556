/*
 * Screen callback that receives an integer result for updating a user setting's state.
 */
package net.ralrivel.crystal.modules.mine.view;

import net.ralrivel.aedu.mvp.IAeduMvpView;

public interface IMinePersionalSetView extends IAeduMvpView {
    void updateUserSettingState(int result);
}
