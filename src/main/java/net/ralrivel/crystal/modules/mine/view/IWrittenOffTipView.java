package net.ralrivel.crystal.modules.mine.view;

import net.ralrivel.aedu.mvp.IAeduMvpView;

public interface IWrittenOffTipView extends IAeduMvpView{
    /**
     * Moves on to the message step, passing the mobile number.
     */
    void jumpToMessage(String mobile);
}
