package net.ralrivel.crystal.modules.wrongtopics.presenter;

import net.ralrivel.aedu.mvp.IAeduMvpPresenter;
import net.ralrivel.crystal.modules.wrongtopics.model.IWrongTopicsMainModel;
import net.ralrivel.crystal.modules.wrongtopics.view.IWrongTopicsBlindClearResultView;

/**
 * 盲点清除结果
 *
 */

public interface IWrongTopicsBlindClearResultPresenter extends
        IAeduMvpPresenter<IWrongTopicsBlindClearResultView, IWrongTopicsMainModel> {

    /**
     * 获取盲点清除结果
     */
    void getBlindClearResult(String topicCode);

    /**
     * 打卡
     */
    void makeCard();
}
