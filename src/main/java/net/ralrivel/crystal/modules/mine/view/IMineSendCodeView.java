package net.ralrivel.crystal.modules.mine.view;

import net.ralrivel.aedu.mvp.IAeduMvpView;

/**
 * MineSendCodeView
 * 用户ID，发送验证码 Activity View
 */

public interface IMineSendCodeView extends IAeduMvpView {
}
