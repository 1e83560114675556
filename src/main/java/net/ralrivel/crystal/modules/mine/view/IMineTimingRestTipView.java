package net.ralrivel.crystal.modules.mine.view;

import net.ralrivel.aedu.mvp.IAeduMvpView;

/**
 * MineTimingRestTipView
 * 定时休息Activity View
 */

public interface IMineTimingRestTipView extends IAeduMvpView {
}
