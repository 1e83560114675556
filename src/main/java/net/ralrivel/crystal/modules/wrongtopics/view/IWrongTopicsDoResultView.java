/*
 * Declares no callbacks of its own beyond those inherited from IAeduMvpView.
 */
package net.ralrivel.crystal.modules.wrongtopics.view;

import net.ralrivel.aedu.mvp.IAeduMvpView;

public interface IWrongTopicsDoResultView extends IAeduMvpView {

}
