package net.ralrivel.crystal.modules.mine.view;

import net.ralrivel.aedu.mvp.IAeduMvpView;

/**
 * MineStudyOfflineActivity[离线学习]
 * 离线学习Actiivty
 */
public interface IMineStudyOfflineView extends IAeduMvpView {
}
