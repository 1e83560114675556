/*
 * Binds IWrongTopicsCompleteView to the shared wrong-topics model with a single request, the
 * check-in call makeCard.
 */
package net.ralrivel.crystal.modules.wrongtopics.presenter;

import net.ralrivel.aedu.mvp.IAeduMvpPresenter;
import net.ralrivel.crystal.modules.wrongtopics.model.IWrongTopicsMainModel;
import net.ralrivel.crystal.modules.wrongtopics.view.IWrongTopicsCompleteView;

public interface IWrongTopicsCompletePresenter extends
        IAeduMvpPresenter<IWrongTopicsCompleteView, IWrongTopicsMainModel> {
    /**
     * 打卡
     */
    void makeCard();
}
