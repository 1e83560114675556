/*
 * Single callback that delivers a parsed answer-card VO to the view.
 */
package net.ralrivel.crystal.modules.wrongtopics.view;

import net.ralrivel.aedu.mvp.IAeduMvpView;
import net.ralrivel.crystal.modules.wrongtopics.vo.WrongTopicsBlindClearAnswerCardVO;

public interface IWrongTopicsAnswerCardsView extends IAeduMvpView {
    void initBlindClearAnswerCardSuccess(WrongTopicsBlindClearAnswerCardVO wrongTopicsBlindClearAnswerCardVO);
}
