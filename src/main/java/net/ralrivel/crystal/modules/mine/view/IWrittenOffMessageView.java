/*
 * Screen callbacks for a code being requested, checked, or failing with a message, and for jumping
 * on with a list of strings.
 */
package net.ralrivel.crystal.modules.mine.view;

import java.util.List;

import net.ralrivel.aedu.mvp.IAeduMvpView;

public interface IWrittenOffMessageView extends IAeduMvpView {
    void requestCodeSucc();
    void checkCodeSucc();
    void checkCodeFail(String msg);
    void jumpToAnswer(List<String> strings);
}
