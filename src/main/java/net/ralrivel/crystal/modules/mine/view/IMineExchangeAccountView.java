package net.ralrivel.crystal.modules.mine.view;

import net.ralrivel.aedu.mvp.IAeduMvpView;

/**
 * MineExchangeAccountActivity['兑换专区']
 * 兑换专区Actiivty
 */
public interface IMineExchangeAccountView extends IAeduMvpView {
}
