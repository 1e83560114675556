package net.ralrivel.crystal.modules.mine.view;

import net.ralrivel.aedu.mvp.IAeduMvpView;

/**
 * MineStudyStatisticsActivity[学习统计]
 * 学习统计Actiivty
 */
public interface IMineStudyStatisticsView extends IAeduMvpView {
}
