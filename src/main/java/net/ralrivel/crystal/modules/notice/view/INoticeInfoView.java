/*
 * View contract through which a presenter appends fetched attachment text to a notice detail.
 */
package net.ralrivel.crystal.modules.notice.view;

import net.ralrivel.aedu.mvp.IAeduMvpView;

public interface INoticeInfoView extends IAeduMvpView{

    void updateAttachmentExist(String s);
}
