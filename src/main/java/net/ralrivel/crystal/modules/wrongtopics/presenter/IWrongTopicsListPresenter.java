package net.ralrivel.crystal.modules.wrongtopics.presenter;

import net.ralrivel.aedu.mvp.IAeduMvpPresenter;
import net.ralrivel.crystal.modules.wrongtopics.model.IWrongTopicsMainModel;
import net.ralrivel.crystal.modules.wrongtopics.view.IWrongTopicsListView;

/**
 * 错题本的列表数据
 * 
 */

public interface IWrongTopicsListPresenter extends
        IAeduMvpPresenter<IWrongTopicsListView, IWrongTopicsMainModel> {

    /**
     * 获取错题基础数据--错误类型
     */
    void getErrorQuestionBaseData();

}
