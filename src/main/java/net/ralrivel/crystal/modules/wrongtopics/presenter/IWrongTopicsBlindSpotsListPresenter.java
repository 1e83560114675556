package net.ralrivel.crystal.modules.wrongtopics.presenter;

import net.ralrivel.aedu.mvp.IAeduMvpPresenter;
import net.ralrivel.crystal.modules.wrongtopics.model.IWrongTopicsMainModel;
import net.ralrivel.crystal.modules.wrongtopics.view.IWrongTopicsBlindSpotsListView;

/**
 * 当前专业一周盲点列表
 *
 */

public interface IWrongTopicsBlindSpotsListPresenter extends
        IAeduMvpPresenter<IWrongTopicsBlindSpotsListView, IWrongTopicsMainModel> {
    /**
     * 获取一周盲点列表
     */
    void findWeekBlindSpotList(String specialtyCode);
}
