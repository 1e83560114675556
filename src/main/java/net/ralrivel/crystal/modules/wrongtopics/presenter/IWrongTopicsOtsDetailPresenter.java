package net.ralrivel.crystal.modules.wrongtopics.presenter;

import net.ralrivel.aedu.mvp.IAeduMvpPresenter;
import net.ralrivel.crystal.modules.wrongtopics.model.IWrongTopicsMainModel;
import net.ralrivel.crystal.modules.wrongtopics.view.IWrongTopicsOtsDetailView;

/**
 * 错题详情的数据
 *
 */

public interface IWrongTopicsOtsDetailPresenter extends IAeduMvpPresenter<IWrongTopicsOtsDetailView, IWrongTopicsMainModel> {
    /**
     * 获取错题基础数据--错误类型
     */
    void getErrorQuestionBaseData();

    /**
     * 删除ots
     */
    void removeOtsTopic(String questionId);
}
