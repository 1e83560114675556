package net.ralrivel.crystal.modules.wrongtopics.presenter;

import net.ralrivel.aedu.mvp.IAeduMvpPresenter;
import net.ralrivel.crystal.modules.wrongtopics.model.IWrongTopicsMainModel;
import net.ralrivel.crystal.modules.wrongtopics.view.IWrongTopicsMainView;

/**
 * 查看待复习数据及专业列表
 * 
 */

public interface IWrongTopicsMainPresenter extends
        IAeduMvpPresenter<IWrongTopicsMainView, IWrongTopicsMainModel> {
    /**
     * 查看待复习数据
     */
    void findWaitToReviewData();

    /**
     * 根据用户查询专业
     */
    void findSpecialtyList();
}
