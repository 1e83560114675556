/*
 * Declares the single parameterless notice request, whose result arrives through a CommonCallback.
 */
package net.ralrivel.crystal.modules.notice.model;

import net.ralrivel.aedu.mvp.IAeduMvpModel;
import net.ralrivel.crystal.common.CommonCallback;

public interface INoticeModel extends IAeduMvpModel {
    void requestNoticeNotice(CommonCallback callback);
}
