package net.ralrivel.crystal.modules.mine.view;

import net.ralrivel.aedu.mvp.IAeduMvpView;

/**
 * MineClockRecordActivity【我的打卡】
 * 我的打卡Actiivty
 */
public interface IMineClockRecordView extends IAeduMvpView {
}
