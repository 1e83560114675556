package net.ralrivel.crystal.modules.wrongtopics.view;

import net.ralrivel.aedu.mvp.IAeduMvpView;
import net.ralrivel.crystal.modules.wrongtopics.entity.WrongTopicsBlindClearResultEntity;

public interface IWrongTopicsBlindClearResultView extends IAeduMvpView{
    void initBlindClearResultSuccess(WrongTopicsBlindClearResultEntity wrongTopicsBlindClearResultEntity);
    /**
     * The make-card outcome arrives as signCardDays on success, or as an error code and message
     * on failure.
     */
    void initMakeCardSusscess(int signCardDays);
    void initMakeCardError(int code, String msg);
}
