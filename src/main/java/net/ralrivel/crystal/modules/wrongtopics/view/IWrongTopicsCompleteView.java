/*
 * Reports the make-card outcome as a day count on success, or as a code and message on failure.
 */
package net.ralrivel.crystal.modules.wrongtopics.view;

import net.ralrivel.aedu.mvp.IAeduMvpView;

public interface IWrongTopicsCompleteView extends IAeduMvpView {
    void initMakeCardSuccess(int signCardDays);
    void initMakeCardError(int code, String msg);
}
