/*
 * Operations the home view can ask for. In HomePresenter, requestWorkRabulation also leads on to
 * requestTodayWrongTopicData, and requestLastTaskCompletedCount forwards its map as request
 * parameters.
 */
package net.ralrivel.crystal.modules.home.presenter;

import java.util.Map;

import net.ralrivel.aedu.mvp.IAeduMvpPresenter;
import net.ralrivel.crystal.modules.home.model.IHomeModel;
import net.ralrivel.crystal.modules.home.view.IHomeView;

public interface IHomePresenter extends IAeduMvpPresenter<IHomeView, IHomeModel> {
    void requestMyInfo();

    void requestWorkRabulation();

    void requestLastTaskCompletedCount(Map map);

    void requestTodayWrongTopicData();

    void getSchoolConfig();
}
