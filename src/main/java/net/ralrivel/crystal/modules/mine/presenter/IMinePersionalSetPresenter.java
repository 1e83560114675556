/*
 * Presenter contract for personal settings over IMineModel; both methods take a raw Map, which
 * MineModel forwards untouched to the service.
 */
package net.ralrivel.crystal.modules.mine.presenter;

import java.util.Map;

import net.ralrivel.aedu.mvp.IAeduMvpPresenter;
import net.ralrivel.crystal.modules.mine.model.IMineModel;
import net.ralrivel.crystal.modules.mine.view.IMinePersionalSetView;

public interface IMinePersionalSetPresenter extends IAeduMvpPresenter<IMinePersionalSetView, IMineModel> {

    void updateStudyType(Map parmas);
    void getUserSetting(Map parmas);

}
