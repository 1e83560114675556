/*
 * Declares the presenter that loads the answer card for one exam, named by examId, from the shared
 * wrong-topics model into IWrongTopicsAnswerCardsView.
 */
package net.ralrivel.crystal.modules.wrongtopics.presenter;

import net.ralrivel.aedu.mvp.IAeduMvpPresenter;
import net.ralrivel.crystal.modules.wrongtopics.model.IWrongTopicsMainModel;
import net.ralrivel.crystal.modules.wrongtopics.view.IWrongTopicsAnswerCardsView;

public interface IWrongTopicsAnswerCardsPresenter extends
        IAeduMvpPresenter<IWrongTopicsAnswerCardsView, IWrongTopicsMainModel> {
    /**
     * 获取（不同）考试情况下的（不同）答题卡
     */
    void getBlindClearAnswerCard(String examId);
}
