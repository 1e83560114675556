package net.ralrivel.crystal.modules.mine.view;

import net.ralrivel.aedu.mvp.IAeduMvpView;

/**
 * MineRedFlowerActivity['我的鲜花']
 * 我的鲜花Actiivty
 */
public interface IMineRedFlowerView extends IAeduMvpView {
}
