package net.ralrivel.crystal.modules.mine.presenter;

import net.ralrivel.aedu.mvp.IAeduMvpPresenter;
import net.ralrivel.crystal.modules.mine.model.IMineModel;
import net.ralrivel.crystal.modules.mine.view.IMineStudyStatisticsView;

/**
 * 学习统计Presenter
 */
public interface IMineStudyStatisticsPresenter extends IAeduMvpPresenter<IMineStudyStatisticsView, IMineModel>
{

}
