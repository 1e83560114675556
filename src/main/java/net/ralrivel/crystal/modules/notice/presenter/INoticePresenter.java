/*
 * Declares the presenter contract for the notice summary screen, whose single call requests the
 * notice messages.
 */
package net.ralrivel.crystal.modules.notice.presenter;

import net.ralrivel.aedu.mvp.IAeduMvpPresenter;
import net.ralrivel.crystal.modules.notice.model.INoticeModel;
import net.ralrivel.crystal.modules.notice.view.INoticeView;

public interface INoticePresenter extends IAeduMvpPresenter<INoticeView, INoticeModel> {
    void requestNoticeMsg();
}
