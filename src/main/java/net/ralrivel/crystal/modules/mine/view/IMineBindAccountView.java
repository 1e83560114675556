package net.ralrivel.crystal.modules.mine.view;

import net.ralrivel.aedu.mvp.IAeduMvpView;

/**
 * 绑定账号View接口
 */
public interface IMineBindAccountView extends IAeduMvpView {
}
