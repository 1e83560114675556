package net.ralrivel.crystal.modules.mine.presenter;

import net.ralrivel.aedu.mvp.IAeduMvpPresenter;
import net.ralrivel.crystal.modules.mine.model.IMineTimingRestTipModel;
import net.ralrivel.crystal.modules.mine.view.IMineTimingRestTipView;

/**
 * 定时休息提示Presenter
 */
public interface IMineTimingRestTipPresenter extends IAeduMvpPresenter<IMineTimingRestTipView, IMineTimingRestTipModel>
{
}
