/*
 * Presenter contract for the ranking list: loading with getRanking, reloading with
 * getRankingRefresh, and sending good info.
 */
package net.ralrivel.crystal.modules.klass.presenter;

import java.util.Map;

import net.ralrivel.aedu.mvp.IAeduMvpPresenter;
import net.ralrivel.crystal.modules.klass.model.IBestStudentListModel;
import net.ralrivel.crystal.modules.klass.view.IBestStudentListView;

public interface IBestStudentListPresenter extends IAeduMvpPresenter<IBestStudentListView, IBestStudentListModel>  {
    void  getRanking(Map rankingMap);

    void sendGoodInfo(Map goodInfoMap);

    void getRankingRefresh(Map rankingMap);
}
